package renvolix;

import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class TextSizeFitter {

    private float spacingMultiplier = 1.0F;

    private int minTextSize = 1;

    private int maxTextSize = 1000;

    private int stepSize = 5;


    private TextPaint workPaint;
    private boolean includePad;

    private TextPaint paint;
    private float spacingAdd;
    private int maxLines = Integer.MAX_VALUE;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private CharSequence text = "";

    private final StaticLayout buildLayout(CharSequence charSequence, Layout.Alignment alignment, int width) {
        return new StaticLayout(charSequence, workPaint, width, alignment, spacingMultiplier, spacingAdd, includePad);
    }

    private final boolean fitsWithin(int size, RectF rectF) {
        applyTextSize(size);
        StaticLayout layout = buildLayout(this.text, this.alignment, kotlin.math.MathKt.roundToInt(rectF.right));
        if (this.maxLines != -1 && (layout.getLineCount() > this.maxLines || layout.getLineEnd(layout.getLineCount() - 1) != text.length())) {
            return false;
        }
        return layout.getHeight() <= rectF.bottom;
    }

    private final void applyTextSize(int sizeInPx) {
        if (workPaint == null) {
            workPaint = new TextPaint();
        } else {
            workPaint.reset();
        }
        workPaint.set(paint);
        workPaint.setTextSize(sizeInPx);
    }

    public final int findMaxTextSize(RectF space) {
        Intrinsics.checkNotNullParameter(space, StringDecoder.decode(""));
        // Binary search over the sizes minTextSize + n * stepSize.
        int low = 0;
        int left = low;
        int i = (maxTextSize - minTextSize) / stepSize + 1;
        int lastMid = i - 1;
        int mid;
        while (low <= lastMid) {
            mid = (low + lastMid) / 2;
            int sizeTest = minTextSize + mid * stepSize;
            if (fitsWithin(sizeTest, space)) {
                left = low;
                low = mid + 1;
            } else {
                lastMid = mid - 1;
                left = lastMid;
            }
        }
        return minTextSize + left * stepSize;
    }

    public final void setMinTextSize(int size) {
        minTextSize = size;
    }

    public final void setAlignment(Layout.Alignment newAlignment) {
        Intrinsics.checkNotNullParameter(newAlignment, StringDecoder.decode(""));
        alignment = newAlignment;
    }

    public final void setTextPaint(TextPaint textPaint) {
        paint = textPaint;
    }

    public final void setText(CharSequence newText) {
        Intrinsics.checkNotNullParameter(newText, StringDecoder.decode(""));
        text = newText;
    }

    public final void setMaxTextSize(int size) {
        maxTextSize = size;
    }
}
