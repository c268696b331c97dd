package renvolix

import android.content.Context
import android.os.SystemClock
import com.veltatix.myvideo.fragment.FilterAdapter
import com.garrilia.story.transition.TransitionManager
import com.garrilia.story.album.loader.AlbumCollection
import com.garrilia.story.album.select.AlbumSelectActivity
import com.garrilia.story.statistics.logClick

/**
 * kind picks what invoke returns. Other values give Unit (9, the billing manager's lazy
 * instance, is BillingManager2's own initializer).
 */
class ServiceSupplier(@JvmField val kind: Int) : ZeroArgFunction<Any> {

    override fun invoke(): Any? = when (kind) {
        2 ->  Unit
        3 -> {
            AlbumSelectActivity.sGuideShowing = true
            Unit
        }
        4 ->  AlbumCollection()
        5 -> {
            // The elapsed time is read but its value is discarded.
            SystemClock.elapsedRealtime()
            // Forced to at least 1, so a zero or negative config value becomes 1. The default is
            // 30.
            maxOf(ExperimentConfig.getInt("JgFE8T", 30), 1)
        }
        10 -> CoroutineScopes.createDefaultScope()
        12 -> {
            logClick("cl_off")
            Unit
        }
        13 -> {
            SystemClock.elapsedRealtime()
            // A null config value falls back to the same default as the missing case.
            ExperimentConfig.getString("4GOhOzk", "#Zennovik") ?: "#Zennovik"
        }
        14 -> {
            // Effects of all groups are merged into one list, in group order.
            TransitionManager.INSTANCE.getCategories().flatMap {
                TransitionManager.INSTANCE.getTransitionsByCategory(it.label)
            }
        }
        15 -> FilterAdapter()
        16 -> {
            val appContext = AppHolder.instance.context
            val loadControl = com.google.android.exoplayer2.DefaultLoadControl()
            var context: Context? = null
            // With no app context, null is passed on to the key, and the bandwidth meter takes the
            // holder's application. The cache lookup still receives the raw context.
            if (appContext != null) {
                context = appContext.applicationContext
            }
            val config = com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.Builder(context ?: AppHolder.instance.context).build()
            val handle = ForwardingHandle(config)
            val cache = ExoSourceManager.obtainCache(AppHolder.instance.context)
            ConfigKey(context, handle, loadControl, cache)
        }
        19 -> Unit
        20 -> Unit
        else -> Unit
    }
}
