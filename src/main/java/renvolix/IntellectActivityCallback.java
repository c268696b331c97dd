package renvolix;

import com.garrilia.story.bean.Story;
import com.garrilia.story.dialog.TemplateDownloadDialog;
import com.garrilia.story.zennovik.MakeStoryIntellectActivity;

/**
 * MakeStoryIntellectActivity's one-argument callbacks, the kind picking the action. Kind 2, the
 * preview manager's paid callback, gets a story that may now be used and parses it into the
 * template, as a subscription does with the pending story; kinds 1 and 3 (its use and retry
 * callbacks) do the same with the story they get, as TTFragment's and TemplateEditFragment's use
 * callbacks load their story as their paid ones do. Kind 0 (TemplateUseManager.useTemplate's
 * callback) gets the level that a rewarded unlock gave and exports at it, as the subscription
 * result does for HD. Kind 4, the export's fake progress, shows the percentage in the live
 * wallpaper download dialog that the export opened (kind 1 of MakeStoryTask closes it at the end).
 */
public final class IntellectActivityCallback implements ParamFunction<Object, Object> {
    public final MakeStoryIntellectActivity activity;
    public final int kind;

    public IntellectActivityCallback(MakeStoryIntellectActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object param) {
        switch (kind) {
            case 0:
                activity.exportStory(0, (Integer) param);
                break;
            case 1:
            case 3:
            case 2:
                activity.parseStoryToTemplate((Story) param);
                break;
            case 4: {
                TemplateDownloadDialog dialog = activity.getDownloadDialog();
                if (dialog != null) {
                    dialog.updateProgress((Integer) param);
                }
                break;
            }
            default:
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
