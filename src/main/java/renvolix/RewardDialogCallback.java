/*
 * Reacts to ad events for a template detail dialog, holding the dialog, story, context and
 * template it was built with. Failure and impression both first dismiss the dialog's ad-loading
 * dialog. On failure an unlock dialog is offered, and when unlocking finishes the template editor
 * opens for the same story and template.
 */
package renvolix;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.dialog.RewardTempalteDetailDialog;
import com.garrilia.story.dialog.UnLockTemplateRewardDialog;

public final class RewardDialogCallback implements AdEventListener2 {
   public final Context context;
   public final RewardTempalteDetailDialog dialog;
   public final Story story;
   public final StoryTemplate template;

   public RewardDialogCallback(RewardTempalteDetailDialog dialog, Story story, Context context, StoryTemplate template) {
      this.dialog = dialog;
      this.story = story;
      this.context = context;
      this.template = template;
   }

   @Override
   public void onAdFailed() {
      RewardTempalteDetailDialog detailDialog = this.dialog;
      DialogUtils.dismissSafely(detailDialog.adLoadingDialog);
      // With a null fragment manager only the loading dialog is dismissed and nothing else is
      // shown.
      FragmentManager fragmentManager = detailDialog.getFragmentManager();
      if (fragmentManager != null) {
         UnLockTemplateRewardDialog unlockDialog = new UnLockTemplateRewardDialog();
         RewardTempalteDetailDialog owner = this.dialog;
         Story story = this.story;
         Context context = this.context;
         StoryTemplate template = this.template;
         // The unlock dialog's dismissal hands the same dialog, story, context and template to
         // TemplateUnlockAction together with 1.
         unlockDialog.onDismissCallback = new TemplateUnlockAction(owner, story, context, template, 1);
         unlockDialog.show(fragmentManager, UnLockTemplateRewardDialog.class.getName());
      }

   }

   @Override
   public void onAdImpression() {
      RewardTempalteDetailDialog detailDialog = this.dialog;
      DialogUtils.dismissSafely(detailDialog.adLoadingDialog);
   }

   @Override
   public void onUnlockFinished(boolean unlocked) {
      RewardTempalteDetailDialog detailDialog = this.dialog;
      Story story = this.story;
      Context context = this.context;
      StoryTemplate template = this.template;
      RewardTempalteDetailDialog.openTemplateEditor(detailDialog, story, context, template);
   }
}
