/*
 * Nudges the share list: after a 500 ms pause it scrolls the recycler forward in equal steps every
 * 10 ms, then back by the same steps, with the sign flipped for right-to-left layouts.
 */
package renvolix

import android.view.View
import com.garrilia.story.widget.BottomShareView
import kotlinx.coroutines.delay

class BottomShareScrollJob(private val view: BottomShareView) {
    suspend fun scroll() {
        //拿到 binding
        val binding = view.binding
        delay(500)
        val mSpeedScrollStepPx = DensityUtils.dpToPx(64f)
        val duration = 800
        val delay = 10L
        val mCountNumber = (duration / delay).toInt()
        // 800 / 10 gives 80 ticks, and 192 px / 80 is 2 px by integer division; any smaller result
        // is raised to 2.
        val mStep = (mSpeedScrollStepPx / mCountNumber).coerceAtLeast(2)
        //左右布局
        val direction = if (binding.shareRecycler.layoutDirection == View.LAYOUT_DIRECTION_RTL) -1 else 1
        //先逐步向前滚动，再逐步滚回
        for (i in 1..mCountNumber) {
            delay(delay)
            binding.shareRecycler.scrollBy(
                mStep * direction,
                0
            )
        }
        for (i in 1..mCountNumber) {
            delay(delay)
            binding.shareRecycler.scrollBy(
                -mStep * direction,
                0
            )
        }
    }
}
