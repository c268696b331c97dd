/*
 * Accessibility action that dismisses a view through SwipeDismissBehavior. When behavior.a(view)
 * accepts the view, it is shifted one full width sideways, made fully transparent, and true is
 * returned; otherwise nothing changes and false is returned.
 */
package renvolix;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissCommand implements AccessibilityViewCommand {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissCommand(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        if (this.behavior.a(view)) {
            // ViewCompat's layout direction 1 is right-to-left.
            boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
            ViewCompat.offsetLeftAndRight(view,
                    ((this.behavior.d == 0 && isRtl) || (this.behavior.d == 1 && !isRtl)) ? -view.getWidth() : view.getWidth()
            );
            view.setAlpha(0.0f);
            return true;
        }
        return false;
    }
}
