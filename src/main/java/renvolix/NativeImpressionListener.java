package renvolix;

/**
 * The impression listener that NativeWrapperAd.renderView hands the native ad's container (the role
 * of ListenerAdapter 20, written under its own name): the container keeps none and calls nothing on
 * it, so it has nothing to do.
 */
public final class NativeImpressionListener implements ImpressionEventListener {
}
