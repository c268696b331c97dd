package renvolix;

/** Stand-in for the adoto SDK's privacy switch: reading the device's network and carrier ids is restricted. */
public final class Permissions {
    public static boolean isRestricted() {
        return true;
    }
}
