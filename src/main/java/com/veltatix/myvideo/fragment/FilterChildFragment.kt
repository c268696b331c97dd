/*
 * Shows a horizontal strip of filter resources, with a "None" entry put in front, and tracks which
 * one is chosen by its name. The constructor stores the list, the selected name, a progress ratio,
 * the editor flag and the parent listener. initData then fills the adapter, and updateSelection
 * highlights the chosen filter, scrolls to it and, in editor mode, sets the seek bar for it. Taps
 * reach onItemSelected, which updates the name, notifies the parent listener and logs the pick.
 * Fully visible filters are logged on resume and whenever scrolling stops.
 */
package com.veltatix.myvideo.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veltatix.base.model.BaseFragment
import com.veltatix.base.view.decoration.ItemDecoration
import com.veltatix.myvideo.view.MYSeekBarView
import com.garrilia.story.android.R
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.bean.Resource
import com.garrilia.story.bean.emptyResource
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logShow
import renvolix.ActionDispatcher
import renvolix.DensityUtils
import renvolix.FilterListHelper

class FilterChildFragment() : BaseFragment() {

    companion object {
        @JvmField val debug = AppConfig.DEBUG
        /**
         * filterTag is empty unless AppConfig.DEBUG is set.
         */
        @JvmField val filterTag: String = if (debug) "filter_c" else ""
    }

    private var recyclerView: RecyclerView? = null
    @JvmField var seekBarView: MYSeekBarView? = null
    @JvmField var listHelper: FilterListHelper? = null
    val adapter by lazy { FilterAdapter() }

    /**
     * Holds the constructor's resources and, after initData, the "None" entry at index 0, so its
     * indexes line up with the adapter's.
     */
    @JvmField val data = ArrayList<Resource>()
    /**
     * Matched against Resource.name; the default "None" selects the prepended entry.
     */
    @JvmField var selectedName: String? = "None"
    /**
     * Fraction of the seek bar span that updateSelection applies.
     */
    @JvmField var progressRatio = 1f
    @JvmField var editorMode = false
    private var sourceTag: String? = null
    @JvmField var parentListener: FilterParentFragment.FilterSelectListener? = null

    constructor(
        list: List<Resource>?,
        selected: String?,
        ratio: Float,
        editorFlag: Boolean,
        tag: String?,
        listener: FilterParentFragment.FilterSelectListener?
    ) : this() {
        // With a null or empty list every field keeps its default, so the fragment shows only
        // "None", is not in editor mode and has no listener.
        if (list?.isNotEmpty() == true) {
            data.addAll(list)
            selectedName = selected
            progressRatio = ratio
            editorMode = editorFlag
            parentListener = listener
            sourceTag = tag
        }
    }

    override fun getLayoutId() = R.layout.fragment_child_filter

    override fun initData() {
        val noLabel = context?.resources?.getString(R.string.no).orEmpty()
        val noneItem = emptyResource("None", noLabel)
        // Prepending keeps "None" at position 0, which updateSelection relies on when it treats
        // position > 0 as a real filter.
        data.add(0, noneItem)
        adapter.apply {
            resources.clear()
            resources.addAll(data)
            notifyDataSetChanged()
        }
        updateSelection()
    }

    override fun onLazyLoad() {}

    override fun initView(root: View) {
        recyclerView = root.findViewById(R.id.recyclerView_filter)
        seekBarView = root.findViewById(R.id.view_seek_bar)
        seekBarView?.setStartTextVisible(false)
        seekBarView?.setEndTextVisible(false)
        if (!editorMode) {
            seekBarView?.setVisibility(View.GONE)
        }
        recyclerView?.apply {
            adapter = this@FilterChildFragment.adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(ItemDecoration(DensityUtils.dpToPx(3f), DensityUtils.dpToPx(3f)))
            addOnScrollListener(ScrollStateListener(this@FilterChildFragment))
        }
        adapter.apply {
            itemListener = ActionDispatcher(this@FilterChildFragment, 3)
        }
        seekBarView?.setListener(FilterChildSeekListener(this))
    }

