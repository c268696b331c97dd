package renvolix;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garrilia.story.activity.SearchActivity;
import com.garrilia.story.android.StringDecoder;

import kotlin.text.StringsKt;

/**
 * The keyboard's search key on the search page. A typed query is searched; an empty input searches
 * the hint's hot word, when there is one, and writes it into the input first. Other keys are left
 * to the view.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        String query = StringsKt.trim(view.getText().toString()).toString();
        if (query.length() > 0) {
            activity.hideKeyboard(activity.getBinding().searchEtInput);
            activity.performSearch(query, StringDecoder.decode(""));
        } else if (!StringsKt.isBlank(M3u8Parser.searchHint)) {
            activity.hideKeyboard(activity.getBinding().searchEtInput);
            activity.getBinding().searchEtInput.setText(M3u8Parser.searchHint);
            activity.performSearch(M3u8Parser.searchHint, StringDecoder.decode(""));
        }
        return true;
    }
}
