/*
 * Kotlin function-reference binder that turns a root view into a FragmentTemplateChildBinding. It
 * looks up the exception layout, the template container and the refresh layout in that order.
 * Before each lookup the ID is stored in i2, so a missing child produces a message naming that
 * child.
 */
package renvolix;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.FragmentTemplateChildBinding;
import com.garrilia.story.widget.ExceptionLayout;
import com.garrilia.story.widget.VerticalContainer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TemplateChildBinder extends FunctionReferenceImpl implements ParamFunction {
    /**
     * Shared singleton; the first argument is the arity, one View parameter.
     */
    public static final TemplateChildBinder BINDER = new TemplateChildBinder(1, FragmentTemplateChildBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/FragmentTemplateChildBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View p1 = (View) obj;
        int i2 = R.id.exception_layout;
        ExceptionLayout exceptionLayout = (ExceptionLayout) ViewBindings.findChildViewById(p1, R.id.exception_layout);
        if (exceptionLayout != null) {
            i2 = R.id.mRvTemplate;
            VerticalContainer verContainKtx = (VerticalContainer) ViewBindings.findChildViewById(p1, R.id.mRvTemplate);
            if (verContainKtx != null) {
                i2 = R.id.smart_refresh_layout;
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(p1, R.id.smart_refresh_layout);
                if (smartRefreshLayout != null) {
                    // All three children are passed on, and the root is cast to ConstraintLayout,
                    // which throws for any other root type.
                    return new FragmentTemplateChildBinding((ConstraintLayout) p1, exceptionLayout, verContainKtx, smartRefreshLayout);
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the numeric ID into its
        // resource name for the message.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(p1.getResources().getResourceName(i2)));
        return null;
    }

    public TemplateChildBinder(int p1, Class p2, String p3, String p4, int p5) {
        super(p1, p2, p3, p4, p5);
    }
}
