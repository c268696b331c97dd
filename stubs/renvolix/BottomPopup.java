// Stand-in for the XPopup popup library's bottom popup (not served; it came along flattened into
// renvolix): a BasePopup whose layout sits at the bottom of the window.
package renvolix;

import android.content.Context;
import android.view.Gravity;

public abstract class BottomPopup extends BasePopup {
    public BottomPopup(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
