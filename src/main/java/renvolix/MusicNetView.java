package renvolix;

/**
 * The online music page as its category loader reports to it: the state of its category list.
 */
public interface MusicNetView {

    void showError();

    void showNoNet();

    void showData();

    void showLoading();

    void showEmpty();
}
