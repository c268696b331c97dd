package renvolix;

/**
 * The owner that the search page hands to its history and hot-word list: keeps the page, so that a
 * tapped word reaches the page's host. kind is the tag the page passes (18).
 */
public final class HistoryItemCallback {
    public final Object fragment;
    public final int kind;

    public HistoryItemCallback(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
