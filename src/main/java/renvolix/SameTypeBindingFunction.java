package renvolix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.ActivitySameTypeTemplateBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * ActivitySameTypeTemplateBinding's bind(View) as the one-argument function that
 * SameTypeTemplateActivity's binding delegate runs.
 */
public final class SameTypeBindingFunction extends FunctionReferenceImpl implements ParamFunction {

    public static final SameTypeBindingFunction INSTANCE = new SameTypeBindingFunction(1, ActivitySameTypeTemplateBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/ActivitySameTypeTemplateBinding;", 0);

    public SameTypeBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    // Binds the same-type layout; reports the first required child view that is missing.
    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        int i = R.id.appbar_layout;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBar != null) {
            i = R.id.head_img;
            ImageView avatarView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (avatarView != null) {
                i = R.id.iv_cancel;
                ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, i);
                if (backButton != null) {
                    i = R.id.blur_background;
                    ImageView blurBackground = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (blurBackground != null) {
                    i = R.id.fl_container;
                    FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(view, i);
                    if (flContainer != null) {
                        i = R.id.iv_portrait;
                        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (iconView != null) {
                            i = R.id.type_name;
                            TextView infoText = (TextView) ViewBindings.findChildViewById(view, i);
                            if (infoText != null) {
                                i = R.id.toolbar_title;
                                TextView toolbarInfoText = (TextView) ViewBindings.findChildViewById(view, i);
                                if (toolbarInfoText != null) {
                                    i = R.id.toolbar;
                                    Toolbar topBar = (Toolbar) ViewBindings.findChildViewById(view, i);
                                    if (topBar != null) {
                                        i = R.id.top_content;
                                        ConstraintLayout topContent = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                        if (topContent != null) {
                                            i = R.id.tv_template_count;
                                            TextView templateCountView = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (templateCountView != null) {
                                                return new ActivitySameTypeTemplateBinding((CoordinatorLayout) view, appBar, avatarView,
                                                        backButton, blurBackground, flContainer, iconView, infoText, toolbarInfoText, topBar, topContent,
                                                        templateCountView);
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
        Intrinsics.throwNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
