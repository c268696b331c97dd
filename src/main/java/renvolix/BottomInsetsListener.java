package renvolix;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Lifts the home tab bar above the navigation bar: its bottom padding becomes the padding it had
 * when the listener was set plus the bar's inset, and its height the tab height plus that inset.
 */
public final class BottomInsetsListener implements OnApplyWindowInsetsListener {
    private final int bottomPadding;
    private final int barHeight;

    public BottomInsetsListener(int bottomPadding, int barHeight) {
        this.bottomPadding = bottomPadding;
        this.barHeight = barHeight;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int inset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomPadding + inset);
        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (params != null) {
            params.height = barHeight + inset;
            v.setLayoutParams(params);
        }
        return insets;
    }
}
