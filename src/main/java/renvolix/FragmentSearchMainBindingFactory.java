package renvolix;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.FragmentSearchMainBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import im.ene.toro.widget.Container;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to FragmentSearchMainBinding's bind, which SearchMainFragment's binding
 * delegate runs on the page's root view.
 */
public final class FragmentSearchMainBindingFactory extends FunctionReferenceImpl implements ParamFunction {
    public static final FragmentSearchMainBindingFactory INSTANCE = new FragmentSearchMainBindingFactory(1, FragmentSearchMainBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/FragmentSearchMainBinding;", 0);

    public FragmentSearchMainBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        View view = (View) p0;
        // missingId names the first required child that is not found.
        int missingId = R.id.ad_container;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, missingId);
        if (container != null) {
            missingId = R.id.empty_view;
            View emptyView = ViewBindings.findChildViewById(view, missingId);
            if (emptyView != null) {
                missingId = R.id.history_list;
                RecyclerView historyList = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
                if (historyList != null) {
                    missingId = R.id.smart_refresh_layout;
                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, missingId);
                    if (refreshLayout != null) {
                        missingId = R.id.result_list;
                        Container resultList = (Container) ViewBindings.findChildViewById(view, missingId);
                        if (resultList != null) {
                            return new FragmentSearchMainBinding((ConstraintLayout) view, container, emptyView, historyList, refreshLayout, resultList);
                        }
                    }
                }
            }
        }
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
