package renvolix;

/**
 * What an ad container hands an impression to ({@link ImpressionFrameLayout#setImpressionEventListener}).
 * The container keeps none, so nothing is called on it.
 */
public interface ImpressionEventListener {
}
