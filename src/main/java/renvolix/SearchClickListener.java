package renvolix;

import android.content.Intent;
import android.view.View;

import com.garrilia.story.activity.SearchActivity;

/**
 * The search page's two buttons. Kind 0 is the clear button: it empties the input (without a
 * suggestion search), and puts the focus and the keyboard back on it. Kind 1 is cancel: the page
 * closes with RESULT_OK.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final int kind;

    public SearchClickListener(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.setQueryText("");
            activity.showKeyboard(activity.getBinding().searchEtInput);
            activity.getBinding().searchEtInput.requestFocus();
        } else {
            activity.setResult(-1, new Intent());
            activity.finish();
        }
    }
}
