package renvolix;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a content root by the system bars: the top by the status bar, the sides and bottom by the
 * bars on top of the padding the view had when the listener was set.
 */
public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    private final int leftPadding;
    private final int rightPadding;
    private final int bottomPadding;

    public PaddingInsetsListener(int leftPadding, int rightPadding, int bottomPadding) {
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        this.bottomPadding = bottomPadding;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        androidx.core.graphics.Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(leftPadding + bars.left, bars.top, rightPadding + bars.right, bottomPadding + bars.bottom);
        return insets;
    }
}
