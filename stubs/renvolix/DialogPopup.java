// Stand-in for the XPopup popup library's popup attached to another view (not served; it came along
// flattened into renvolix): StyleConfig tells it apart (ImageScaleType.DIALOG); shown as a BasePopup.
package renvolix;

import android.content.Context;

public abstract class DialogPopup extends BasePopup {
    public DialogPopup(Context context) {
        super(context);
    }
}
