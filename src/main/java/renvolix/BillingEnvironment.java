package renvolix;

/**
 * The billing pages' environment, which BillingPrefs2 reads before it makes its store: mode 0 is
 * the app's own billing (the only one it uses; nothing sets another).
 */
public final class BillingEnvironment {
    public static int mode;

    private BillingEnvironment() {
    }
}
