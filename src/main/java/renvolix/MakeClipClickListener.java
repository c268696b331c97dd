/*
 * Click handler for the clip-making activity whose behavior is fixed by the action given at
 * construction: 0 finishes the activity, and any other value loads the "editor_video" template
 * through the activity's previewHelper.
 */
package renvolix;

import android.view.View;

import com.garrilia.story.zennovik.MakeClipActivity;

public final class MakeClipClickListener implements View.OnClickListener {
    public final int action;
    public final MakeClipActivity activity;

    public MakeClipClickListener(MakeClipActivity makeClipActivity, int action) {
        this.action = action;
        this.activity = makeClipActivity;
    }

    @Override
    public final void onClick(View view) {
        TemplateUseManager previewHelper;
        int action = this.action;
        MakeClipActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.finish();
                return;
            default:
                // The throttle is checked first, so a throttled click does nothing; a null
                // previewHelper also makes the click a no-op.
                if (ClickThrottle.canTrigger() && (previewHelper = activity.previewHelper) != null) {
                    previewHelper.loadTemplate("editor_video");
                    return;
                }
                return;
        }
    }
}
