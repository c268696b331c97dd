/*
 * No-argument callback that dismisses one of its owner's dialogs, then passes the story, its data
 * and the export mode to TemplateUseManager.dispatchUse. Mode 0 dismisses confirmDialog; any other
 * value dismisses rewardDialog. Both paths return Unit.
 */
package renvolix;

import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.bean.Story;
import kotlin.Unit;

public final class StoryTask implements ZeroArgFunction {
    public final int mode;
   public final TemplateUseManager owner;
   public final Story story;
   public final MyStoryData data;
   public final ExportMode helper;

    public StoryTask(TemplateUseManager owner, Story story, MyStoryData data, ExportMode helper, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.story = story;
      this.data = data;
      this.helper = helper;
   }

   @Override
   public final Object invoke() {
      // Each dialog is read from the owner when the task runs, not when it was created.
      switch (mode) {
         case 0: {
            TemplateUseManager manager = this.owner;
            PromoDialog dialog = manager.confirmDialog;
            DialogUtils.dismissDialog(dialog);
            TemplateUseManager.dispatchUse(manager, this.story, this.data, this.helper);
            break;
         }
         default: {
            TemplateUseManager manager = this.owner;
            com.garrilia.story.dialog.RewardVideoForExportDialog dialog = manager.rewardDialog;
            DialogUtils.dismissDialog(dialog);
            TemplateUseManager.dispatchUse(manager, this.story, this.data, this.helper);
            break;
         }
      }

      return Unit.INSTANCE;
   }
}
