/*
 * Frame layout whose only constructor fixes mode 0, so instances built through it pass the width
 * spec as the height spec and measure square.
 */
package renvolix;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class AspectFrameLayout extends FrameLayout {

    // 0 measures as a square using the width spec
    public final int mode;

    public AspectFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mode = 0;
    }

    @Override
    public void onMeasure(int i2, int i3) {
        switch (this.mode) {
            case 0:
                super.onMeasure(i2, i2);
                return;
            default:
                super.onMeasure(i2, i3);
                return;
        }
    }
}
