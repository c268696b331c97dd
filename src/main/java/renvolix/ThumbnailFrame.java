package renvolix;

import android.graphics.Bitmap;

/**
 * One frame of the trimmer's thumbnail strip: the frame's bitmap and the width, in pixels, of the
 * cell that shows it.
 */
public final class ThumbnailFrame {
    public int width;
    public Bitmap bitmap;
}
