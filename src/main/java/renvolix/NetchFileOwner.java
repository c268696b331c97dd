package renvolix;

/**
 * The owner that HttpClientFactory hands its netch file source and DNS logger (the kind-26 BitmapTarget it
 * built): neither reads anything from it.
 */
public final class NetchFileOwner {
}
