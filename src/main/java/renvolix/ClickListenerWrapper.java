/*
 * Routes a long click by kind: kind 0 forwards it to a DragStartHelper, and any other kind passes
 * it to the static b method of com.applovin.impl.adview.b.
 */
package renvolix;

import android.view.View;

import androidx.core.view.DragStartHelper;

public final class ClickListenerWrapper implements View.OnLongClickListener {
    public final int kind;
    /**
     * Its type must match kind, or the cast in onLongClick throws ClassCastException.
     */
    public final Object target;

    public ClickListenerWrapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                return ((DragStartHelper) this.target).onLongClick(view);
            default:
                return com.applovin.impl.adview.b.b((com.applovin.impl.adview.b) this.target, view);
        }
    }
}
