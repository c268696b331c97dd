package renvolix;

/**
 * Declares six boolean status queries for an implementer to answer.
 */
public interface StateQuery {

    boolean isReady();

    boolean isLive();

    boolean isSeekable();

    boolean isLoading();

    boolean isPaused();

    boolean isEnded();
}
