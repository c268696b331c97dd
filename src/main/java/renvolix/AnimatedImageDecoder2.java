/*
 * Decodes an animated image source into a drawable and wraps it in a ResourceHolder2. Any drawable
 * that is not an AnimatedImageDrawable is passed to ErrorHelper.failWithValue instead.
 */
package renvolix;

import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.util.ArrayList;

public final class AnimatedImageDecoder2 {
    public final ArrayList entries;
    public final MarkerInterface9 marker;

    public AnimatedImageDecoder2(ArrayList arrayList, MarkerInterface9 markerInterface9) {
        this.entries = arrayList;
        this.marker = markerInterface9;
    }

    /**
     * The two ints and the options go to the DecodeSizeListener used during decoding. If the
     * failure helper returns normally, the result is null.
     */
    public static ResourceHolder2 decodeAnimated(ImageDecoder.Source source, int i, int i2, com.bumptech.glide.load.Options decodeOptions) throws IOException {
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new DecodeSizeListener(i, i2, decodeOptions));
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new ResourceHolder2((AnimatedImageDrawable) decodeDrawable, 0);
        }
        ErrorHelper.failWithValue(decodeDrawable, "Received unexpected drawable type for animated image, failing: ");
        return null;
    }
}
