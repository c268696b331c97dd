/*
 * Bottom panel with a tab row above a pager of fragments, reused for several editor panel types
 * and an optional caption input. show sets heights and visible parts from the type and caption
 * flag, appends the given fragments and rebuilds the tabs. It then reuses or creates the pager
 * adapter, animates in and tells the ViewStateListener. hide reverses this by removing each held
 * fragment through the FragmentManager and detaching the adapter. setFragmentManager must be
 * called before the first show, because the lateinit field is read there when the adapter is
 * created.
 */
package com.veltatix.myvideo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import com.veltatix.base.view.CustomViewPager
import com.veltatix.myvideo.fragment.FilterParentFragment
import com.garrilia.story.android.R
import com.garrilia.story.statistics.logShow
import renvolix.ClickDispatcher2
import renvolix.DensityUtils
import com.veltatix.base.utils.KeyboardUtils
import renvolix.MultiBottomTabListener
import renvolix.MultiCallbackHolder
import renvolix.TabPagerAdapter
import renvolix.TouchListener

/**
 * 多类型的底部弹出view.
 */
class MYMultiBottomView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0) {

    private val ivConfirm: ImageView
    private val tabLayout: TabLayout
    private val viewPager: CustomViewPager
    private val ivDelete: ImageView

    private val rlConfirm: FrameLayout
    private val ivConfirmAndNext: ImageView
    private val et: EditText
    private val llMenu: LinearLayout
    private val tvContent: TextView
    private val rlMenu: View
    private val divide: View

    /**
     * Panel type from the last show call, reported to ViewStateListener and returned by getType.
     */
    private var type = 0
    /**
     * Fragments appended by show and emptied only by hide.
     */
    private val fragments = ArrayList<Fragment>()
    var multiBottomEventListener: MultiBottomEventListener? = null
    private var viewStateListener: ViewStateListener? = null

    private lateinit var fragmentManager: FragmentManager
    var pagerAdapter: TabPagerAdapter? = null

    interface ViewStateListener {
        fun onHide(type: Int)
        fun onShow(type: Int)
    }

    interface MultiBottomEventListener {
        fun onTabSelect(position: Int)
        fun onTabReSelect(position: Int)
        fun onConfirm()
        fun onConfirmAndNext(productName: String?, content: String?)
        fun onDeleteSticker()
        fun onContentDelete()
    }

    /**
     * 显示view.
     *
     * @param titles        tab标题
     * @param subFragments  子fragment
     * @param pagerPosition viewpager显示的位置
     */
    fun show(
            titles: Array<String?>?, subFragments: ArrayList<Fragment>, pagerPosition: Int, type_: Int,
            caption: Boolean,
    ) {
        var hadBottomTab = false
        // Without a caption the panel is 261dp and the pager 44dp shorter, 217dp; the type branch
        // below may override both heights.
        if (!caption) {
            rlConfirm.visibility = GONE
            ivConfirm.visibility = VISIBLE
            val height = DensityUtils.dpToPx(261f)
            setContainerHeights(height, height - DensityUtils.dpToPx(44f))

        } else {
            rlConfirm.visibility = VISIBLE
            ivConfirm.visibility = VISIBLE
        }
        et.visibility = if (caption) VISIBLE else GONE
        if (caption) {
            // The caption field is shown and the keyboard raised only in caption mode.
            KeyboardUtils.showKeyboardForView(et, 1)
        }
        ivDelete.visibility = GONE
        // Types 2, 7, 5 and 8 hide the menu row and divider and give the pager the whole height:
        // 190dp for 5 and 8, 261dp for 2 and 7. Other types keep the menu row and leave the
        // heights as set above.
        if (type_ == 2 || type_ == 7 || type_ == 5 || type_ == 8) {
            rlMenu.visibility = GONE
            divide.visibility = GONE
            var height = DensityUtils.dpToPx(261f)
            if (type_ == 5 || type_ == 8) {
                height = DensityUtils.dpToPx(190f)
            }
            setContainerHeights(height, height)
            hadBottomTab = false
        } else {
            hadBottomTab = true
            rlMenu.visibility = VISIBLE
            divide.visibility = VISIBLE
        }
        // Only types 2, 3, 5 and 7 map to a tag; any other type, 8 included, logs no show event.
        var tag = ""
        type = type_
        when (type_) {
            2 -> tag = "sticker"
            3 -> tag = "caption"
            5 -> tag = "transition"
            7 -> tag = "effect"
        }
        if (tag.length > 0) {
            logShow("editor_bottom_view", null, null, null, null, tag)
        }

        fragments.addAll(subFragments)
        // Tabs are rebuilt from titles on every show; a null array leaves the tab row empty.
        tabLayout.removeAllTabs()
        if (titles != null) {
            for (title in titles) {
                val tab = tabLayout.newTab()
                tab.text = title
                tabLayout.addTab(tab)
            }
        }
        // The adapter is created once and kept across hide, which only detaches it from the pager.
        if (null == pagerAdapter) {
            pagerAdapter = TabPagerAdapter(this, fragmentManager)
        }
        // Receives true only when the menu row is visible.
        viewPager.setScanScroll(hadBottomTab)
        viewPager.adapter = pagerAdapter
        viewPager.currentItem = pagerPosition
        // A limit equal to the page count keeps every fragment page alive while the panel is open.
        viewPager.offscreenPageLimit = fragments.size
        val anim = AnimationUtils.loadAnimation(getContext(), R.anim.view_enter_250)
        animation = anim
        visibility = VISIBLE

        if (viewStateListener != null) {
            viewStateListener!!.onShow(type)
        }
    }

