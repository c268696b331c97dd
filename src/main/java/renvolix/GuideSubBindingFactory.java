/*
 * Binds an inflated subscription-guide layout to LayoutCompleteGuideSubBinding. It is exposed as a
 * one-argument function object through the static binder. invoke takes the root view and looks up
 * each required child ID in a fixed order, stopping at the first one absent. If all are present,
 * it builds the binding from the root and the found children. Otherwise it builds an error message
 * naming the missing ID's resource name. Two of the looked-up views, cl_guide_sub and
 * ll_guide_privacy, are only checked for presence and are not passed into the binding.
 */
package renvolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutCompleteGuideSubBinding;
import com.garrilia.story.widget.LifecycleLottieView;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class GuideSubBindingFactory extends FunctionReferenceImpl implements ParamFunction {
    /**
     * A single shared instance, created once in the static initializer and used wherever a bind
     * function is expected.
     */
    public static final GuideSubBindingFactory binder;

    @Override
    public final Object invoke(Object object) {
        View view = (View) object;
        // id is reassigned just before each lookup. After a failed lookup it therefore still holds
        // the ID that was missing, which the error message below reports. Because the order is
        // fixed, only the first missing view is named.
        int id = R.id.btn_goon;
        TextView btnGoon = (TextView) ViewBindings.findChildViewById(view, id);
        if (btnGoon != null) {
            id = R.id.cl_guide_sub;
            // Presence-only check: the layout must contain this view, but the binding does not
            // keep it.
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.iv_cancel;
                ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivCancel != null) {
                    id = R.id.iv_ic;
                    ImageView ivIc = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivIc != null) {
                        id = R.id.ll_guide_privacy;
                        if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                            id = R.id.lottie_progress;
                            LifecycleLottieView lottieProgress = (LifecycleLottieView) ViewBindings.findChildViewById(view, id);
                            if (lottieProgress != null) {
                                id = R.id.lottie_star;
                                LifecycleLottieView lottieStar = (LifecycleLottieView) ViewBindings.findChildViewById(view, id);
                                if (lottieStar != null) {
                                    id = R.id.lottie_sub;
                                    LifecycleLottieView lottieSub = (LifecycleLottieView) ViewBindings.findChildViewById(view, id);
                                    if (lottieSub != null) {
                                        id = R.id.shadow_view;
                                        // Looked up as a plain View with no cast, so any view type
                                        // is accepted for this ID.
                                        View shadowView = ViewBindings.findChildViewById(view, id);
                                        if (shadowView != null) {
                                            id = R.id.tv_coupon;
                                            TextView tvCoupon = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvCoupon != null) {
                                                id = R.id.tv_guide_price_desc;
                                                TextView tvGuidePriceDesc = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvGuidePriceDesc != null) {
                                                    id = R.id.tv_guide_privacy;
                                                    TextView tvGuidePrivacy = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvGuidePrivacy != null) {
                                                        id = R.id.tv_guide_terms;
                                                        TextView tvGuideTerms = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvGuideTerms != null) {
                                                            id = R.id.tv_restore;
                                                            TextView tvRestore = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvRestore != null) {
                                                                id = R.id.tv_sub_desc;
                                                                TextView tvSubDesc = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (tvSubDesc != null) {
                                                                    id = R.id.tv_sub_desc2;
                                                                    TextView tvSubDesc2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvSubDesc2 != null) {
                                                                        id = R.id.tv_title;
                                                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (tvTitle != null) {
                                                                            // The root itself must be a ConstraintLayout or this
                                                                            // cast fails. The arguments must follow the binding
                                                                            // constructor's parameter order. Many of them are
                                                                            // TextViews, so swapping two of those would still
                                                                            // compile but would bind the wrong views.
                                                                            return new LayoutCompleteGuideSubBinding((ConstraintLayout) view,
                                                                                    btnGoon, ivCancel, ivIc, lottieProgress, lottieStar,
                                                                                    lottieSub, shadowView, tvCoupon, tvGuidePriceDesc, tvGuidePrivacy,
                                                                                    tvGuideTerms, tvRestore, tvSubDesc, tvSubDesc2, tvTitle);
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
                        }
                    }
                }
            }
        }
        // The message is the fixed prefix followed by the full resource name of the missing ID. It
        // is passed to ThrowHelper.throwNullPointer, and the null below is returned only if that
        // call comes back.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public GuideSubBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    static {
        // Arity 1 and the JVM signature describe the static bind(View) method on
        // LayoutCompleteGuideSubBinding that this function object stands for. The flags value is
        // 0.
        binder = new GuideSubBindingFactory(1, LayoutCompleteGuideSubBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/LayoutCompleteGuideSubBinding;", 0);
    }
}
