/*
 * Insets listener routed by kind: kind 0 goes to TestSuiteActivity.j and any other value to
 * com.ironsource.ve.b, returning whatever insets that call returns.
 */
package renvolix;

import android.view.View;
import android.view.WindowInsets;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class WindowInsetsDispatcher implements View.OnApplyWindowInsetsListener {
    public final int kind;
    public WindowInsetsDispatcher(int i) {
        this.kind = i;
    }

    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        switch (this.kind) {
            case 0:
                return TestSuiteActivity.j(view, windowInsets);
            default:
                return com.ironsource.ve.b(view, windowInsets);
        }
    }
}
