/*
 * Drives the search start screen with two kinds of rows: a search-history row for a SearchHistory
 * item and a hot-word row for a List item. Each row holds a nested RecyclerView with its own
 * adapter. Taps in those nested lists come back through small reference wrappers to
 * onKeywordClick. That method goes from owner's fragment to SearchActivity to fill the query, hide
 * the keyboard and run the search. The hot-word list uses a flexbox manager cut to two lines.
 */
package com.garrilia.story.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager
import com.garrilia.story.activity.SearchActivity
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.LayoutSearchHistoryBinding
import com.garrilia.story.bean.SearchHistory
import com.garrilia.story.fragment.SearchMainFragment
import com.garrilia.story.statistics.logClick
import com.garrilia.story.zennovik.widget.GridItemDecoration
import renvolix.ClickDispatchListener
import renvolix.DensityUtils
import renvolix.LogUtils
import renvolix.HistoryItemCallback

class SearchHistoryAndHotWordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When null, keyword taps do nothing and log nothing.
     */
    var owner: HistoryItemCallback? = null
    val items: ArrayList<Any> = arrayListOf()

    companion object {
        private const val TYPE_HISTORY = 0
    }

    /**
     * Returns null outside 0 until size, so callers do not need to check bounds.
     */
    fun getItem(position: Int): Any? {
        return if (position in 0 until items.size) items[position] else null
    }

    /**
     * Type 0 means a history tag. Any other value is treated as a trending word.
     */
    fun onKeywordClick(type: Int, keyword: String) {
        val clickListener = owner ?: return
        val eventName: String
        val source: String
        if (type == 0) {
            eventName = "cl_history_tag"
            source = "history_tag"
        } else {
            eventName = "cl_trending"
            source = "trending"
        }
        // owner.fragment must be a SearchMainFragment. If its host is null, no search runs, but
        // the click is still logged.
        val searchCallback = (clickListener.fragment as SearchMainFragment).host
        if (searchCallback != null) {
            val activity = searchCallback.target as SearchActivity
            activity.setQueryText(keyword)
            activity.hideKeyboard(activity.getBinding().searchEtInput)
            activity.performSearch(keyword, source)
        }
        logClick(eventName)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item is SearchHistory -> TYPE_HISTORY
            item is List<*> -> 1
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_HISTORY gets a hot-word row.
        return if (viewType == TYPE_HISTORY)
            HistoryHolder(LogUtils.inflate(parent, R.layout.layout_search_history, parent, false))
        else
            HotWordHolder(LogUtils.inflate(parent, R.layout.layout_search_hot_word, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position with no item leaves the holder as it was.
        val data = getItem(position) ?: return
        if (holder is HistoryHolder) {
            val history = data as SearchHistory
            val historyAdapter = holder.historyAdapter
            historyAdapter.historyClickListener = SearchAdapterRef(this)
            // Listeners are set again on every bind, so a recycled holder always calls back into
            // this adapter. The delete icon shows only when there are keywords.
            LayoutSearchHistoryBinding.bind(holder.itemView).ivDel.setOnClickListener(ClickDispatchListener(this, 29))
            LayoutSearchHistoryBinding.bind(holder.itemView).ivDel.visibility = if (history.keywords.isNotEmpty()) View.VISIBLE else View.GONE
            val keywords = history.keywords
            // Clears the records and then adds all keywords, so the nested list always matches
            // this item exactly, including when it is empty.
            historyAdapter.records.clear()
            historyAdapter.records.addAll(keywords)
            historyAdapter.notifyDataSetChanged()
        } else if (holder is HotWordHolder) {
            val hotWordAdapter = holder.hotWordAdapter
            hotWordAdapter.hotWordClickListener = HotWordAdapterRef(this)
            hotWordAdapter.hotWords.clear()
            // The item is cast to List<String> without checking its element type.
            hotWordAdapter.hotWords.addAll(data as List<String>)
            hotWordAdapter.notifyDataSetChanged()
        }
    }

    inner class HistoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each holder has its own nested adapter. Only its data is replaced when the holder is
         * bound.
         */
        val historyAdapter = SearchHistoryAdapter()

        init {
            itemView.findViewById<RecyclerView>(R.id.recycler_history).apply {
                this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = historyAdapter
            }
        }
    }

    inner class HotWordHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.recycler_hot_word)!!
        val hotWordAdapter = SearchHotWordAdapter()

        init {
            recyclerView.apply {
                layoutManager = MaxLineFlexBoxManager(itemView.context).apply {
                    this.setupLayout()
                    // Set after construction, so it overrides the limit taken over in setupLayout. Hot
                    // words show at most two rows.
                    this.maxLines = 2
                }
                adapter = hotWordAdapter
                addItemDecoration(
                    GridItemDecoration(
                        ContextCompat.getColor(context, R.color.transparent),
                        DensityUtils.dpToPx(9.0f),
                        DensityUtils.dpToPx(12.0f)
                    )
                )
                // This listener runs on every global layout of the hot-word list and keeps a
                // reference to this holder.
                viewTreeObserver.addOnGlobalLayoutListener(HotWordLayoutListener(this@HotWordHolder))
            }
        }
    }

    /**
     * Applies a line limit by trimming the computed flex lines, so the base manager lays out
     * everything and only the extra lines are dropped afterwards.
     */
    class MaxLineFlexBoxManager(context: Context) : FlexboxLayoutManager(context) {
        /**
         * -1 means no limit, and so does any value of 0 or below, because trimming only happens
         * when the limit is above zero.
         */
        var maxLines: Int = -1

        fun setupLayout() {
            // Take over the base manager's line limit and let it lay out every line.
            maxLines = maxLine
            // When the base limit is already -1, nothing changes and no new layout is requested.
            if (maxLines != -1) {
                maxLine = -1
                requestLayout()
            }
        }

        /**
         * Removes lines past the limit from the returned list in place. For example, 5 lines with
         * a limit of 2 clears subList(2, 5) and leaves 2.
         */
        override fun getFlexLinesInternal(): List<FlexLine> {
            val lines = super.getFlexLinesInternal()
            val originSize = lines.size
            if (maxLines > 0 && originSize > maxLines) {
                lines.subList(maxLines, originSize).clear()
            }
            return lines
        }
    }
}
