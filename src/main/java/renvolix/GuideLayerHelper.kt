package renvolix

import android.app.Activity
import android.view.View

/**
 * A screen's guide layer (AlbumSelectActivity): shows the layer view that layerPoint gives for the
 * activity on refreshGuideLayer, and hides it on release.
 */
class GuideLayerHelper(private val activity: Activity) {
    var layerPoint: ((Activity) -> View?)? = null
    private var layer: View? = null

    fun refreshGuideLayer() {
        val view = layerPoint?.invoke(activity) ?: return
        layer = view
        view.visibility = View.VISIBLE
    }

    fun release() {
        layer?.visibility = View.GONE
        layer = null
    }
}
