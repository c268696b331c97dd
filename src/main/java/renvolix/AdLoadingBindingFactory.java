package renvolix;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.databinding.LayoutAdLoadingBinding;
import com.garrilia.story.widget.CircleProgressBar;
import com.garrilia.story.widget.LifecycleLottieView;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadingBindingFactory extends FunctionReferenceImpl implements ParamFunction {
    public static final AdLoadingBindingFactory bindingFactory = new AdLoadingBindingFactory(1, LayoutAdLoadingBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/LayoutAdLoadingBinding;", 0);

    public AdLoadingBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1) {
        View rootView = (View) p1;
        int missingId = com.garrilia.story.android.R.id.circle_progress_bar;
        CircleProgressBar progressBar = (CircleProgressBar) ViewBindings.findChildViewById(rootView,
                com.garrilia.story.android.R.id.circle_progress_bar);
        if (progressBar != null) {
            missingId = com.garrilia.story.android.R.id.lottie_view;
            LifecycleLottieView lottieView = (LifecycleLottieView) ViewBindings.findChildViewById(rootView,
                    com.garrilia.story.android.R.id.lottie_view);
            if (lottieView != null) {
                missingId = com.garrilia.story.android.R.id.tv_hint_normal;
                if ((TextView) ViewBindings.findChildViewById(rootView, com.garrilia.story.android.R.id.tv_hint_normal) != null) {
                    return new LayoutAdLoadingBinding((ConstraintLayout) rootView, progressBar, lottieView);
                }
            }
        }
        Intrinsics.throwNpe("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        return null;
    }

}
