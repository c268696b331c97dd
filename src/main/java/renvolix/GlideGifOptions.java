package renvolix;

/**
 * Default values are BitmapFormatPreference.DEFAULT and Boolean.FALSE.
 */
public abstract class GlideGifOptions {
    public static final Option DECODE_FORMAT = Option.a(BitmapFormatPreference.DEFAULT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
    public static final Option DISABLE_ANIMATION = Option.a(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
