/*
 * Fills the region-selection screen once its region list is ready. It hides the loading state,
 * wraps the list in a new adapter for the activity's list view, and routes selection events back
 * through an ObjectHolder2 that holds this runnable.
 */
package renvolix;

import android.os.Build;

import java.util.ArrayList;
import java.util.Locale;

import org.n.account.ui.adapter.RegionAdapter;
import org.n.account.ui.view.SelectRegionActivity;

public final class RegionListUpdater
implements Runnable {
    public final TaskRunner2 owner;
    public final ArrayList regions;

    public RegionListUpdater(TaskRunner2 taskRunner2, ArrayList arrayList) {
        this.owner = taskRunner2;
        this.regions = arrayList;
    }

    @Override
    public final void run() {
        SelectRegionActivity activity = (SelectRegionActivity)this.owner.target;
        activity.dismissLoading();
        RegionAdapter regionAdapter = new RegionAdapter();
        regionAdapter.context = activity;
        regionAdapter.regions = this.regions;
        Locale locale = Build.VERSION.SDK_INT > 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
        if (locale != null) {
            locale.getLanguage();
        }
        activity.regionAdapter = regionAdapter;
        activity.regionList.setAdapter(activity.regionAdapter);
        activity.regionAdapter.selectListener = new ObjectHolder2(this);
        // Reapplied after the adapter is installed so the current selection shows in the new list.
        SelectRegionActivity.updateSelectedRegion(activity, activity.selectedRegion);
    }
}
