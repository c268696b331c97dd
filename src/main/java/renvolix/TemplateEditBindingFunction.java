/*
 * Binds a fragment layout's root view to its FragmentTemplateEditBinding by finding six required
 * child views by id. It wraps that lookup as a one-argument function reference named bind. The
 * lookups run in a fixed order and stop at the first missing view, which is reported by its
 * resource name.
 */
package renvolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.FragmentTemplateEditBinding;
import com.garrilia.story.widget.CircleProgressBar;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TemplateEditBindingFunction extends FunctionReferenceImpl implements ParamFunction {

    /**
     * Arity 1, the owner class, the method name and the JVM signature describe the referenced bind
     * method; flags are 0.
     */
    public static final TemplateEditBindingFunction INSTANCE = new TemplateEditBindingFunction(1,
            FragmentTemplateEditBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/FragmentTemplateEditBinding;", 0);

    public TemplateEditBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p0) {
        // id is updated before each lookup, so on failure it holds the first missing view's id; if
        // cpb_load is absent, the message names cpb_load.
        int id = R.id.cpb_load;

        View view = (View) p0;
        CircleProgressBar cpbLoad = ViewBindings.findChildViewById(view, id);
        if (cpbLoad != null) {
            id = R.id.error_layout;
            ConstraintLayout errorLayout = ViewBindings.findChildViewById(view, id);
            if (errorLayout != null) {
                id = R.id.iv_icon;
                ImageView ivIcon = ViewBindings.findChildViewById(view, id);
                if (ivIcon != null) {
                    id = R.id.rv_template;
                    RecyclerView rvTemplate = ViewBindings.findChildViewById(view, id);
                    if (rvTemplate != null) {
                        id = R.id.tv_desc;
                        TextView tvDesc = ViewBindings.findChildViewById(view, id);
                        if (tvDesc != null) {
                            id = R.id.tv_reload;
                            TextView tvReload = ViewBindings.findChildViewById(view, id);
                            if (tvReload != null) {
                                // The root itself is cast to ConstraintLayout, so p0 must be one.
                                return new FragmentTemplateEditBinding((ConstraintLayout) p0, cpbLoad, ivIcon, rvTemplate, tvDesc, tvReload);
                            }
                        }
                    }
                }
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // If ErrorReporter.fail returns, the result is null.
        return null;
    }
}
