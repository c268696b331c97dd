/*
 * Builds an ActivityStoryCuttingBinding from a root view by looking up the cutting menu view and
 * then the content frame by id. It wraps both together with the root, which is cast to
 * ConstraintLayout. BINDER is the shared instance, described to Kotlin reflection as a
 * one-argument reference to the binding class's bind(View) method.
 */
package renvolix;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltatix.myvideo.view.StoryCuttingMenuView;
import com.garrilia.story.android.databinding.ActivityStoryCuttingBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class StoryCuttingBinder extends FunctionReferenceImpl implements ParamFunction {
    public static final StoryCuttingBinder BINDER;

    static {
        BINDER = new StoryCuttingBinder(1, ActivityStoryCuttingBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/ActivityStoryCuttingBinding;", 0);
    }

    public StoryCuttingBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // id always holds the lookup in progress, so the error message names the first required
        // view that was not found.
        int id = com.garrilia.story.android.R.id.cutting_menu_view;
        StoryCuttingMenuView menuView = (StoryCuttingMenuView) ViewBindings.findChildViewById(view,
                com.garrilia.story.android.R.id.cutting_menu_view);
        if (menuView != null) {
            id = com.garrilia.story.android.R.id.fl_content;
            FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(view,
                    com.garrilia.story.android.R.id.fl_content);
            if (content != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                return new ActivityStoryCuttingBinding((ConstraintLayout) view, menuView, content);
            }
        }
        // Reached when either child is absent. If ErrorReporter.fail does not throw, the caller
        // gets null.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
