/*
 * Abstracts an image input that can be reset, probed for its type and orientation, and decoded
 * into a Bitmap with given BitmapFactory options.
 */
package renvolix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * The header-reading methods and decodeBitmap may throw IOException.
 */
interface ImageDecoderSource 
{
    void reset();

    ImageHeaderParser.ImageType getImageType() throws IOException;

    int getOrientation() throws IOException;

    Bitmap decodeBitmap(BitmapFactory.Options bitmapFactoryOptions) throws IOException;
}
