package renvolix

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Where the story maker's material and swap guides point in the media list (MakeStoryBottomArea). */
object GuideUtil {
    /**
     * The item that the guide shows over: the given position when the list shows it whole, else the first
     * item that it shows whole; -1 when it shows none.
     */
    @JvmStatic
    fun findGuidePosition(recyclerView: RecyclerView, position: Int): Int {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return -1
        val first = manager.findFirstCompletelyVisibleItemPosition()
        if (first < 0) return -1
        val last = manager.findLastCompletelyVisibleItemPosition()
        return if (position in first..last) position else first
    }
}
