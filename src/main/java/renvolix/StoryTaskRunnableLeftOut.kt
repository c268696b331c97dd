// StoryTaskRunnable's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's StoryTaskRunnable.kt, with the lines that enclose them; the fields and constructors that
// they read are StoryTaskRunnable's, which keeps its other roles. Left out of the build.
package renvolix

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.ironsource.H
import com.ironsource.T0
import com.garrilia.story.widget.CircleProgressBar
import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.LoadResult
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.ads.core.domain.LegacyLoadUseCase
import com.unity3d.ads.core.domain.attribution.AndroidAttribution

class StoryTaskRunnableLeftOut : ZeroArgFunction {
    override fun invoke(): Any? {
        when (caseId) {
            0 -> // hide the progress bar once the lifecycle has been created
                run {
                    val completion = target as Lifecycle
                    val view = payload as CircleProgressBar
                    // Before CREATED nothing happens and nothing retries, so the bar stays
                    // visible.
                    if (completion.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        view.visibility = View.GONE
                    }
                }
            2 ->
                return AndroidAttribution.a(
                    target as AndroidAttribution,
                    payload as Context
                )
            8 ->
                return CommonInitAwaitingGetHeaderBiddingToken.a(
                    target as CommonInitAwaitingGetHeaderBiddingToken,
                    payload as String
                )
            11 ->
                return H.b(
                    target as T0,
                    payload as H
                )
            12 ->
                return LegacyLoadUseCase.b(target as LegacyLoadUseCase, payload as AdObject)
            13 ->
                return LegacyLoadUseCase.a(target as LegacyLoadUseCase, payload as LoadResult.Failure)
            18 ->
                return MaxAdRevenueListener.b(
                    target as MaxAdRevenueListener,
                    payload as Bundle
                )
        }
    }
}
