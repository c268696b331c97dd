/*
 * An abstract FrameLayout whose attach, detach and visibility callbacks are final and defer to
 * FrameLayout, so subclasses cannot replace them.
 */
package renvolix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ImpressionFrameLayout extends FrameLayout {
    public void setImpressionEventListener(ImpressionEventListener listener) {
    }

    public ImpressionFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        getVisibility();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onVisibilityChanged(View view, int i) {
        super.onVisibilityChanged(view, i);
        // 0 is View.VISIBLE, so this branch runs only when the view becomes visible.
        if (i == 0) {
            getVisibility();
        }
    }
}
