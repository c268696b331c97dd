package renvolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutTransitionParentFgBinding;
import com.garrilia.story.widget.ExceptionLayout;
import com.google.android.material.tabs.TabLayout;
import com.veltatix.base.view.CustomViewPager;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to the transition panel's bind: finds its views in the layout and builds
 * LayoutTransitionParentFgBinding.
 */
public final class LayoutTransitionParentFgBinder extends FunctionReferenceImpl implements ParamFunction {
    public static final LayoutTransitionParentFgBinder INSTANCE = new LayoutTransitionParentFgBinder(1, LayoutTransitionParentFgBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/LayoutTransitionParentFgBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View root = (View) obj;
        int id = R.id.exception_layout_transition;
        ExceptionLayout loadingView = (ExceptionLayout) ViewBindings.findChildViewById(root, id);
        if (loadingView != null) {
            id = R.id.iv_confirm;
            ImageView actionView = (ImageView) ViewBindings.findChildViewById(root, id);
            if (actionView != null) {
                id = R.id.pager_transition;
                CustomViewPager pager = (CustomViewPager) ViewBindings.findChildViewById(root, id);
                if (pager != null) {
                    id = R.id.rl_menu_container_trans;
                    RelativeLayout menuContainer = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                    if (menuContainer != null) {
                        id = R.id.tab_layout;
                        TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(root, id);
                        if (tabs != null) {
                            return new LayoutTransitionParentFgBinding((ConstraintLayout) root, loadingView, actionView, pager, menuContainer, tabs);
                        }
                    }
                }
            }
        }
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    public LayoutTransitionParentFgBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
