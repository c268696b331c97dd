/*
 * Handles clicks for EditContentActivity, with the action chosen by a type that is fixed at
 * construction.
 */
package renvolix;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.n.account.ui.view.EditContentActivity;

public final class EditContentClickListener implements View.OnClickListener {
    public final int actionType;
    public final EditContentActivity activity;

    public EditContentClickListener(EditContentActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Type 0 finishes through finishWithResult. Any other value hides the soft keyboard
        // attached to the save button's window, then calls finish directly instead of that helper.
        switch (actionType) {
            case 0:
                EditContentActivity.finishWithResult(activity);
                break;
            default:
                InputMethodManager inputMethodManager = activity.inputMethodManager;
                inputMethodManager.hideSoftInputFromWindow(activity.saveButton.getWindowToken(), 0);
                activity.finish();
                break;
        }
    }
}
