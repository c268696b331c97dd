package renvolix;

/**
 * Has no members of its own; it encloses the player state Listener and the request error callback.
 */
public abstract interface Callbacks {

    public static interface Listener {
        void onStateChanged(int state, boolean flag);
    }

    /** Told of a request that failed. */
    public static interface ErrorCallback {
        void onError(ApiException3 exception);
    }
}
