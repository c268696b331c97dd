package renvolix;

import android.content.Context;

import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.dialog.RewardTempalteDetailDialog;

/**
 * The unlock dialog's dismiss action after the reward template detail's ad failed (kind 1, from
 * RewardDialogCallback): the ad loading dialog closes and the template opens in the editor, as
 * StoryTaskRunnable 21 does for the same dialog's other reward flow and as the callback's own
 * onUnlockFinished does.
 */
public final class TemplateUnlockAction implements ZeroArgFunction {
    public final RewardTempalteDetailDialog dialog;
    public final Story story;
    public final Context context;
    public final StoryTemplate template;
    public final int kind;

    public TemplateUnlockAction(RewardTempalteDetailDialog dialog, Story story, Context context, StoryTemplate template, int kind) {
        this.dialog = dialog;
        this.story = story;
        this.context = context;
        this.template = template;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 1 is the only kind that is handed in.
        if (kind == 1) {
            DialogUtils.dismiss(dialog.adLoadingDialog);
            RewardTempalteDetailDialog.openTemplateEditor(dialog, story, context, template);
        }
        return kotlin.Unit.INSTANCE;
    }
}
