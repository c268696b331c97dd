package renvolix;

/**
 * What NetworkChangeCallback's mode 0 tells of a network that came up. Only mode 1 is created (by
 * StartupInitTask), and nothing in the app observes this, so there is nobody to tell.
 */
public final class NetworkObserver {
    public static void notifyAvailable() {
    }
}
