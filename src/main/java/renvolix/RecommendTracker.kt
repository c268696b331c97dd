package renvolix

/**
 * Counts the fresh loads (first pages) of the template feeds, by feed type: the recommend feed
 * (type 5) counts one each time it starts again from its first page.
 */
object RecommendTracker {
    @JvmField
    val refreshCounts = HashMap<Int, Int>()

    @JvmStatic
    fun onRefresh(type: Int) {
        refreshCounts[type] = (refreshCounts[type] ?: 0) + 1
    }

    fun track(type: Int) = onRefresh(type)
}
