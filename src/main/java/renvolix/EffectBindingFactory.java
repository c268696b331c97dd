package renvolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.veltatix.base.view.CustomViewPager;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutEffectParentFgBinding;
import com.garrilia.story.widget.ExceptionLayout;

/**
 * Function reference to LayoutEffectParentFgBinding.bind(View), shared through INSTANCE.
 */
public final class EffectBindingFactory extends kotlin.jvm.internal.FunctionReferenceImpl implements ParamFunction {
    public static final EffectBindingFactory INSTANCE = new EffectBindingFactory(1, LayoutEffectParentFgBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/LayoutEffectParentFgBinding;", 0);

    public EffectBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // renvolix.ParamFunction
    public final Object invoke(Object obj) {
        // i holds the id being looked up, so the failure message names the first missing child.
        int i;
        View view = (View) obj;
        i = R.id.exception_layout_effect;
        ExceptionLayout exceptionLayout = (ExceptionLayout) ViewBindings.findChildViewById(view, R.id.exception_layout_effect);
        if (exceptionLayout != null) {
            i = R.id.iv_close;
            ImageView closeView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
            if (closeView != null) {
                i = R.id.iv_confirm;
                ImageView confirmView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_confirm);
                if (confirmView != null) {
                    i = R.id.pager_effect;
                    CustomViewPager customViewPager = (CustomViewPager) ViewBindings.findChildViewById(view, R.id.pager_effect);
                    if (customViewPager != null) {
                        i = R.id.rl_menu_container_effect;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_menu_container_effect);
                        if (relativeLayout != null) {
                            i = R.id.tab_layout;
                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
                            if (tabLayout != null) {
                                return new LayoutEffectParentFgBinding((ConstraintLayout) view, exceptionLayout, closeView, confirmView, customViewPager, relativeLayout, tabLayout);
                            }
                        }
                    }
                }
            }
        }
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
