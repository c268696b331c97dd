package renvolix;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup window that PopupHelperBuilder sets up: its content (contentView, else layoutId
 * inflated), outside touch and clipping, the alpha that its activity's window takes while it shows
 * (backgroundAlpha), and onDismissListener, which gets each tap on a view of the content that has an
 * id and no click listener of its own. create() fills popupWindow and popupWidth.
 */
public final class PopupHelper {
    public final Context context;
    public float backgroundAlpha = 1.0F;
    public int layoutId;
    public View contentView;
    public ViewClickListener onDismissListener;
    public boolean outsideTouchable;
    public boolean clippingEnabled = true;
    public int popupWidth;
    public PopupWindow popupWindow;

    public PopupHelper(Context context) {
        this.context = context;
    }

    /** A tap on one of the popup's views. */
    public interface ViewClickListener {
        void onViewClick(PopupHelper helper, View view);
    }
}
