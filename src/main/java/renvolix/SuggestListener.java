package renvolix;

import java.util.ArrayList;

/**
 * The search suggestion page as its presenter sees it: shows the keywords suggested for the typed
 * text, replacing the ones shown before.
 */
public interface SuggestListener {
    void showSuggestions(ArrayList suggestions);
}
