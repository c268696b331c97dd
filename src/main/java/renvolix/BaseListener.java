package renvolix;

/**
 * Base of the list screens' view callbacks: a load either succeeded or failed. Both default to
 * doing nothing, so a view overrides only what it shows.
 */
public interface BaseListener {
    default void onLoadSuccess() {
    }

    default void onLoadFailed() {
    }
}
