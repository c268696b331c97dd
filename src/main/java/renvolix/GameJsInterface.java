package renvolix;

/**
 * The page-facing bridge of the account web screen (org.n.activity.ActivityWebView): the calls a
 * game page makes through the "njordGame" JavaScript object, as the screen answers them.
 */
public interface GameJsInterface {
    void logStatistic(String statistic);

    boolean login(String accountInfo);

    boolean logout();

    void playResult(String result);

    void preLoad(String result);

    boolean showAD(String adInfo);

    boolean startPage(String deeplink);

    boolean isLogin();

    boolean isPackageInstalled(String pkgName);

    void closePage();

    String getClientParams();
}
