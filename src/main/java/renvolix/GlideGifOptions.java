/*
 * Two in-memory Glide GIF options: the decode format, defaulting to
 * BitmapFormatPreference.DEFAULT, and disable-animation, defaulting to false.
 */
package renvolix;

import com.bumptech.glide.load.Option;

public abstract class GlideGifOptions {
    public static final Option DECODE_FORMAT = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", BitmapFormatPreference.DEFAULT);
    public static final Option DISABLE_ANIMATION = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
}
