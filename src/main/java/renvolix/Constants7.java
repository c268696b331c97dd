package renvolix;

/**
 * The device's advertising ids from the system's OAID services, as the cloud SDK's device report
 * sends them (the HONOR one on HONOR devices). No OAID service runs in the app, so nothing sets
 * them and they stay null.
 */
public final class Constants7 {
    public static String oaid;
    public static String honorOaid;
}
