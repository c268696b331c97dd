/*
 * Reads the ratio attributes of a RatioRelativeLayout from XML once, at construction, into fields
 * the layout can consult.
 */
package renvolix;

import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.garrilia.story.widget.ratio.RatioRelativeLayout;

public final class RatioLayoutHelper {

    public final RatioRelativeLayout layout;
    public final int ratioMode;
    public boolean fixed;
    public float offset;
    public float maxRatio;
    public float aspectRatio;
    public int measuredWidth;
    public int measuredHeight;

    public RatioLayoutHelper(RatioRelativeLayout layout, AttributeSet attrs) {
        this.layout = layout;
        TypedArray a = layout.getContext().obtainStyledAttributes(attrs, StyleableArrays.ratioRelativeLayout, 0, 0);
        int ratioMode = a.getInt(0, 0);
        // Raw mode 1 maps to 2 and 2 maps to 3; anything else, including the default 0, maps to 1.
        this.ratioMode = ratioMode == 1 ? 2 : (ratioMode == 2 ? 3 : 1);

        // Each default is the field's current value, which is still 0 here because nothing has set
        // it yet.
        this.aspectRatio = a.getFloat(4, this.aspectRatio);
        this.maxRatio = a.getFloat(1, this.maxRatio);
        this.fixed = a.getBoolean(3, false);
        this.offset = a.getFloat(2, this.offset);
        // Recycled only after every read; the TypedArray must not be used afterwards.
        a.recycle();
    }
}