    /**
     * Logs each fully visible filter except "None", tagged "editor" or "template" by mode; does
     * nothing unless the fragment is added and resumed.
     */
    fun reportVisibleItems() {
        if (!isAdded || !isResumed) return
        val lm = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val first = lm!!.findFirstCompletelyVisibleItemPosition()
        val last = lm; val visibleLast = last.findLastCompletelyVisibleItemPosition()
        val currentData = data

        // When no item is fully visible the layout manager returns negative positions, so this
        // check skips the loop; it also keeps the last index inside data.
        if (first in 0..visibleLast && visibleLast < currentData.size) {
            for (i in first..visibleLast) {
                if (i < currentData.size) {
                    val item = currentData.getOrNull(i)
                    if (item != null && item.name != "None") {
                        val suffix = if (editorMode) "editor" else "template"
                        logShow("pg_filter", suffix, item.name)
                    }
                }
            }
        }
    }

    /**
     * Finds the first adapter entry whose name equals selectedName, or -1 if none matches, then
     * redraws the old and new rows. Example: entries ["None","A","B"] with "B" selected give
     * position 2; in editor mode with ratio 0.5 and a seek bar from 0 to 100, the progress becomes
     * 50.
     */
    fun updateSelection() {
        var position = 0
        if (adapter.resources.size > 0) {
            val name = selectedName
            position = adapter.resources.mapIndexedNotNull { index, res ->
                if (name == (res as Resource).name) index else null
            }.firstOrNull() ?: -1
            val previous = adapter.selectedPosition
            adapter.selectedPosition = position
            adapter.notifyItemChanged(previous)
            adapter.notifyItemChanged(adapter.selectedPosition)
            if (position >= 0) {
                recyclerView?.smoothScrollToPosition(position)
            }
        }
        // Position 0 is "None" and -1 is no match, so neither shows the seek bar; an empty adapter
        // leaves position at 0 and also skips it.
        if (editorMode && position > 0) {
            seekBarView?.setVisibility(View.VISIBLE)
            val ratio = progressRatio
            seekBarView?.apply {
                val span = maxProgress - minProgress
                setSeekProgress((ratio * span).toInt())
            }
        }
    }

    fun onItemSelected(item: Resource, position: Int) {
        selectedName = item.name
        recyclerView?.smoothScrollToPosition(position)
        parentListener?.onFilterSelected(item)

        if (editorMode) {
            val isNone = item.name == "None"
            // INVISIBLE rather than GONE keeps the bar's space in the layout when "None" is
            // picked.
            val vis = if (isNone) View.INVISIBLE else View.VISIBLE
            seekBarView?.visibility = vis

            // Each new pick resets the bar to the full span and ignores progressRatio.
            seekBarView?.apply {
                val prog = (maxProgress - minProgress)
                setSeekProgress(prog.toInt())
            }
        }

        // Picks of "None" are not logged; the last argument carries whether the resource is paid.
        if (item.name != "None") {
            logClick(
                "cl_filter_select",
                if (editorMode) "editor" else "template",
                null,
                item.name,
                null,
                null,
                null,
                null,
                null,
                item.isPayed.toString()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Report the filters on screen once the list has been laid out.
        recyclerView?.post { reportVisibleItems() }
    }

    /**
     * Acts only on the idle state: once scrolling stops, it logs the visible filters and a slide
     * event that carries sourceTag.
     */
    private class ScrollStateListener(private val owner: FilterChildFragment) :
        RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            var handled = newState
            if (handled == RecyclerView.SCROLL_STATE_IDLE) {
                owner.reportVisibleItems()
                val suffix = if (owner.editorMode) "editor" else "template"
                logClick("cl_filter_slide", suffix, owner.sourceTag)
            }
        }

    }
}
