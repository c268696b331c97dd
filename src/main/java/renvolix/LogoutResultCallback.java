package renvolix;

/**
 * Hears how the profile center's logout request ended (kind 1, as the listener's action 1: the
 * page is closed if it is still open).
 */
public final class LogoutResultCallback {
    public final ProfileLogoutClickListener listener;
    public final int kind;

    public LogoutResultCallback(ProfileLogoutClickListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    public final void onLogoutDone(boolean success) {
        if (!listener.activity.isFinishing()) {
            listener.activity.finish();
        }
    }
}
