/*
 * Handles clicks on the story detail screen: kind 0 opens the subscription flow tagged
 * "detail_page", and any other kind refreshes the fragment's adapter layout.
 */
package renvolix;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.garrilia.story.activity.SubscriptionActivity;
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment;

public final class StoryDetailClickListener implements View.OnClickListener {
   public final int kind;
   public final BaseStoryDetailFragment fragment;

   public StoryDetailClickListener(BaseStoryDetailFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      int kind = this.kind;
      BaseStoryDetailFragment fragment = this.fragment;
      // Any non-zero kind takes this branch, not only the value 1.
      if (kind != 0) {
         fragment.refreshAdapterLayout();
      } else {
         Context context = fragment.getContext();
         // A null context, as for a detached fragment, makes the click do nothing.
         if (context != null) {
            boolean debug = SubscriptionActivity.debug;
            // Precondition: the fragment's context must be an Activity for this cast.
            ServiceDispatcher.startSubscription((Activity)context, "detail_page", null, 12);
         }
      }

   }
}
