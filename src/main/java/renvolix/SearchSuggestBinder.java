package renvolix;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.FragmentSearchSuggestBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * FragmentSearchSuggestBinding's bind(View) as the one-argument function that
 * SearchSuggestFragment's binding delegate runs.
 */
public final class SearchSuggestBinder extends FunctionReferenceImpl implements ParamFunction {

    public static final SearchSuggestBinder BINDER = new SearchSuggestBinder(1, FragmentSearchSuggestBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/FragmentSearchSuggestBinding;", 0);

    public SearchSuggestBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    // Binds the suggestion page; its root must be a FrameLayout holding the suggestion list.
    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
        if (recyclerView != null) {
            return new FragmentSearchSuggestBinding((FrameLayout) view, recyclerView);
        }
        Intrinsics.throwNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recycler_view)));
        return null;
    }
}
