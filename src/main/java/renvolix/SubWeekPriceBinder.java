/*
 * Function reference to FragmentSubWeekPriceBinding.bind. Given the root view of the weekly price
 * layout, it looks up each required child by id and builds the binding. BINDER is a shared
 * instance; its constructor arguments give the arity, owner class, method name and JVM signature
 * that FunctionReferenceImpl uses to describe it. Lookups run in a fixed order, and layoutId
 * always holds the id about to be checked, so a failure message names the first view that is
 * missing. The root is cast to ConstraintLayout before any lookup, so a root of another type fails
 * with ClassCastException first.
 */
package renvolix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.FragmentSubWeekPriceBinding;
import com.garrilia.story.widget.ExceptionLayout;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SubWeekPriceBinder extends FunctionReferenceImpl implements ParamFunction {
    public static final SubWeekPriceBinder BINDER = new SubWeekPriceBinder(1, FragmentSubWeekPriceBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/FragmentSubWeekPriceBinding;", 0);

    public SubWeekPriceBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    /**
     * arg0 must be the root view of the layout. findChildViewById searches only that root's
     * descendants.
     */
    @Override // renvolix.ParamFunction
    public final Object invoke(Object arg0) {
        View inflate = (View)arg0;
        ConstraintLayout root = (ConstraintLayout)inflate;
        // layoutId is seeded with the first id, so the message is correct even when the very first
        // lookup fails.
        int layoutId = R.id.exception_layout;
        ExceptionLayout layout = (ExceptionLayout)ViewBindings.findChildViewById(inflate, R.id.exception_layout);
        // Each nested block runs only if the view before it was found, so the chain stops at the
        // first null.
        if (layout != null) {
            // The id is updated just before its lookup. Moving the assignment after the lookup
            // would make the message name the previous, already found view.
            layoutId = R.id.fl_buy_btn;
            // Each cast trusts the view type in the layout. A mismatch throws ClassCastException
            // instead of producing the missing-view message.
            FrameLayout buyButton = (FrameLayout)ViewBindings.findChildViewById(inflate, R.id.fl_buy_btn);
            if (buyButton != null) {
                // Example: if fl_week_sell is absent, layoutId already equals R.id.fl_week_sell
                // when its null check fails, so the message names fl_week_sell.
                layoutId = R.id.fl_week_sell;
                FrameLayout weekSell = (FrameLayout)ViewBindings.findChildViewById(inflate, R.id.fl_week_sell);
                if (weekSell != null) {
                    layoutId = R.id.iv_week_bg;
                    ImageView weekBg = (ImageView)ViewBindings.findChildViewById(inflate, R.id.iv_week_bg);
                    if (weekBg != null) {
                        layoutId = R.id.iv_week_close;
                        ImageView weekClose = (ImageView)ViewBindings.findChildViewById(inflate, R.id.iv_week_close);
                        if (weekClose != null) {
                            layoutId = R.id.iv_week_place;
                            ImageView weekPlace = (ImageView)ViewBindings.findChildViewById(inflate, R.id.iv_week_place);
                            if (weekPlace != null) {
                                layoutId = R.id.ll_content;
                                // This lookup still has to succeed for binding to continue,
                                // because its null check guards every later lookup.
                                NestedScrollView llContent = (NestedScrollView)ViewBindings.findChildViewById(inflate, R.id.ll_content);
                                if (llContent != null) {
                                    layoutId = R.id.ll_privacy;
                                    LinearLayout llPrivacy = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.ll_privacy);
                                    if (llPrivacy != null) {
                                        layoutId = R.id.recycler_sell_point;
                                        RecyclerView recyclerPoint = (RecyclerView)ViewBindings.findChildViewById(inflate, R.id.recycler_sell_point);
                                        if (recyclerPoint != null) {
                                            layoutId = R.id.tv_pro_privacy;
                                            TextView tvProPrivacy = (TextView)ViewBindings.findChildViewById(inflate, R.id.tv_pro_privacy);
                                            if (tvProPrivacy != null) {
                                                layoutId = R.id.tv_pro_terms_use;
                                                TextView tvTermsUse = (TextView)ViewBindings.findChildViewById(inflate, R.id.tv_pro_terms_use);
                                                if (tvTermsUse != null) {
                                                    layoutId = R.id.tv_sub_week_desc;
                                                    TextView subDesc = (TextView)ViewBindings.findChildViewById(inflate, R.id.tv_sub_week_desc);
                                                    if (subDesc != null) {
                                                        layoutId = R.id.tv_sub_week_title;
                                                        TextView subTitle = (TextView)ViewBindings.findChildViewById(inflate, R.id.tv_sub_week_title);
                                                        if (subTitle != null) {
                                                            layoutId = R.id.tv_week_buy_desc;
                                                            TextView weekDesc = (TextView)ViewBindings.findChildViewById(inflate, R.id.tv_week_buy_desc);
                                                            if (weekDesc != null) {
                                                                layoutId = R.id.tv_week_price;
                                                                TextView weekPrice = (TextView)ViewBindings.findChildViewById(inflate, R.id.tv_week_price);
                                                                if (weekPrice != null) {
                                                                    // Argument order must match the binding
                                                                    // constructor's parameters, with the
                                                                    // ConstraintLayout root first.
                                                                    return new FragmentSubWeekPriceBinding(
                                                                        root, 
                                                                        layout, 
                                                                        buyButton, 
                                                                        weekSell, 
                                                                        weekBg, 
                                                                        weekClose, 
                                                                        weekPlace, 
                                                                        recyclerPoint, 
                                                                        tvProPrivacy, 
                                                                        tvTermsUse, 
                                                                        weekDesc, 
                                                                        weekPrice);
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
        // Reached only when some lookup returned null. getResourceName gives the full
        // package:type/entry name of the id that failed.
        ErrorReporter.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(layoutId)));
        return null;
    }
}
