// ResultSupplier's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's ResultSupplier.kt, with the lines that enclose them; the fields and constructors that
// they read are ResultSupplier's, which keeps its other roles. Left out of the build.
package renvolix

import android.graphics.Color
import android.graphics.Paint
import com.ironsource.Y7
import com.unity3d.ads.adplayer.WebViewAdPlayer
import com.unity3d.ads.core.domain.WebViewScreenCapture

class ResultSupplierLeftOut(val kind: Int) : ZeroArgFunction {
    override fun invoke(): Any {
        return when (kind) {
            15 -> Paint()
            16 -> Paint()
            // Returns an Int color, not a Paint.
            17 -> Color.parseColor("#313131")
            18 -> WebViewAdPlayer.g()
            19 -> WebViewScreenCapture.a()
            23 -> Y7.h()
            24 -> Y7.i()
            25 -> com.ironsource.k3.e()
            26 -> com.ironsource.k3.d()
            27 -> com.ironsource.ke.c()
            // Any kind above 28, and any negative kind, falls through to this last branch.
            28 -> System.currentTimeMillis()
            else -> com.ironsource.ve.d()
        }
    }
}
