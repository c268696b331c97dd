package renvolix

/**
 * The owner of font downloads that SearchRecommendCoroutine.downloadAndStore reports to (the
 * font-download role of the merged InsCtx): the request ids whose result has not reached the
 * main thread yet, and the callback that gets (font file, error, request id) there.
 */
class FontDownloadOwner {
    @JvmField
    var callback: TriFunction<*, *, *, *>? = null

    @JvmField
    val pendingRequests = HashSet<Int>()
}
