package renvolix;

import com.garrilia.story.zennovik.BaseMakeStoryActivity;

/**
 * Run when a story screen's export guide (GlobalLayoutAction kind 0) is dismissed: the screen no
 * longer holds the guide, so back and later guides do not dismiss it again.
 */
public final class ExportGuideDismissAction implements ZeroArgFunction<Object> {
    public final BaseMakeStoryActivity activity;

    public ExportGuideDismissAction(BaseMakeStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.guideController = null;
        return kotlin.Unit.INSTANCE;
    }
}
