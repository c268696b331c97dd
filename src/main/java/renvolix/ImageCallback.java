package renvolix;

import android.graphics.Bitmap;

public interface ImageCallback
{
    void onBitmapReady(final Bitmap bitmap);
    
    void onStringReady(final String value);
}
