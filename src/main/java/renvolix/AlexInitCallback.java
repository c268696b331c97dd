package renvolix;

/**
 * The start callback that the application installs for the alex analytics SDK in
 * AppHolder.alexCallback at its first start. No code of the program calls it, so it holds nothing.
 */
public final class AlexInitCallback {
}
