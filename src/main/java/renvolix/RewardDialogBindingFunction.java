package renvolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.databinding.LayoutRewardFreeOuttimeDialogBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RewardDialogBindingFunction extends FunctionReferenceImpl implements ParamFunction {
    public static final RewardDialogBindingFunction BINDER = new RewardDialogBindingFunction(1, LayoutRewardFreeOuttimeDialogBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/LayoutRewardFreeOuttimeDialogBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View view2 = (View) obj;
        int i = com.garrilia.story.android.R.id.cl_content;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view2, com.garrilia.story.android.R.id.cl_content);
        if (contentLayout != null) {
            i = com.garrilia.story.android.R.id.mTvSubtitle;
            if (((TextView) ViewBindings.findChildViewById(view2, com.garrilia.story.android.R.id.mTvSubtitle)) != null) {
                i = com.garrilia.story.android.R.id.negative;
                ImageView negativeView = (ImageView) ViewBindings.findChildViewById(view2, com.garrilia.story.android.R.id.negative);
                if (negativeView != null) {
                    i = com.garrilia.story.android.R.id.positive;
                    if (((TextView) ViewBindings.findChildViewById(view2, com.garrilia.story.android.R.id.positive)) != null) {
                        i = com.garrilia.story.android.R.id.rl_positivie;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view2, com.garrilia.story.android.R.id.rl_positivie);
                        if (relativeLayout != null) {
                            return new LayoutRewardFreeOuttimeDialogBinding((RelativeLayout) view2, contentLayout, negativeView, relativeLayout);
                        }
                    }
                }
            }
        }
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view2.getResources().getResourceName(i)));
        return null;
    }

    public RewardDialogBindingFunction(int arity, Class type, String name, String signature, int flags) {
        super(arity, type, name, signature, flags);
    }
}
