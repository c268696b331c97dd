package renvolix;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garrilia.story.android.R;

/**
 * The keyboard's done key on the profile edit page's single field saves, by clicking its save
 * button while that button is enabled.
 */
public final class EditActionListener implements TextView.OnEditorActionListener {
    public final Activity activity;

    public EditActionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        View saveButton = activity.findViewById(R.id.save_btn);
        if (actionId == EditorInfo.IME_ACTION_DONE && saveButton != null && saveButton.isEnabled()) {
            return saveButton.performClick();
        }
        return false;
    }
}
