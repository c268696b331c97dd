package renvolix;

import android.view.View;

/**
 * What the editor draft list reports besides a row tap: the more button of the draft at a
 * position, with the button as the anchor of its options.
 */
public interface EditorDraftCallback {

    void onMoreClick(View anchor, int position);
}
