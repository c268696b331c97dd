/*
 * Shows the user's draft stories, lets them rename a draft, and opens a draft in the story editor.
 * Drafts come from the presenter via loadStoryData(2) into showStoryData, which switches between
 * the list and an empty state. Sticky MessageEvents arrive on the main thread while the fragment
 * is registered between onViewReady and onDestroyView: type 24 opens the first draft, while 14 and
 * 20 reload the list. needsRefresh carries a type-24 request across a reload when the list is
 * still empty. Renaming stores the typed name in pendingName until onStoryRenamed applies it, and
 * onStoryPrepared launches MakeStoryActivity.
 */
package com.garrilia.story.fragment

import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilia.story.adapter.TemplateDraftAdapter
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.FragmentDraftTemplateBinding
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.bean.MyStoryData
import com.garrilia.story.statistics.logShow
import com.garrilia.story.widget.DraftEditInset
import renvolix.CompoundProgressDialog
import renvolix.EntryPoint
import renvolix.DialogUtils
import renvolix.DraftItemListener
import renvolix.DraftOptionClickListener
import renvolix.PopupHelper
import renvolix.PopupHelperBuilder
import renvolix.ToastUtils
import com.veltatix.base.utils.KeyboardUtils
import renvolix.MessageEvent
import renvolix.MineDialogCallback
import com.garrilia.story.zennovik.MakeStoryActivity
import renvolix.MyStoryContract
import renvolix.LoadState
import renvolix.LogHelper
import renvolix.MyStoryDraftPresenter
import com.garrilia.story.zennovik.util.AncestralBean
import renvolix.ViewBindingDelegate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DraftTemplateFragment : BaseMVPFragment(),
    MyStoryContract.View2 {

    val binding by ViewBindingDelegate(this, FragmentDraftTemplateBinding::bind)

    /**
     * Holds the rename popup most recently created; each showRenameDialog call replaces it.
     */
    @JvmField
    var helper: PopupHelper? = null
    @JvmField
    var presenter: MyStoryDraftPresenter? = null
    @JvmField
    var adapter: TemplateDraftAdapter? = null

    /**
     * Created lazily in showLoading and reused for later loads; dismissed in onStoryPrepared.
     */
    private var dialog: CompoundProgressDialog? = null

    // 数据加载完成后是否需要处理第一条草稿
    private var needsRefresh = false

    override fun getLayoutId() = R.layout.fragment_draft_template

    override fun initView() {
        context?.let {
            // With no context the adapter stays null, and the recycler view is given no adapter.
            adapter = TemplateDraftAdapter(it).apply {
                listener = DraftItemListener(this@DraftTemplateFragment)
                listener2 = DraftOptionClickListener(this@DraftTemplateFragment)
            }
        }

        binding.recyclerView.apply {
            adapter = this@DraftTemplateFragment.adapter
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(DraftEditInset())
        }
    }

    override fun onViewReady() {
        // The argument 2 is the same one used by the event-driven reloads below.
        presenter?.loadStoryData(2)
        logShow("pg_mystory")
        // Registering delivers any pending sticky DraftTemplateEvent at once, so an event posted
        // before the view was ready is still handled. This pairs with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
    }

    override fun initPresenters() {
        presenter = MyStoryDraftPresenter().also {
            attachPresenter(it)
        }
    }

    override fun showStoryData(data: List<MyStoryData>?) {
        if (AppConfig.DEBUG) {
            Log.d("DraftTemplateFragment", "finishData list?.size:" + data?.size)
        }
        // On a null or empty result the method returns here, so a set needsRefresh stays set until
        // a later load brings drafts.
        if (data.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.exceptionLayout.setLayoutState(LoadState.EMPTY_NO_TRY)
            return
        }

        binding.exceptionLayout.setLayoutState(LoadState.DATA)
        binding.recyclerView.visibility = View.VISIBLE
        adapter?.replaceItems(data)

        // For example, after event 24 arrived with no drafts, the next load of [A, B] opens A and
        // clears the flag.
        if (needsRefresh) {
            needsRefresh = false // 处理完后立即重置
            val firstItem = data[0]
            presenter?.editStory(firstItem)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDraftTemplateEvent(event: MessageEvent) {
        // Events delivered while the fragment is detached or not added are dropped.
        if (isDetached || !isAdded) return
        if (AppConfig.DEBUG) {
            LogHelper.logValue(event.type, "eventbus message:", "DraftTemplateFragment")
        }

        when (event.type) {
            24 -> {
                // 1. 消费掉粘性事件，防止重复处理
                EventBus.getDefault().removeStickyEvent(MessageEvent::class.java)

                // 2. 检查当前列表是否为空
                val currentList = adapter?.items ?: mutableListOf()
                if (currentList.isNotEmpty()) {
                    // a) 列表不为空：直接处理第一条草稿
                    presenter?.editStory(currentList[0])
                } else {
                    // b) 列表为空：
                    //    - 设置标志位，数据加载完成后处理第一条草稿
                    needsRefresh = true
                    //    - 立即刷新草稿列表
                    presenter?.loadStoryData(2)
                }
            }

            // Types 14 and 20 only reload the list; any other type is ignored.
            14, 20 -> {
                presenter?.loadStoryData(2)
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onStoryDeleted(position: Int) {
        adapter?.removeItem(position)
        // Once the last draft is removed, the list is hidden and the empty state without retry is
        // shown.
        if (adapter?.items.isNullOrEmpty()) {
            binding.exceptionLayout.setLayoutState(LoadState.EMPTY_NO_TRY)
            binding.recyclerView.visibility = View.GONE
        }
    }

    private var pendingName: String = ""

    /**
     * The rename popup of a draft (its options popup's rename entry). The name typed is kept in
     * pendingName, which onStoryRenamed shows once the presenter has saved it.
     */
    fun showRenameDialog(data: MyStoryData, position: Int) {
        val view = layoutInflater.inflate(R.layout.layout_rename_pop, null)
        val text = view.findViewById<EditText>(R.id.et_name)
        // The text aligns right in a right-to-left layout and left otherwise.
        text.gravity = if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) Gravity.RIGHT else Gravity.LEFT
        val clearButton = view.findViewById<ImageView>(R.id.iv_rename_clear)
        text.doAfterTextChanged { clearButton.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE }
        clearButton.setOnClickListener { text.setText("") }
        // Focus and the keyboard are requested in a posted task, after the popup view has been set
        // up.
        text.post {
            text.requestFocus()
            KeyboardUtils.forceShowKeyboard()
        }
        val builder = PopupHelperBuilder(context)
        builder.helper.backgroundAlpha = 0.3f
        builder.helper.contentView = view
        // Clicks inside the popup are routed to onRenameClick together with the draft and its
        // position.
        builder.helper.onDismissListener = PopupHelper.ViewClickListener { popup, clicked ->
            onRenameClick(text, popup, clicked, data, position)
        }
        builder.helper.outsideTouchable = true
        helper = builder.create()
        helper?.popupWindow?.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
    }

    private fun onRenameClick(text: EditText, popup: PopupHelper, clicked: View, data: MyStoryData, position: Int) {
        // Only the cancel and commit views act; any other clicked view does nothing.
        when (clicked.id) {
            R.id.tv_rename_cancel -> {
                KeyboardUtils.hideKeyboard(text)
                popup.popupWindow?.dismiss()
            }
            R.id.tv_comit -> {
                // An empty name shows a toast and leaves the popup open.
                if (text.text.isNullOrEmpty()) {
                    ToastUtils.show(activity, R.string.please_enter_a_name)
                    return
                }
                KeyboardUtils.hideKeyboard(text)
                popup.popupWindow?.dismiss()
                pendingName = text.text.toString()
                // The draft object is renamed before the presenter saves it; pendingName is
                // applied again to the adapter's item in onStoryRenamed.
                data.name = pendingName
                presenter?.updateTemplate(data, position)
            }
        }
    }

    override fun onStoryRenamed(position: Int) {
        // Uses the position passed to updateTemplate; the row is then redrawn with the new name.
        adapter?.items?.get(position)?.name = pendingName
        adapter?.notifyItemChanged(position)
    }

    override fun onStoryPrepared(isPrivate: Boolean, templateId: MyStoryData) {
        // Closes the progress dialog opened by showLoading before leaving for the editor.
        DialogUtils.dismiss(dialog)
        val data = AncestralBean().also { source ->
            source.label = "mystory"
            // The draft's id is passed as text in path, and the url value encodes isPrivate.
            source.path = templateId.id.toString()
            // For example, isPrivate true sends url "lose", and false sends "no_lose".
            if (isPrivate) {
                source.url = "lose"
            } else {
                source.url = "no_lose"
            }
        }
        MakeStoryActivity.start(
            requireActivity(), EntryPoint.MY_STORY, data
        )
    }

    override fun showLoading() {
        if (dialog == null) {
            // Without a context no dialog is created and nothing is shown.
            val context = context ?: return
            dialog = CompoundProgressDialog(context).apply {
                // The dialog's listener gets both the presenter and the dialog itself.
                listener = MineDialogCallback(presenter, this)
            }
        }
        DialogUtils.show(dialog)
    }
}
