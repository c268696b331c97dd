package renvolix;

/** Stand-in for the adoto SDK's change receiver, which EventManager.start registers; the stand-in records that it was registered. */
public final class ChangeReceiver {
    public static boolean registered;

    public static void register() {
        registered = true;
    }
}
