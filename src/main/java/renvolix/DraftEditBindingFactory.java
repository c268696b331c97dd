package renvolix;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.databinding.FragmentDraftEditBinding;
import com.garrilia.story.widget.ExceptionLayout;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DraftEditBindingFactory extends FunctionReferenceImpl implements ParamFunction {

    public static final DraftEditBindingFactory BINDER = new DraftEditBindingFactory(1, FragmentDraftEditBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/FragmentDraftEditBinding;", 0);

    public @Override final Object invoke(Object p) {
        View p0 = (View) p;
        int id = com.garrilia.story.android.R.id.exception_layout_draft_edit;
        ExceptionLayout exceptionLayout = (ExceptionLayout) ViewBindings.findChildViewById(p0,
                com.garrilia.story.android.R.id.exception_layout_draft_edit);
        if (exceptionLayout != null) {
            id = com.garrilia.story.android.R.id.recycler_draft_edit;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(p0,
                    com.garrilia.story.android.R.id.recycler_draft_edit);
            if (recyclerView != null) {
                return new FragmentDraftEditBinding((NestedScrollView) p0, exceptionLayout, recyclerView);
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(p0.getResources().getResourceName(id)));
        return null;
    }

    public DraftEditBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
