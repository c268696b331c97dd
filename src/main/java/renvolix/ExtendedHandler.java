package renvolix;

/**
 * The home feed page as its loaders report to it: the state of its list.
 */
public interface ExtendedHandler extends ViewCallback {

    void showError();

    void showNoNet();

    void showContent();

    void showLoading();

    void showEmpty();
}
