package renvolix;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.garrilia.story.android.R;

/**
 * Watches one field of a form with several fields (school, address) on the profile edit page.
 * Its save button is enabled while this field or any of its sibling fields holds text, and
 * disabled once all of them are empty.
 */
public final class SiblingTextWatcher extends SimpleTextWatcher {
    public final Activity activity;
    public final EditText[] siblings;

    public SiblingTextWatcher(Activity activity, EditText... siblings) {
        this.activity = activity;
        this.siblings = siblings;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean hasText = editable != null && editable.toString().trim().length() > 0;
        for (EditText sibling : siblings) {
            if (hasText) {
                break;
            }
            hasText = sibling != null && sibling.getText().toString().trim().length() > 0;
        }
        View saveButton = activity.findViewById(R.id.save_btn);
        if (saveButton != null) {
            saveButton.setEnabled(hasText);
        }
    }
}
