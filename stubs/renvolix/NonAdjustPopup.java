// Stand-in for the XPopup popup library's popup at a fixed position, which the keyboard does not move
// (not served; it came along flattened into renvolix): StyleConfig tells it apart
// (ImageScaleType.NON_ADJUST); shown as a BasePopup.
package renvolix;

import android.content.Context;

public abstract class NonAdjustPopup extends BasePopup {
    public NonAdjustPopup(Context context) {
        super(context);
    }
}
