package renvolix;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.databinding.FragmentMusicListBinding;
import com.garrilia.story.widget.ExceptionLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Binds the music list page's view: FragmentMusicListBinding.bind(View), with arity 1.
 */
public final class BindingFactory extends FunctionReferenceImpl implements ParamFunction {
    public static final BindingFactory DEFAULT = new BindingFactory(1, FragmentMusicListBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/FragmentMusicListBinding;", 0);

    public BindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p) {
        View p0 = (View) p;
        int id = com.garrilia.story.android.R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(p0, id);
        if (recyclerView != null) {
            id = com.garrilia.story.android.R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(p0, id);
            if (refreshLayout != null) {
                id = com.garrilia.story.android.R.id.state_view;
                ExceptionLayout stateView = (ExceptionLayout) ViewBindings.findChildViewById(p0, id);
                if (stateView != null) {
                    return new FragmentMusicListBinding((FrameLayout) p0, recyclerView, refreshLayout, stateView);
                }
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(p0.getResources().getResourceName(id)));
        return null;
    }
}
