package renvolix;

/** Thrown when a guide builder is used again after it has built its guide. */
public final class GuideBuildException extends RuntimeException {
    public GuideBuildException(String message) {
        super(message);
    }
}
