package renvolix;

/**
 * Has no members of its own; it encloses the empty Listener interface and the request error callback.
 */
public abstract interface Callbacks {

    public static interface Listener {
    }

    /** Told of a request that failed. */
    public static interface ErrorCallback {
        void onError(ApiException3 exception);
    }
}
