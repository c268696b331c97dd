/*
 * Binds the search result fragment's layout from its root view. It finds the Container with id
 * recycler_search_result and the SmartRefreshLayout with id smart_refresh_layout, then wraps them
 * in a FragmentSearchResultBinding with the root cast to ConstraintLayout. One shared INSTANCE
 * serves as a one-argument function over the root view.
 */
package renvolix;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.databinding.FragmentSearchResultBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import im.ene.toro.widget.Container;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FragmentSearchResultBindingFactory extends FunctionReferenceImpl implements ParamFunction {
    public static final FragmentSearchResultBindingFactory INSTANCE;

    @Override
    public final Object invoke(Object p0) {
        final View p = (View) p0;
        // id of the view reported when a required child is missing
        int missingId = com.garrilia.story.android.R.id.recycler_search_result;
        final Container container = (Container) ViewBindings.findChildViewById(p, com.garrilia.story.android.R.id.recycler_search_result);
        if (container != null) {
            // The id is switched before the second lookup so the error names the child that was
            // actually missing; with the container found but no refresh layout, it names
            // smart_refresh_layout.
            missingId = com.garrilia.story.android.R.id.smart_refresh_layout;
            final SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(p, com.garrilia.story.android.R.id.smart_refresh_layout);
            if (refreshLayout != null) {
                return new FragmentSearchResultBinding((ConstraintLayout) p, container, refreshLayout);
            }
        }
        // Reached only when a child is missing. If the reporter returns, the caller gets null.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(p.getResources().getResourceName(missingId)));
        return null;
    }

    static {
        // Arity 1 matches the single View parameter of bind.
        INSTANCE = new FragmentSearchResultBindingFactory(1, FragmentSearchResultBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/FragmentSearchResultBinding;", 0);
    }

    public FragmentSearchResultBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
