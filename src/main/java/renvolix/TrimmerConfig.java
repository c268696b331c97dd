package renvolix;

import android.graphics.Paint;

/**
 * The settings that a trimmer view shares with its range view: whether scrolling the thumbnails
 * moves the range, whether the middle of the clip is removed (two ranges, at the ends) instead of
 * kept, the paint that tints the kept range, and whether the handles show their time labels.
 */
public final class TrimmerConfig {
    public boolean enabled;
    public boolean removeMiddle;
    public Paint paint;
    public boolean showLabelText;
}
