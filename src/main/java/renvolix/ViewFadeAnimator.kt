/*
 * Raises view.fanScale in ten steps from 0.1 to 1.0, waiting 15 ms before each invalidate.
 */
package renvolix

import kotlinx.coroutines.delay

class ViewFadeAnimator(view: ShareFanView) {
    private val view: ShareFanView = view

    suspend operator fun invoke() {
        repeat(10) { frame ->
            view.fanScale = (frame + 1).toFloat() / 10F
            delay(15L)
            view.invalidate()
        }
    }
}
