package renvolix

import kotlinx.coroutines.CoroutineScope

/**
 * The home feed's process-wide request state, which MainActivity.releaseResources clears when the
 * home screen goes away. Nothing in the first commit writes these fields.
 */
object HomeFeedState {
    @JvmField var currentRequest: Any? = null
    @JvmField var scope: CoroutineScope? = null
    @JvmField var cachedResult: Any? = null
    @JvmField var selectedIndex: Int = -1
}
