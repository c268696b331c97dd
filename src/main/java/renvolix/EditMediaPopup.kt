package renvolix

import android.app.Activity
import android.widget.PopupWindow
import android.widget.TextView

/**
 * The make-story screen's edit popup (replace / crop) for the selected media item. MakeStoryBottomArea
 * builds one, keeps it in [instance] and [popupWindow], and sets [listener] to the item's action on
 * each tap.
 */
class EditMediaPopup {
    var activity: Activity? = null
    var popup: PopupWindow? = null
    var cropView: TextView? = null
    var replaceView: TextView? = null
    var listener: Any? = null

    companion object {
        @JvmField
        var instance: EditMediaPopup? = null

        @JvmField
        var popupWindow: PopupWindow? = null
    }
}
