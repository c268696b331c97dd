/*
 * Bottom tab view that inflates its layout into itself and reaches the child views through a
 * lazily built binding. At construction it sets the tab icon from the first attribute of
 * dividerAttrs; setIcon replaces it later.
 */
package renvolix;

import kotlin.Lazy;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.garrilia.story.MainActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.HomeBottomTabViewBinding;

public final class HomeBottomTabView extends RelativeLayout {

    /**
     * Held as Object and cast to Lazy in getBinding; the binding is built on its first read.
     */
    public final Object bindingLazy;

    public HomeBottomTabView(MainActivity activity) {
        super(activity, null, 0);
        SwitchCallable initializer = new SwitchCallable(this, 9);
        bindingLazy = Lazies.lazy(LazyMode.NONE, initializer);
        // The layout is inflated before getBinding is first called, so the binding finds the
        // inflated views.
        LayoutInflater.from(activity).inflate(R.layout.home_bottom_tab_view, this);
        TypedArray typedArray = activity.obtainStyledAttributes(null, StyleableAttrs.dividerAttrs, 0, 0);
        // 0 when the attribute is unset in the activity's theme.
        int resourceId = typedArray.getResourceId(0, 0);
        getBinding().tabIcon.setImageResource(resourceId);
        typedArray.recycle();
    }

    private final HomeBottomTabViewBinding getBinding() {
        Lazy bindingLazy = (Lazy) this.bindingLazy;
        return (HomeBottomTabViewBinding) bindingLazy.getValue();
    }

    public final void setIcon(int id) {
        getBinding().tabIcon.setImageResource(id);
    }

}