    /**
     * 隐藏view.
     */
    fun hide() {
        // Does nothing if the panel is already hidden.
        if (isShowing) {
            val anim = AnimationUtils.loadAnimation(getContext(), R.anim.view_exit_250)
            animation = anim
            visibility = GONE
            et.setText("")
            KeyboardUtils.hideKeyboard(et)
            // Removes from the front until the list is empty; a FilterParentFragment first clears
            // its own fragments. removeAt sits outside the try, so a failed transaction is printed
            // and the loop still moves on instead of retrying the same fragment forever.
            while (fragments.size > 0) {
                val fragment = fragments[0]
                if (fragment is FilterParentFragment) {
                    fragment.clearFragments()
                }
                try {
                    val ts = fragmentManager.beginTransaction()
                    ts.remove(fragment)
                    // Runs the removal at once and does not throw if the fragment manager has
                    // already saved its state.
                    ts.commitNowAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                fragments.removeAt(0)
            }

            viewPager.adapter = null
            if (viewStateListener != null) {
                viewStateListener!!.onHide(type)
            }
        }
    }

    val isShowing: Boolean
        /**
         * @return true:控件展示
         */
        get() {
            return visibility == VISIBLE
        }

    /**
     * Sets the menu container and pager heights in pixels; both views must carry LinearLayout
     * params, or the casts throw.
     */
    private fun setContainerHeights(llHeight: Int, paperHeight: Int) {
        val ll: LayoutParams = llMenu.getLayoutParams() as LayoutParams
        ll.height = llHeight
        llMenu.setLayoutParams(ll)
        val vp: LayoutParams = viewPager.getLayoutParams() as LayoutParams
        vp.height = paperHeight
        viewPager.setLayoutParams(vp)
    }

    /**
     * 设置edittext 的内容.
     */
    fun setEditText(text: String) {
        et.setText(text)
        et.setSelection(et.text.length)
    }

    /**
     * Returns null for positions outside the fragments list; once an adapter exists, the fragment
     * is fetched through its getItem instead of the list.
     */
    fun getFragmentAt(pos: Int): Fragment? {
        if (pos < 0 || pos >= fragments.size) {
            return null
        }
        return if (pagerAdapter == null) {
            fragments.get(pos)
        } else {
            pagerAdapter!!.getItem(pos)
        }
    }

    /**
     * Resolves the pager's current page through getFragmentAt, so it is null while no fragments
     * are held.
     */
    val selectedFragment: Fragment?
        /**
         * 获得当前选择的fragment
         */
        get() {
            return getFragmentAt(viewPager.currentItem)
        }


    fun getType(): Int {
        return type
    }


    /**
     * 设置键盘的高度.
     */
    fun setKeyboardHeight(height: Int) {
        // The container gets 94dp on top of the keyboard height, while the pager matches the
        // keyboard. Example: if dpToPx(94f) gives 282px and the keyboard is 800px, the container
        // becomes 1082px and the pager 800px.
        val spHeight = DensityUtils.dpToPx(94f)
        setContainerHeights(spHeight + height, height)
    }


    fun setOnViewStateListener(listener: ViewStateListener?) {
        viewStateListener = listener
    }

    fun setMultiBottomEventListener(listener: MultiBottomEventListener?) {
        multiBottomEventListener = listener
    }

    /**
     * 设置fragmentManager.
     */
    fun setFragmentManager(manager: FragmentManager) {
        fragmentManager = manager
    }

    init {
        orientation = VERTICAL
        // Inflates the panel's layout into this view; each findViewById result is asserted
        // non-null, so a missing id throws here.
        LayoutInflater.from(context).inflate(R.layout.layout_multi_bottom_view, this)
        ivConfirm = findViewById<ImageView>(R.id.iv_confirm)!!
        tabLayout = findViewById<TabLayout>(R.id.tab_layout)!!
        viewPager = findViewById<CustomViewPager>(R.id.viewPager)!!
        ivDelete = findViewById<ImageView>(R.id.iv_delete)!!
        rlConfirm = findViewById<FrameLayout>(R.id.fl_bottom_confirm)!!
        ivConfirmAndNext = findViewById<ImageView>(R.id.iv_bottom_confirm)!!
        et = findViewById<EditText>(R.id.et_caption_input)!!
        llMenu = findViewById<LinearLayout>(R.id.ll_top_menu)!!
        tvContent = findViewById<TextView>(R.id.tv_content)!!
        rlMenu = findViewById<View>(R.id.rl_menu_container)!!
        divide = findViewById<View>(R.id.menu_divide)!!
        // Touch, tab, page, click and text events go to helper objects that receive this view.
        setOnTouchListener(TouchListener(this, 2))
        tabLayout.addOnTabSelectedListener(MultiBottomTabListener(this))
        rlMenu.setOnClickListener(ClickDispatcher2(this, 12))

        viewPager.setOnPageChangeListener(MultiCallbackHolder(this))
        ivConfirm.setOnClickListener(ConfirmClickListener(this))
        ivConfirmAndNext.setOnClickListener(BottomConfirmClickListener(this))
        ivDelete.setOnClickListener(DeleteClickListener(this))
        et.addTextChangedListener(CaptionTextWatcher(this))

    }
}
