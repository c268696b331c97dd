package renvolix;

/**
 * The music list page as its loaders report to it: the state of its list (as MusicNetView for the
 * online music page).
 */
public interface MediaListener extends HostFragment {

    void showError();

    void showNoNet();

    void showData();

    void showLoading();

    void showEmpty();
}
