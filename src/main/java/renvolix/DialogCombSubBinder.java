/*
 * Provides a singleton function object that binds DialogCombSubBinding to an inflated root view,
 * so callers can pass the bind step as a one-argument function. invoke looks up ten child views by
 * ID in a fixed order. It builds the binding only when every lookup finds its view. If any lookup
 * fails, it reports the resource name of the first missing ID through ErrorReporter.
 */
package renvolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.DialogCombSubBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DialogCombSubBinder extends FunctionReferenceImpl implements ParamFunction {

    /**
     * Shared instance that describes the static DialogCombSubBinding.bind(View) method: arity 1,
     * owner class, name, JVM descriptor and flags 0. That metadata is what FunctionReferenceImpl
     * uses to identify the reference.
     */
    public static final DialogCombSubBinder INSTANCE = new DialogCombSubBinder(1, DialogCombSubBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/DialogCombSubBinding;", 0);

    /**
     * Stores the reference metadata in the Kotlin base class; there is no state of its own.
     */
    public DialogCombSubBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a View; anything else fails here with a ClassCastException.
        View view = (View) o;
        // i always holds the ID being looked up at that moment, so when a lookup fails, the error
        // can name exactly that view.
        int i = R.id.cl_comb_sub_single;
        // Each lookup is nested inside the success of the one before it, so the first null stops
        // the chain. For example, if iv_close is absent, i is left as R.id.iv_close and the
        // message names that resource.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cl_comb_sub_single);
        if (linearLayout != null) {
            i = R.id.iv_close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
            if (imageView != null) {
                i = R.id.iv_comb_sub_icon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_comb_sub_icon);
                if (imageView2 != null) {
                    i = R.id.iv_sub_single_icon;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_sub_single_icon);
                    if (imageView3 != null) {
                        i = R.id.ll_layout_container;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_layout_container);
                        if (linearLayout2 != null) {
                            i = R.id.recycler_comb_benefit;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_comb_benefit);
                            if (recyclerView != null) {
                                i = R.id.tv_comb_ok;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_comb_ok);
                                if (textView != null) {
                                    i = R.id.tv_comb_sub_title;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_comb_sub_title);
                                    if (textView2 != null) {
                                        i = R.id.tv_sub_single_title;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sub_single_title);
                                        if (textView3 != null) {
                                            i = R.id.view_main_content;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.view_main_content);
                                            if (linearLayout3 != null) {
                                                // The root itself is cast to ConstraintLayout; a
                                                // layout with a different root type throws a
                                                // ClassCastException here even when every child was
                                                // found.
                                                return new DialogCombSubBinding((ConstraintLayout) view, linearLayout, imageView, imageView2, imageView3, recyclerView, textView, textView2, textView3, linearLayout3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the view that could not be bound.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        // Reached only after some lookup returned null and the failure has been reported.
        return null;
    }
}
