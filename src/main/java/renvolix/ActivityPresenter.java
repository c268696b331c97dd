/*
 * Loads data for the attached view. With no network it launches an offline task and returns;
 * otherwise it hands a cache job with an empty list to the shared executor.
 */
package renvolix;

import com.garrilia.story.base.activity.BaseMVPActivity;
import com.garrilia.story.base.common.AppConfig;

import java.util.ArrayList;

public final class ActivityPresenter extends BasePresenter {
	public static final boolean debug = AppConfig.DEBUG;

	public final void loadData() {
		HostFragment view = (HostFragment) getView();
		if (!NetworkUtils.isNetworkAvailable(view != null ? (BaseMVPActivity) view : null)) {
			launch(new OfflineTask(this, null, 0));
			return;
		}
		ArrayList arrayList = new ArrayList();
		boolean debugFlag = BillingManager2.debug;
		ThreadPools.executor.execute(new CacheManager(arrayList, false, this, 22));
	}
}
