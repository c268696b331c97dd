// Stand-in for the XPopup popup library's centre dialog popup (not served; it came along flattened
// into renvolix): a BasePopup whose layout sits in the middle of the window.
package renvolix;

import android.content.Context;

public abstract class BaseDialogView extends BasePopup {
    public BaseDialogView(Context context) {
        super(context);
    }
}
