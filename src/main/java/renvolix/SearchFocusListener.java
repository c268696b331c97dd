package renvolix;

import android.view.View;
import android.widget.EditText;

import com.garrilia.story.activity.SearchActivity;

/**
 * When the search input gains focus, it stays focusable, shows the keyboard and puts the cursor
 * after its text.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final SearchActivity activity;

    public SearchFocusListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        EditText input = activity.getBinding().searchEtInput;
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        activity.showKeyboard(input);
        input.setSelection(input.getText().length());
    }
}
