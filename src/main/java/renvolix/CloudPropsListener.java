package renvolix;

/**
 * The application's listeners on the cloud props service (CloudProps), registered at start: kind
 * STRATEGY_FILES watches the ad strategy prop files, UPDATE is the service's one update listener,
 * AD_POLICY the main process's listener for the ad policy props, and the one built without a kind
 * takes changed values of any prop file. The service calls them only when its server sends new
 * props, and what each does then is not told by the program, so they carry only their kind.
 */
public final class CloudPropsListener {
    public static final int VALUES = 0;
    public static final int AD_POLICY = 1;
    public static final int STRATEGY_FILES = 12;
    public static final int UPDATE = 13;

    public final int kind;

    public CloudPropsListener() {
        this(VALUES);
    }

    public CloudPropsListener(int kind) {
        this.kind = kind;
    }
}
