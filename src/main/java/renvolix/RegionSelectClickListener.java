package renvolix;

import android.content.Context;
import android.view.View;

import com.garrilia.story.android.R;

import org.n.account.ui.adapter.RegionAdapter;
import org.n.account.ui.view.SelectRegionActivity;

/**
 * Handles a tap on a region row by selecting that region on the hosting activity.
 */
public final class RegionSelectClickListener implements View.OnClickListener {
   public final RegionAdapter adapter;
   public final RegionInfo region;

   public RegionSelectClickListener(RegionAdapter adapter, int position, RegionInfo region) {
      this.adapter = adapter;
      this.region = region;
   }

   @Override
   public final void onClick(View view) {
      CallbackHolder callback = this.adapter.callback;
      if (callback != null) {
         ActivityHost host = ((RegionListPresenter) callback.owner).host;
         Context context = (SelectRegionActivity) host.activity;
         SelectRegionActivity activity = (SelectRegionActivity) host.activity;
         // The region is stored on the activity before the activity is notified.
         SelectRegionActivity.updateSelectedRegion(activity, activity.selectedRegion = region);
         // The success message is shown only when a message handler is configured.
         if (MediaUtils.getHolder().third != null) {
            ((ChannelConfig) MediaUtils.getHolder().third)
                  .handleErrorCode(context.getApplicationContext(), -4116,
                  context.getString(R.string.common_success, context.getString(R.string.selected)));
         }
      }
   }
}
