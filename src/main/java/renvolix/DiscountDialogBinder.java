/*
 * Binds an inflated discount dialog view to a DialogRandomVipDiscountBinding, exposed as a
 * one-argument Kotlin function reference to DialogRandomVipDiscountBinding.bind. Callers invoke
 * the shared BINDER with the dialog root; invoke looks up every required child in a fixed order
 * and either builds the binding or reports the first absent id and returns null.
 */
package renvolix;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.DialogRandomVipDiscountBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DiscountDialogBinder extends FunctionReferenceImpl implements ParamFunction {
    /**
     * Single shared instance; the arity 1, owner class, name and JVM signature describe the
     * referenced bind method, and the final 0 is the flags value passed to the superclass.
     */
    public static final DiscountDialogBinder BINDER = new DiscountDialogBinder(1, DialogRandomVipDiscountBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/DialogRandomVipDiscountBinding;", 0);

    public DiscountDialogBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    // Binds the dialog views; reports the first missing view by its resource name
    public final Object invoke(Object o) {
        View view = (View) o;
        // The root itself must be a ConstraintLayout, otherwise this cast throws before any
        // lookup.
        ConstraintLayout root = (ConstraintLayout) view;
        int id;
        // Each step assigns id before its lookup, so when a lookup returns null and breaks out of
        // the labelled block, id still names that missing view; for example, if btn_buy is found
        // but guideline_bottom is not, the message names guideline_bottom and later ids are never
        // checked.
        missing: {
            id = R.id.btn_buy;
            Button btnBuy = ViewBindings.findChildViewById(view, id);
            if (btnBuy == null) break missing;
            id = R.id.guideline_bottom;
            Guideline guidelineBottom = ViewBindings.findChildViewById(view, id);
            if (guidelineBottom == null) break missing;
            id = R.id.guideline_top;
            Guideline guidelineTop = ViewBindings.findChildViewById(view, id);
            if (guidelineTop == null) break missing;
            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(view, id);
            if (iv1 == null) break missing;
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(view, id);
            if (ivClose == null) break missing;
            id = R.id.ll_layout_container;
            LinearLayout llLayoutContainer = ViewBindings.findChildViewById(view, id);
            if (llLayoutContainer == null) break missing;
            id = R.id.ll_price;
            LinearLayout llPrice = ViewBindings.findChildViewById(view, id);
            if (llPrice == null) break missing;
            id = R.id.ll_scroll_content;
            LinearLayout llScrollContent = ViewBindings.findChildViewById(view, id);
            if (llScrollContent == null) break missing;
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) break missing;
            id = R.id.tv_discount_price;
            TextView tvDiscountPrice = ViewBindings.findChildViewById(view, id);
            if (tvDiscountPrice == null) break missing;
            id = R.id.tv_fail_tip;
            TextView tvFailTip = ViewBindings.findChildViewById(view, id);
            if (tvFailTip == null) break missing;
            id = R.id.tv_give_up;
            TextView tvGiveUp = ViewBindings.findChildViewById(view, id);
            if (tvGiveUp == null) break missing;
            id = R.id.tv_old_price;
            TextView tvOldPrice = ViewBindings.findChildViewById(view, id);
            if (tvOldPrice == null) break missing;
            // Reached only when all thirteen lookups succeed, so every view passed here is
            // non-null.
            return new DialogRandomVipDiscountBinding(root, btnBuy, ivClose, llPrice, llScrollContent, scrollView,
                    tvDiscountPrice, tvFailTip, tvGiveUp, tvOldPrice);
        }
        // getResourceName turns the numeric id into its resource name for the message; after
        // reporting, the caller gets null instead of a binding.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
