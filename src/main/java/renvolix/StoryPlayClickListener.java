/*
 * Handles clicks for two buttons of MyStoryPlayActivity, chosen by type: 0 closes the activity,
 * and any other value opens a non-cancelable bottom dialog offering delete, edit video and cancel.
 * The dialog's extra and positive buttons run StoryPlayAction with codes 0 and 1 on the same
 * activity.
 */
package renvolix;

import android.view.View;

import com.garrilia.story.android.R;
import com.garrilia.story.share.MyStoryPlayActivity;
import com.garrilia.story.widget.dialog.CommonDialog;

public final class StoryPlayClickListener implements View.OnClickListener {
    public final int type;

    public final MyStoryPlayActivity activity;

    public StoryPlayClickListener(MyStoryPlayActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = type;
        MyStoryPlayActivity activity = this.activity;
        switch (id) {
            case 0:
                int i = MyStoryPlayActivity.sourceType;
                activity.finish();
                break;
            default:
                int i1 = MyStoryPlayActivity.sourceType;
                // The dialog settings are written to CommonDialog's static fields before the
                // instance is created and shown.
                CommonDialog.extraButtonTextRes = R.string.delete;
                CommonDialog.positiveButtonTextRes = R.string.edit_video;
                CommonDialog.negativeButtonTextRes = R.string.text_cancel;
                // 80 is Gravity.BOTTOM, which places the dialog at the bottom of the screen.
                CommonDialog.gravity = 80;
                CommonDialog.cancelable = false;
                CommonDialog commonDialog = new CommonDialog();
                commonDialog.onExtraClick = new StoryPlayAction(activity, 0);
                commonDialog.onPositiveClick = new StoryPlayAction(activity, 1);
                // The class name serves as the fragment tag.
                commonDialog.show(activity.getSupportFragmentManager(), CommonDialog.class.getName());
                break;
        }
    }
}
