/*
 * Forwards list item clicks: the optional delegate runs first, then ViewHelper.apply runs only
 * while both weakly held views are still alive.
 */
package renvolix;

import android.view.View;
import android.widget.AdapterView;

import java.lang.ref.WeakReference;

public final class ItemClickForwarder implements AdapterView.OnItemClickListener {
    public boolean handled;
    public ViewConfig target;
    public WeakReference listViewRef;
    // 可选：转发给原始的点击监听器
    public AdapterView.OnItemClickListener delegate;
    public WeakReference anchorRef;

    @Override
    public final void onItemClick(AdapterView listView, View itemView, int position, long id) {
        if (delegate != null) {
            delegate.onItemClick(listView, itemView, position, id);
        }
        // anchorRef and listViewRef must be set before the first click, since get is called on
        // both with no null check.
        View anchor = (View) anchorRef.get();
        AdapterView lv = (AdapterView) listViewRef.get();
        if (anchor != null && lv != null) {
            ViewHelper.apply(target, anchor, lv);
        }
    }
}
