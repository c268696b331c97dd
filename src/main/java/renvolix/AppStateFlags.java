package renvolix;

/** The app state's flag as the template feed's request reads it: AppState's isActive. */
public final class AppStateFlags {
    public static boolean isActive() {
        return AppState.getInstance().isActive();
    }
}
