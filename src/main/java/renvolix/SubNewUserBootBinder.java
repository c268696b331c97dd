/*
 * Binds an inflated layout to a FragmentSubNewUserBootBinding by looking up its required child
 * views by id. The singleton BINDER is a Kotlin function reference of arity 1, so it can be passed
 * wherever a one-argument function from View to binding is expected, and invoke does the actual
 * work. Lookups run one after another and stop at the first missing id, which is reported through
 * ThrowHelper with that id's resource name. On success, the root cast to ConstraintLayout becomes
 * the binding's first constructor argument.
 */
package renvolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilia.story.android.databinding.FragmentSubNewUserBootBinding;
import com.garrilia.story.widget.ExceptionLayout;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SubNewUserBootBinder extends FunctionReferenceImpl implements ParamFunction {
    /**
     * A single shared instance; it keeps no per-call state, so one object serves every bind.
     */
    public static final SubNewUserBootBinder BINDER;

    static {
        // The arguments are the arity, the owning binding class, the method name, that method's
        // JVM signature (taking a View and returning the binding) and flags 0. They describe the
        // referenced method; invoke performs the lookup itself.
        BINDER = new SubNewUserBootBinder(1, FragmentSubNewUserBootBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/FragmentSubNewUserBootBinding;", 0);
    }

    /**
     * Passes the five reference descriptors straight to FunctionReferenceImpl without checking
     * them.
     */
    public SubNewUserBootBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * Takes an Object to fit the one-argument function signature; anything other than a View
     * throws ClassCastException at the first cast.
     */
    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // i always holds the id currently being looked up, so after a failure it names the view
        // that was missing.
        int i = com.garrilia.story.android.R.id.exception_layout;
        // findChildViewById returns null when no matching child is found, and that is what each
        // check below tests. Each cast throws ClassCastException instead if a view with the id
        // exists but has another class.
        ExceptionLayout exceptionLayout = (ExceptionLayout)ViewBindings.findChildViewById(view, i);
        // The checks are nested in a fixed order, so each lookup runs only when every earlier one
        // succeeded and only the first missing view is ever reported.
        if (exceptionLayout != null) {
            // Reassigning i before every lookup is what lets the failure message name the right
            // view. A lookup added without it would report the previous id.
            i = com.garrilia.story.android.R.id.iv_iap_bg;
            ImageView ivIapBg = (ImageView)ViewBindings.findChildViewById(view, i);
            if (ivIapBg != null) {
                i = com.garrilia.story.android.R.id.iv_logo;
                ImageView ivLogo = (ImageView)ViewBindings.findChildViewById(view, i);
                if (ivLogo != null) {
                    i = com.garrilia.story.android.R.id.iv_pro_close;
                    ImageView ivProClose = (ImageView)ViewBindings.findChildViewById(view, i);
                    if (ivProClose != null) {
                        i = com.garrilia.story.android.R.id.ll_bottom;
                        LinearLayout llBottom = (LinearLayout)ViewBindings.findChildViewById(view, i);
                        if (llBottom != null) {
                            i = com.garrilia.story.android.R.id.ll_content;
                            // The ll_content id must resolve to a NestedScrollView, or the cast
                            // throws.
                            NestedScrollView llContent = (NestedScrollView)ViewBindings.findChildViewById(view, i);
                            if (llContent != null) {
                                i = com.garrilia.story.android.R.id.ll_pro_desc;
                                LinearLayout llProDesc = (LinearLayout)ViewBindings.findChildViewById(view, i);
                                if (llProDesc != null) {
                                    i = com.garrilia.story.android.R.id.lottie_sub;
                                    // lottie_sub must be a LottieAnimationView in the layout for
                                    // this cast to succeed.
                                    LottieAnimationView lottieSub = (LottieAnimationView)ViewBindings.findChildViewById(view, i);
                                    if (lottieSub != null) {
                                        i = com.garrilia.story.android.R.id.rl_buy;
                                        RelativeLayout rlBuy = (RelativeLayout)ViewBindings.findChildViewById(view, i);
                                        if (rlBuy != null) {
                                            i = com.garrilia.story.android.R.id.rl_restore;
                                            RelativeLayout rlRestore = (RelativeLayout)ViewBindings.findChildViewById(view, i);
                                            if (rlRestore != null) {
                                                i = com.garrilia.story.android.R.id.space_view;
                                                // A Space widget is looked up and required in the
                                                // same way as the visible views.
                                                Space spaceView = (Space)ViewBindings.findChildViewById(view, i);
                                                if (spaceView != null) {
                                                    i = com.garrilia.story.android.R.id.tv_buy;
                                                    TextView tvBuy = (TextView)ViewBindings.findChildViewById(view, i);
                                                    if (tvBuy != null) {
                                                        i = com.garrilia.story.android.R.id.tv_discount_price;
                                                        TextView tvDiscountPrice = (TextView)ViewBindings.findChildViewById(view, i);
                                                        if (tvDiscountPrice != null) {
                                                            i = com.garrilia.story.android.R.id.tv_discount_time;
                                                            TextView tvDiscountTime = (TextView)ViewBindings.findChildViewById(view, i);
                                                            if (tvDiscountTime != null) {
                                                                i = com.garrilia.story.android.R.id.tv_discount_value;
                                                                TextView tvDiscountValue = (TextView)ViewBindings.findChildViewById(view, i);
                                                                if (tvDiscountValue != null) {
                                                                    i = com.garrilia.story.android.R.id.tv_goods_buy_desc;
                                                                    TextView tvGoodsBuyDesc = (TextView)ViewBindings.findChildViewById(view, i);
                                                                    if (tvGoodsBuyDesc != null) {
                                                                        i = com.garrilia.story.android.R.id.tv_goods_desc;
                                                                        TextView tvGoodsDesc = (TextView)ViewBindings.findChildViewById(view, i);
                                                                        if (tvGoodsDesc != null) {
                                                                            i = com.garrilia.story.android.R.id.tv_limit_purchase;
                                                                            TextView tvLimitPurchase = (TextView)ViewBindings.findChildViewById(view, i);
                                                                            if (tvLimitPurchase != null) {
                                                                                i = com.garrilia.story.android.R.id.tv_old_price;
                                                                                TextView tvOldPrice = (TextView)ViewBindings.findChildViewById(view, i);
                                                                                if (tvOldPrice != null) {
                                                                                    i = com.garrilia.story.android.R.id.tv_percent_free_trial;
                                                                                    TextView tvPercentFreeTrial = (TextView)ViewBindings.findChildViewById(view, i);
                                                                                    if (tvPercentFreeTrial != null) {
                                                                                        i = com.garrilia.story.android.R.id.tv_pro_privacy;
                                                                                        TextView tvProPrivacy = (TextView)ViewBindings.findChildViewById(view, i);
                                                                                        if (tvProPrivacy != null) {
                                                                                            i = com.garrilia.story.android.R.id.tv_pro_reset;
                                                                                            TextView tvProReset = (TextView)ViewBindings.findChildViewById(view, i);
                                                                                            if (tvProReset != null) {
                                                                                                i = com.garrilia.story.android.R.id.tv_pro_terms_use;
                                                                                                TextView tvProTermsUse = (TextView)ViewBindings.findChildViewById(view, i);
                                                                                                // This is the last of twenty-three lookups; only
                                                                                                // after it succeeds is the binding built. The
                                                                                                // arguments are positional, so their order must
                                                                                                // match the binding constructor, and swapping two
                                                                                                // TextViews would still compile but bind the wrong
                                                                                                // views. The root is cast to ConstraintLayout, so a
                                                                                                // root of another class throws even when every child
                                                                                                // was found.
                                                                                                if (tvProTermsUse != null)
                                                                                                    return new FragmentSubNewUserBootBinding((ConstraintLayout)view, exceptionLayout, ivIapBg, ivProClose, llProDesc, lottieSub, rlBuy, rlRestore, spaceView, tvDiscountPrice, tvDiscountTime, tvDiscountValue, tvGoodsBuyDesc, tvGoodsDesc, tvLimitPurchase, tvOldPrice, tvPercentFreeTrial, tvProPrivacy, tvProReset, tvProTermsUse);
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
                        }
                    }
                }
            }
        }
        // i holds the id of the first missing view. The following return null is reached only if
        // ThrowHelper.throwNullPointer returns normally.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
