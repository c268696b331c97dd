// SwitchCallable's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's SwitchCallable.kt, with the lines that enclose them; the fields and constructors that
// they read are SwitchCallable's, which keeps its other roles. Left out of the build.
package renvolix

import android.graphics.RectF
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.room.SharedSQLiteStatement
import androidx.viewbinding.ViewBindings
import com.ironsource.Ub
import com.garrilia.story.adapter.TemplateFeedAdapter
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.ViewIconTextBinding
import com.garrilia.story.widget.TextIconView
import com.garrilia.story.widget.VideoShareIndicator
import com.garrilia.story.widget.ZennovikProgressView
import com.garrilia.story.widget.databinding.ViewSimpleHeadBinding
import com.garrilia.story.widget.refresh.SimpleHeader
import com.unity3d.ads.adplayer.WebViewAdPlayer
import com.unity3d.ads.core.data.datasource.UniversalRequestDataStoreProvider
import com.unity3d.services.ads.offerwall.OfferwallEvent

class SwitchCallableLeftOut(
    val target: Any?,
    val case: Int,
) : ZeroArgFunction {
    override operator fun invoke(): Any? {
        return when(case) {
            0->{
                SharedSQLiteStatement.a(target as SharedSQLiteStatement)
            }

            1->{
            run nb@{
                target as SimpleHeader
                // missingId is updated before each lookup, so the report names the first child
                // that was not found.
                var missingId = R.id.ali_header_arrow
                ViewBindings.findChildViewById<ImageView>(target, R.id.ali_header_arrow)?.let { arrow ->
                    missingId = R.id.ali_header_progressbar
                    ViewBindings.findChildViewById<ProgressBar>(target, R.id.ali_header_progressbar)?.let { progressbar ->
                        return@nb ViewSimpleHeadBinding(target,arrow,progressbar)
                    }
                }
                // Reports the missing view and returns null in place of a binding.
                ErrorReporter.report("Missing required view with ID: ".plus(target.resources.getResourceName(missingId)))
                null
            }
            }

            12->{
            run nb@{
                target as TemplateFeedAdapter
                val activity = target.context
                val settings = PlayerSettings()
                val appContext = activity?.applicationContext
                val forward = DataSourceProvider(DataSourceBuilder(appContext).build())
                val vc = ExoSourceManager.obtainCache(activity)
                // This case returns the built ConfigKey, not Unit.
                ConfigKey(appContext, forward, settings, vc)
            }
            }

            15->{
            run nb@{
                target as TextIconView
                // Same first-missing-child reporting as the header binding. A null return means a
                // lookup failed.
                var missingId = R.id.img_use
                ViewBindings.findChildViewById<ImageView>(target, R.id.img_use)?.let { imgUse ->
                    missingId = R.id.tv_use
                    ViewBindings.findChildViewById<TextView>(target, R.id.tv_use)?.let { tvUse ->
                        return@nb ViewIconTextBinding(target,imgUse,tvUse)
                    }
                }
                ErrorReporter.report("Missing required view with ID: ".plus(target.resources.getResourceName(missingId)))
                null
            }
            }


            16->{
                Ub.a1(target as Ub)
            }

            17->{
                UniversalRequestDataStoreProvider.a(target as UniversalRequestDataStoreProvider)
            }

            21->{
            run nb@{
                target as VideoShareIndicator
                val margin = target.indicatorTopMargin
                    // Only the bottom inset is non-zero and equals the indicator's top margin.
                    RectF(0f, 0f, 0f, margin)
            }
            }

            22->{
            run nb@{
                target as ZennovikProgressView
                // Returns a color int, not Unit.
                target.resources.getColor(R.color.common_single_use_purple)
            }
            }
            23->{
                WebViewAdPlayer.f(target as OfferwallEvent)
            }

        }
    }
}
