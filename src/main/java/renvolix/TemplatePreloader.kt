package renvolix

import kotlinx.coroutines.Job

/**
 * The home template preload's process-wide state, which MainActivity.releaseResources cancels and
 * clears. Nothing in the first commit writes these fields.
 */
object TemplatePreloader {
    @JvmField var job: Job? = null
    @JvmField var pendingData: Any? = null
    @JvmField var callback: Any? = null
}
