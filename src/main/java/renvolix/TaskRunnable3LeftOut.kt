// TaskRunnable3's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's TaskRunnable3.kt, with the lines that enclose them; the fields and constructors that
// they read are TaskRunnable3's, which keeps its other roles. Left out of the build.
package renvolix

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.Timebase
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.video.VideoCapture
import androidx.camera.video.impl.VideoCaptureConfig
import androidx.lifecycle.Lifecycle
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.mediation.MaxAdFormat
import com.applovin.sdk.AppLovinAd
import com.ironsource.zb
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest

    @JvmField val target: Any?,
    @JvmField val key: Any?,
    @JvmField val holder: Any?,
    @JvmField val lock: Any?,
    @JvmField val condition: Any?,
    @JvmField val taskType: Int
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (taskType) {
            0 -> {
                target as EventServiceImpl?
                key as String?
                holder as Map<String, String>?
                lock as Map<String, String>?
                condition as Map<String, String>?
                EventServiceImpl.b(target, key, holder, lock, condition)
            }
            1 -> {
                target as MediationServiceImpl?
                key as com.applovin.impl.g3?
                holder as Map<String, Any>?
                lock as Map<String, Any>?
                condition as Activity?
                MediationServiceImpl.c(target, key, holder, lock, condition)
            }
            3 -> {
                target as VideoCapture<*>?
                key as SurfaceEdge?
                holder as CameraInternal?
                lock as VideoCaptureConfig<*>?
                condition as Timebase?
                VideoCapture.g(target, key, holder, lock, condition)
            }
            4 -> {
                target as com.applovin.impl.f1?
                key as View?
                holder as FrameLayout?
                lock as ViewTreeObserver?
                condition as GlobalLayoutHandler?
                com.applovin.impl.f1.a(target, key, holder, lock, condition)
            }
            5 -> {
                target as com.applovin.impl.l6?
                key as String?
                holder as com.applovin.impl.c3?
                lock as Activity?
                condition as MaxAdFormat?
                com.applovin.impl.l6.e(target, key, holder, lock, condition)
            }
            6 -> {
                target as com.applovin.impl.r2?
                key as Lifecycle?
                holder as AppLovinAd?
                lock as ViewGroup?
                condition as Activity?
                com.applovin.impl.r2.f(target, key, holder, lock, condition)
            }
            7 -> {
                target as com.vungle.ads.internal.ui.view.n?
                key as String?
                holder as com.vungle.ads.internal.ui.x?
                lock as WebView?
                condition as Uri?
                com.vungle.ads.internal.ui.x.a(target, key, holder, lock, condition)
            }
            else -> {
                target as LevelPlayInitRequest?
                key as com.ironsource.ye?
                holder as Context?
                lock as com.ironsource.o5?
                condition as LevelPlayInitListener?
                zb.a.c(target, key, holder, lock, condition)
            }
        }
    }
}
