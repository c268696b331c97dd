/*
 * Binds an inflated search screen root view to ActivitySearchBinding. It acts as a function
 * reference to ActivitySearchBinding.bind, so it can be passed where a one-argument function is
 * expected. invoke looks up six required children in a fixed order. If all of them exist, it
 * builds the binding from the root and four of the children. If any is absent, it raises a
 * null-pointer failure that names that child's resource.
 */
package renvolix;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.databinding.ActivitySearchBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SearchBindingFactory extends FunctionReferenceImpl implements ParamFunction {
    /**
     * A shared single instance; the arity 1 and the signature string describe bind as taking a
     * View and returning ActivitySearchBinding.
     */
    public static final SearchBindingFactory binder = new SearchBindingFactory(1, ActivitySearchBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/ActivitySearchBinding;", 0);

    public SearchBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // Each required child is looked up in turn; the id of the first missing one is reported
        int missingId = com.garrilia.story.android.R.id.fragment_container;
        FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view,
                com.garrilia.story.android.R.id.fragment_container);
        if (fragmentContainer != null) {
            missingId = com.garrilia.story.android.R.id.iv_delete_text;
            ImageView deleteTextIcon = (ImageView) ViewBindings.findChildViewById(view,
                    com.garrilia.story.android.R.id.iv_delete_text);
            if (deleteTextIcon != null) {
                missingId = com.garrilia.story.android.R.id.iv_search;
                // iv_search and search_bar are only checked for presence and are not passed to the
                // binding constructor.
                if ((ImageView) ViewBindings.findChildViewById(view, com.garrilia.story.android.R.id.iv_search) != null) {
                    missingId = com.garrilia.story.android.R.id.search_bar;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, com.garrilia.story.android.R.id.search_bar)
                            != null) {
                        missingId = com.garrilia.story.android.R.id.search_et_input;
                        EditText searchInput = (EditText) ViewBindings.findChildViewById(view,
                                com.garrilia.story.android.R.id.search_et_input);
                        if (searchInput != null) {
                            missingId = com.garrilia.story.android.R.id.tv_cancel;
                            TextView cancelText = (TextView) ViewBindings.findChildViewById(view,
                                    com.garrilia.story.android.R.id.tv_cancel);
                            if (cancelText != null) {
                                // The root itself is cast to ConstraintLayout, so a root of any
                                // other type fails with ClassCastException.
                                return new ActivitySearchBinding((ConstraintLayout) view, fragmentContainer,
                                        deleteTextIcon, searchInput, cancelText);
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id set just before the failed lookup: if search_et_input is absent,
        // the message names the resource of search_et_input.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
