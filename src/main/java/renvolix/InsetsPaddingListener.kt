/*
 * Grows a view by the navigation bar's bottom inset, adding it to both a fixed height and a fixed
 * bottom padding, and passes the insets on unconsumed.
 */
package renvolix

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsPaddingListener(val basePadding: Int, val baseHeight: Int) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val navBar =
            insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        val params = v.layoutParams as ViewGroup.LayoutParams
        // The inset is added to the fixed base each time, so repeated inset passes don't
        // accumulate.
        params.height = baseHeight + navBar
        v.layoutParams = params
        val bottomPadding = basePadding + navBar
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottomPadding)
        return insets
    }
}
