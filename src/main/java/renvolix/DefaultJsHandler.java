package renvolix;

/**
 * The handler that H5Activity puts first in its page bridge's callback chain (WebCallback); no
 * caller asks it for more than its place there.
 */
public final class DefaultJsHandler {
}
