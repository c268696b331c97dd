/*
 * Builds a FragmentDonationSubBinding from an inflated root view by looking up each required child
 * by resource ID. The singleton BINDER is a function reference to the binding's bind(View) method.
 * invoke checks the children in a fixed order and stops at the first one missing, and the local id
 * always holds the ID currently being checked so the failure message can name it. When every child
 * is found, the root is cast to NestedScrollView and passed with the children to the binding
 * constructor.
 */
package renvolix;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.FragmentDonationSubBinding;
import com.garrilia.story.widget.ExceptionLayout;

public final class DonationSubBinder extends kotlin.jvm.internal.FunctionReferenceImpl implements ParamFunction {
    /**
     * Arity 1, the binding class, the method name and its JVM signature describe a reference to
     * bind(View).
     */
    public static final DonationSubBinder BINDER = new DonationSubBinder(1, FragmentDonationSubBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/FragmentDonationSubBinding;", 0);

    /**
     * Passes the reference metadata unchanged to FunctionReferenceImpl.
     */
    public DonationSubBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a View, or the cast throws ClassCastException.
        View view = (View) object;
        // id is updated before each lookup, so after a failure it names the child that was
        // missing.
        int id = R.id.bg_1;
        View bg1 = ViewBindings.findChildViewById(view, R.id.bg_1);
        if(bg1 != null) {
            id = R.id.bg_2;
            View bg2 = ViewBindings.findChildViewById(view, R.id.bg_2);
            if(bg2 != null) {
                id = R.id.bg_3;
                View bg3 = ViewBindings.findChildViewById(view, R.id.bg_3);
                if(bg3 != null) {
                    id = R.id.btn_buy;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btn_buy);
                    if(textView != null) {
                        id = R.id.btn_goon_ads;
                        // btn_goon_ads must be present, but the found view is not kept or passed
                        // to the binding.
                        if((TextView) ViewBindings.findChildViewById(view, R.id.btn_goon_ads) != null) {
                            id = R.id.exception_layout;
                            ExceptionLayout exceptionLayout = (ExceptionLayout) ViewBindings.findChildViewById(view, R.id.exception_layout);
                            if(exceptionLayout != null) {
                                id = R.id.rl_price;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.rl_price);
                                if(constraintLayout != null) {
                                    id = R.id.tv_price1;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price1);
                                    if(textView3 != null) {
                                        id = R.id.tv_price2;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price2);
                                        if(textView4 != null) {
                                            id = R.id.tv_price3;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price3);
                                            if(textView5 != null) {
                                                id = R.id.tv_time1;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time1);
                                                if(textView6 != null) {
                                                    id = R.id.tv_time2;
                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time2);
                                                    if(textView7 != null) {
                                                        id = R.id.tv_time3;
                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time3);
                                                        if(textView8 != null) {
                                                            id = R.id.tv_year1;
                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_year1);
                                                            if(textView9 != null) {
                                                                id = R.id.tv_year2;
                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_year2);
                                                                if(textView10 != null) {
                                                                    id = R.id.tv_year3;
                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_year3);
                                                                    if(textView11 != null) {
                                                                        // The root itself is cast to NestedScrollView, so a
                                                                        // layout with a different root type throws
                                                                        // ClassCastException.
                                                                        return new FragmentDonationSubBinding((NestedScrollView) view, bg1, bg2, bg3, textView, exceptionLayout, constraintLayout, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11);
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
        // getResourceName turns the missing child's ID into its resource name for the message,
        // e.g. a missing bg_2 is reported by name. null is returned only if
        // ThrowHelper.throwNullPointer returns.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
