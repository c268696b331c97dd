package renvolix;

import android.view.View;

import com.garrilia.story.widget.dialog.CommonDialog;

/**
 * CommonDialog's button clicks: 0 the extra button, 1 the positive button, 2 the negative button,
 * 3 the close button. Each closes the dialog; the extra and positive buttons first run their action.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final CommonDialog dialog;
    public final int button;

    public ButtonClickListener(CommonDialog dialog, int button) {
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        StoryPlayAction action = this.button == 0 ? this.dialog.onExtraClick
                : this.button == 1 ? this.dialog.onPositiveClick : null;
        if (action != null) {
            action.invoke();
        }
        this.dialog.dismissAndReset();
    }
}
