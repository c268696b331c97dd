/*
 * Binds an inflated dialog view to DialogRandomVipPromotionsBinding by finding each required child
 * by ID in a fixed order. i2 always holds the ID currently being looked up. When a lookup returns
 * null, the nesting falls through with i2 naming the first missing view, and that name goes into
 * the failure message. The shared BINDER instance lets callers pass the bind step as a
 * one-argument function.
 */
package renvolix;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.DialogRandomVipPromotionsBinding;
import com.garrilia.story.widget.PromotionVipView;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class VipPromotionDialogBinder extends FunctionReferenceImpl implements ParamFunction {
    /**
     * The constructor arguments give FunctionReferenceImpl the arity 1, the owning class, the
     * method name and its JVM signature, which together describe this reference as the binding's
     * bind(View) method.
     */
    public static final VipPromotionDialogBinder BINDER = new VipPromotionDialogBinder(1, DialogRandomVipPromotionsBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/DialogRandomVipPromotionsBinding;", 0);

    public VipPromotionDialogBinder(int i2, Class cls, String str, String str2, int i3) {
        super(i2, cls, str, str2, i3);
    }

    @Override
    public final Object invoke(Object obj) {
        View p0 = (View) obj;
        // The root view itself must be a ConstraintLayout, or this cast throws ClassCastException.
        ConstraintLayout layout = (ConstraintLayout) p0;
        int i2 = R.id.btn_buy;
        Button button = (Button) ViewBindings.findChildViewById(p0, R.id.btn_buy);
        if (button != null) {
            i2 = R.id.guideline_bottom;
            // The guidelines, iv1 and both LinearLayouts are only checked for presence; they are
            // not passed to the binding.
            if ((Guideline) ViewBindings.findChildViewById(p0, R.id.guideline_bottom) != null) {
                i2 = R.id.guideline_top;
                if ((Guideline) ViewBindings.findChildViewById(p0, R.id.guideline_top) != null) {
                    i2 = R.id.iv1;
                    if ((ImageView) ViewBindings.findChildViewById(p0, R.id.iv1) != null) {
                        i2 = R.id.iv_close;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(p0, R.id.iv_close);
                        if (imageView2 != null) {
                            i2 = R.id.ll_layout_container;
                            if ((LinearLayout) ViewBindings.findChildViewById(p0, R.id.ll_layout_container) != null) {
                                i2 = R.id.ll_price;
                                if ((LinearLayout) ViewBindings.findChildViewById(p0, R.id.ll_price) != null) {
                                    i2 = R.id.promotion_View;
                                    PromotionVipView promotionVipView = (PromotionVipView) ViewBindings.findChildViewById(p0, R.id.promotion_View);
                                    if (promotionVipView != null) {
                                        i2 = R.id.tv_discount_price;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(p0, R.id.tv_discount_price);
                                        if (textView != null) {
                                            i2 = R.id.tv_old_price;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(p0, R.id.tv_old_price);
                                            if (textView2 != null) {
                                                i2 = R.id.tv_title;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(p0, R.id.tv_title);
                                                if (textView3 != null) {
                                                    i2 = R.id.tv_title1;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(p0, R.id.tv_title1);
                                                    if (textView4 != null) {
                                                        // Built only after all twelve lookups succeed, with
                                                        // the root first and the seven kept views in lookup
                                                        // order.
                                                        return new DialogRandomVipPromotionsBinding(layout, button, imageView2, promotionVipView, textView, textView2, textView3, textView4);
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
            }
        }
        // Reached only when a lookup returned null. For example, with btn_buy present but
        // guideline_bottom missing, i2 still holds guideline_bottom's ID and the message ends with
        // its resource name. The method then returns null.
        ErrorReporter.fail("Missing required view with ID: ".concat(p0.getResources().getResourceName(i2)));
        return null;
    }
}
