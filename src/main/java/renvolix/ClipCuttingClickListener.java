/*
 * One click handler serving two roles picked by type: 0 asks the activity's cutHelper to load the
 * "editor_frame" template, and any other type finishes the activity.
 */
package renvolix;

import android.view.View;

import com.veltatix.myvideo.activity.ClipCuttingActivity;

public final class ClipCuttingClickListener implements View.OnClickListener {
    public final int type;
    public final ClipCuttingActivity activity;

    public ClipCuttingClickListener(ClipCuttingActivity clipCuttingActivity, int i) {
        this.type = i;
        this.activity = clipCuttingActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        ClipCuttingActivity clipCuttingActivity = this.activity;
        switch (i) {
            case 0:
                TemplateUseManager templateUseManager = clipCuttingActivity.cutHelper;
                // With no cutHelper, the click does nothing.
                if (templateUseManager != null) {
                    templateUseManager.loadTemplate("editor_frame");
                    break;
                }
                break;
            default:
                clipCuttingActivity.finish();
                break;
        }
    }
}
