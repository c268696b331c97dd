package renvolix

/**
 * The owner of font downloads that SearchRecommendCoroutine.downloadAndStore reports to (the
 * font-download role of the merged InsCtx): the request ids whose result has not reached the
 * main thread yet.
 */
class FontDownloadOwner {
    @JvmField
    val pendingRequests = HashSet<Int>()
}
