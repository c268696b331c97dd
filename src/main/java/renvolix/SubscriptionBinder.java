package renvolix;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.ActivitySubManagementBinding;
import com.garrilia.story.widget.ExceptionLayout;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binding factory for ActivitySubManagementBinding, which SubscriptionManagementActivity takes.
 */
public final class SubscriptionBinder extends FunctionReferenceImpl implements ParamFunction {
    public static final SubscriptionBinder binder = new SubscriptionBinder(1, ActivitySubManagementBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/ActivitySubManagementBinding;", 0);

    public SubscriptionBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // id follows the lookups, so the error names the first view missing
        int id = R.id.iv_back;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
        if (backButton != null) {
            id = R.id.recycler_view;
            RecyclerView recordList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
            if (recordList != null) {
                id = R.id.exception_main_layout;
                ExceptionLayout stateLayout = (ExceptionLayout) ViewBindings.findChildViewById(view,
                        R.id.exception_main_layout);
                if (stateLayout != null) {
                    return new ActivitySubManagementBinding((ConstraintLayout) view, backButton, recordList, stateLayout);
                }
            }
        }
        Intrinsics.throwNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
