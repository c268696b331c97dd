package renvolix;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class ResourceDecoder implements ResourceDecoder2 {

    public final int kind;

    public ResourceDecoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean canHandle(Object data, com.bumptech.glide.load.Options options) {
        switch (kind) {
            case 0:
                return true;
            case 1:
                return true;
        }
        return true;
    }

    @Override
    public final DecodedResource decode(Object data, int width, int height, com.bumptech.glide.load.Options options) {
        switch (kind) {
            case 0:
                return new ResourceHolder2((File) data);
            case 1:
                return new ResourceHolder2((Bitmap) data, 3);
        }
        Drawable drawable = (Drawable) data;
        if (drawable != null) {
            return new DrawableResource(drawable, 1);
        }
        return null;
    }
}
