/*
 * An Error subclass, so it needs no throws clause; it carries a message and an optional cause.
 */
package renvolix;

public final class ResourceLoadError extends Error {

    public ResourceLoadError(String message) {
        super(message);
    }

    public ResourceLoadError(String message, Throwable cause) {
        super(message, cause);
    }
}
