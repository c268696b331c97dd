/*
 * Click listener bound to one tab: clicking the view it is set on selects that tab in its
 * TabLayout.
 */
package renvolix;

import com.google.android.material.tabs.TabLayout;
import android.view.View;

public final class CategoryClickListener implements View.OnClickListener {
    public final int kind;
    public final TabLayout.Tab callback;

    public CategoryClickListener(TabLayout.Tab callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(View it) {
        // Every kind selects the tab.
        callback.select();

    }
}
