package renvolix;

import android.graphics.Bitmap;

/**
 * One frame of the trimmer's thumbnail strip: the frame's bitmap, the width, in pixels, of the
 * cell that shows it, the frame's time in microseconds, and whether its own bitmap is still to be
 * loaded.
 */
public final class ThumbnailFrame {
    public int width;
    public Bitmap bitmap;
    public long timeUs;
    public boolean pending;

    public ThumbnailFrame(Bitmap bitmap, int width, long timeUs, boolean pending) {
        this.bitmap = bitmap;
        this.width = width;
        this.timeUs = timeUs;
        this.pending = pending;
    }
}
