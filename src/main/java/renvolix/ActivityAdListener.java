/*
 * Reacts to two ad events for one of four screens: on impression it shows the
 * export_video_product_makeing toast, and on dismissal it passes the screen and a fixed placement
 * string to AdInterHelper.onAdClosed. The kind given at construction picks which activity class
 * the stored activity is cast to, so kind and activity must agree.
 */
package renvolix;

import com.garrilia.story.album.select.AlbumSelectActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.base.activity.BaseMVPActivity;
import com.garrilia.story.zennovik.MakeClipActivity;
import com.garrilia.story.zennovik.MakeStoryActivity;
import com.garrilia.story.zennovik.MakeStoryIntellectActivity;

public final class ActivityAdListener implements AdEventListener2 {
   public final int kind;
   public final BaseMVPActivity activity;

   public ActivityAdListener(BaseMVPActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onAdImpression() {
      // Kind 0 expects AlbumSelectActivity, 1 MakeClipActivity, 2 MakeStoryActivity, and any other
      // value MakeStoryIntellectActivity; an activity of another class makes the cast throw
      // ClassCastException.
      switch(this.kind) {
      case 0:
         ToastUtils.show((AlbumSelectActivity)this.activity, R.string.export_video_product_makeing, 0);
         break;
      case 1:
         ToastUtils.show((MakeClipActivity)this.activity, R.string.export_video_product_makeing, 0);
         break;
      case 2:
         ToastUtils.show((MakeStoryActivity)this.activity, R.string.export_video_product_makeing, 0);
         break;
      default:
         ToastUtils.show((MakeStoryIntellectActivity)this.activity, R.string.export_video_product_makeing, 0);
      }

   }

   @Override
   public final void onAdDismissed(boolean data) {
      // The boolean argument is not read; every kind sends the same placement string and differs
      // only in the cast.
      switch(this.kind) {
      case 0:
         AdInterHelper.onAdClosed((AlbumSelectActivity)this.activity, "ZennovikAn_PhotoSelect_Inter_VC67");
         break;
      case 1:
         AdInterHelper.onAdClosed((MakeClipActivity)this.activity, "ZennovikAn_PhotoSelect_Inter_VC67");
         break;
      case 2:
         AdInterHelper.onAdClosed((MakeStoryActivity)this.activity, "ZennovikAn_PhotoSelect_Inter_VC67");
         break;
      default:
         AdInterHelper.onAdClosed((MakeStoryIntellectActivity)this.activity, "ZennovikAn_PhotoSelect_Inter_VC67");
      }

   }
}
