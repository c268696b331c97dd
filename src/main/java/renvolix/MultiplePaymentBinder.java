/*
 * Binds an inflated view to LayoutFeatureMultiplePaymentBinding as a single-argument function
 * object, shared through BINDER. invoke looks up five child views by id in a fixed order and stops
 * at the first one that is missing. It then reports that view's resource name through
 * ErrorReporter.fail instead of returning a binding.
 */
package renvolix;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutFeatureMultiplePaymentBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MultiplePaymentBinder extends FunctionReferenceImpl implements ParamFunction {
    /**
     * The arity 1, the owner class, the name "bind" and the JVM signature describe the referenced
     * static bind method for Kotlin reflection.
     */
    public static final MultiplePaymentBinder BINDER = new MultiplePaymentBinder(1, LayoutFeatureMultiplePaymentBinding.class,
            "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/LayoutFeatureMultiplePaymentBinding;", 0);

    public MultiplePaymentBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // i is set to each id before its lookup, so on failure it holds the id that was not found.
        // Example: a layout without tv_commit leaves i at R.id.tv_commit, and the message names
        // that resource.
        int i = R.id.rv_pro;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_pro);
        if (recyclerView != null) {
            i = R.id.tv_cancel_export;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancel_export);
            if (textView != null) {
                i = R.id.tv_commit;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_commit);
                if (textView2 != null) {
                    i = R.id.tv_desc;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_desc);
                    if (textView3 != null) {
                        i = R.id.tv_title;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (textView4 != null) {
                            // The root must be a ConstraintLayout. Only the recycler and the first
                            // two text views are passed in; tv_desc and tv_title are checked for
                            // presence only.
                            return new LayoutFeatureMultiplePaymentBinding((ConstraintLayout) view, recyclerView, textView, textView2);
                        }
                    }
                }
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        // Null is returned only if ErrorReporter.fail returns instead of throwing.
        return null;
    }
}
