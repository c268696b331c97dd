/*
 * Click handler for a region list row. When the adapter has a select listener, it stores the
 * clicked region as the activity's selected region and updates the activity. It also shows a
 * success message through the shared media holder when one is set.
 */
package renvolix;

import android.content.Context;
import android.view.View;

import com.garrilia.story.android.R;

import org.n.account.ui.adapter.RegionAdapter;
import org.n.account.ui.view.SelectRegionActivity;

public final class RegionSelectClickListener implements View.OnClickListener {
   public final RegionAdapter adapter;
   public final RegionInfo region;

   public RegionSelectClickListener(RegionAdapter adapter, int position, RegionInfo region) {
      this.adapter = adapter;
      this.region = region;
   }

   @Override
   public final void onClick(View view) {
      ObjectHolder2 callback = (ObjectHolder2) this.adapter.selectListener;
      if (callback != null) {
         TaskRunner2 host = ((RegionListUpdater) callback.holder).owner;
         Context context = (SelectRegionActivity) host.target;
         SelectRegionActivity activity = (SelectRegionActivity) host.target;
         // The assignment runs first, so updateSelectedRegion receives the region already stored
         // on the activity.
         SelectRegionActivity.updateSelectedRegion(activity, activity.selectedRegion = region);
         if (MediaUtils.getHolder().third != null) {
            ((ChannelConfig) MediaUtils.getHolder().third)
                  .handleErrorCode(context.getApplicationContext(), -4116,
                  context.getString(R.string.common_success, context.getString(R.string.selected)));
         }
      }
   }
}
