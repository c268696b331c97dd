package renvolix

/**
 * A job's completion handler that ignores how the job ended: AlbumSelectActivity's prepare task
 * is awaited through its Deferred, so its completion needs no handling of its own.
 */
class IgnoreCompletion(private val kind: Int) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
    }
}
