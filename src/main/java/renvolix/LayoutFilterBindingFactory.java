/*
 * Acts as a one-argument function reference to LayoutFilterParentFgBinding.bind, turning an
 * inflated root View into that binding. invoke looks up five required children by ID in a fixed
 * order and builds the binding only when all of them exist. The first missing child is reported by
 * resource name through ThrowHelper.
 */
package renvolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.veltatix.base.view.CustomViewPager;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutFilterParentFgBinding;
import com.garrilia.story.widget.ExceptionLayout;

public final class LayoutFilterBindingFactory extends kotlin.jvm.internal.FunctionReferenceImpl implements ParamFunction {
    /**
     * Shared instance; arity 1, the owner class, the name and the JVM signature describe the
     * referenced bind method to FunctionReferenceImpl.
     */
    public static final LayoutFilterBindingFactory BINDING_FACTORY = new LayoutFilterBindingFactory(1, LayoutFilterParentFgBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/LayoutFilterParentFgBinding;", 0);

    public LayoutFilterBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // renvolix.ParamFunction
    public final Object invoke(Object obj) {
        int i;
        View view = (View) obj;
        // i is set to each ID just before its lookup, so on a failed lookup it still holds the
        // missing view's ID for the message. Example: when pager_filter is absent, the message
        // names pager_filter.
        i = R.id.exception_layout_filter;
        ExceptionLayout exceptionLayout = (ExceptionLayout) ViewBindings.findChildViewById(view, R.id.exception_layout_filter);
        if (exceptionLayout != null) {
            i = R.id.iv_confirm;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_confirm);
            if (imageView != null) {
                i = R.id.pager_filter;
                CustomViewPager customViewPager = (CustomViewPager) ViewBindings.findChildViewById(view, R.id.pager_filter);
                if (customViewPager != null) {
                    i = R.id.rl_menu_container_filter;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings
                            .findChildViewById(view, R.id.rl_menu_container_filter);
                    if (relativeLayout != null) {
                        i = R.id.tab_layout;
                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
                        if (tabLayout != null) {
                            // The root itself must be a ConstraintLayout; any other root type
                            // fails this cast with ClassCastException.
                            return new LayoutFilterParentFgBinding((ConstraintLayout) view, exceptionLayout, imageView, customViewPager, relativeLayout, tabLayout);
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing. If the reporter returns, the caller gets null.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
