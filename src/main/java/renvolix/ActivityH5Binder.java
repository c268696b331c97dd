/*
 * Builds an ActivityH5Binding from an inflated layout root by looking up its back image, its title
 * text and its browser view by id, in that order. INSTANCE is a function reference to
 * ActivityH5Binding.bind(View), so it can be passed wherever a one-argument function is expected,
 * and invoke does the lookups. As soon as one view is absent the lookups stop and an exception
 * naming that view's id is raised.
 */
package renvolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.databinding.ActivityH5Binding;

import org.n.activity.NjordBrowserView;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityH5Binder extends FunctionReferenceImpl implements ParamFunction {
    public static final ActivityH5Binder INSTANCE = new ActivityH5Binder(1, ActivityH5Binding.class, "bind",
            "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/ActivityH5Binding;", 0);

    @Override
    public final Object invoke(Object object) {
        // The argument must be the layout's root, because it is cast to ConstraintLayout when the
        // binding is built.
        View view = (View) object;
        // Holds the id looked up last, so the error names the missing view.
        int missingId = com.garrilia.story.android.R.id.iv_h5_back;
        ImageView backView = (ImageView) ViewBindings.findChildViewById(view, com.garrilia.story.android.R.id.iv_h5_back);
        if (backView != null) {
            missingId = com.garrilia.story.android.R.id.iv_h5_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, com.garrilia.story.android.R.id.iv_h5_title);
            if (titleView != null) {
                missingId = com.garrilia.story.android.R.id.web_view;
                NjordBrowserView webView = (NjordBrowserView) ViewBindings.findChildViewById(view,
                        com.garrilia.story.android.R.id.web_view);
                if (webView != null) {
                    return new ActivityH5Binding((ConstraintLayout) view, backView, titleView, webView);
                }
            }
        }
        // Reached only when one of the three lookups returned null. missingId then holds that
        // view's id: for example, if the back and title views were found, it is web_view. throwNpe
        // throws, so the null return after it is not reached.
        Intrinsics.throwNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    public ActivityH5Binder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
