// Stand-in for the XPopup popup library's bottom popup that hosts an app layout (not served; it
// came along flattened into renvolix): a BottomPopup showing the subclass's getImplLayoutId.
package renvolix;

import android.content.Context;

public abstract class BottomPopupHost extends BottomPopup {
    public BottomPopupHost(Context context) {
        super(context);
    }
}
