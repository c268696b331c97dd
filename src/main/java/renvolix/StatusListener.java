package renvolix;

/**
 * A list screen that shows its load state: an error, no network, the data, the loading view or the
 * empty view.
 */
public interface StatusListener extends BaseListener {
    void showError();

    void showNoNet();

    void showData();

    void showLoading();

    void showEmpty();
}
