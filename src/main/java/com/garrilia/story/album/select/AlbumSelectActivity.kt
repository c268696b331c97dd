/*
 * Runs the media picker screen where a user chooses photos and videos from device albums. The
 * picks fill a template's clip slots, feed an automatic build, go to the editor, or replace one
 * clip. The starters write intent extras, which handleIntent reads into fields. createPresenters
 * then attaches a download presenter by mode, and restoreState builds the selection model, the
 * album loader and the SelectCategory behind the bottom strip. initView wires the lists, folder
 * popup and guides. Choosing a folder rebuilds a MediaSelectionFragment, whose clicks and long
 * presses return through interceptSelect and onItemPreview. Companion fields hold state shared by
 * every instance and are reset in releaseResources.
 */
package com.garrilia.story.album.select

import renvolix.AlbumFolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.os.SystemClock
import android.os.Vibrator
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.veltatix.base.bean.MediaData
import com.veltatix.myvideo.activity.ADWebActivity
import com.garrilia.story.BaseApplication
import com.garrilia.story.album.adapter.AlbumMediaListAdapter
import com.garrilia.story.album.adapter.AlbumTabAdapter
import com.garrilia.story.album.loader.AlbumCollection
import com.garrilia.story.album.loader.AlbumSelectDecoration
import com.garrilia.story.android.databinding.ActivityAlbumSelectBinding
import com.garrilia.story.base.activity.BaseMVPActivity
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.bean.AlbumEditBean
import com.garrilia.story.bean.ClipSourceType
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.Tag
import com.garrilia.story.dialog.AlbumDetailDialog
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logDownload
import com.garrilia.story.statistics.logNewGuide
import com.garrilia.story.zennovik.MakeStoryIntellectActivity
import com.garrilia.story.widget.ZoomRecyclerView
import renvolix.AlbumSelectFactory
import renvolix.ActivityStack
import renvolix.ActivityAdListener
import renvolix.AlbumSelectRefresher
import renvolix.SubHelper
import renvolix.ServiceDispatcher
import renvolix.AlbumSelectClickListener
import renvolix.EntryPoint
import renvolix.MediaItem
import renvolix.AlbumListAdapter
import renvolix.ActivityCallbacks
import renvolix.AlbumMode
import renvolix.AlbumNextClickListener
import renvolix.AlbumSelectCallbacks
import renvolix.AlbumFolderSelector
import renvolix.AppStartupTask
import com.garrilia.story.zennovik.util.AncestralBean
import renvolix.StoryListLoader
import renvolix.AutoBuildSelectCategory
import renvolix.AdDisplayHelper
import renvolix.CardUtils
import renvolix.StoryDownloadPresenter
import renvolix.MultiActionCallback
import renvolix.ActionRunnable7
import renvolix.ImportProgressDialog
import renvolix.AlbumSelectController
import renvolix.CutoutProgressPauseListener
import renvolix.AnimatorUpdateDispatcher2
import renvolix.replaceClip
import renvolix.CutoutSelectCategory
import renvolix.DialogUtils
import renvolix.ScreenUtils
import renvolix.AutoBuildSelectCategory2
import renvolix.GuideController
import renvolix.AreaGuideItem
import renvolix.GuideBuilder
import renvolix.GuideConfig
import renvolix.AlbumSelectGuideMarker
import renvolix.GuideLayerFactory
import renvolix.GuideLayerHelper
import renvolix.GlobalLayoutDispatcher
import renvolix.IgnoreCompletion
import renvolix.StorageFullException
import renvolix.InterstitialAdController
import renvolix.MmkvStore
import renvolix.AccountConfig
import renvolix.CompoundProgressDialog
import com.garrilia.story.utils.MakeStoryUtil
import renvolix.MediaItemCallback
import renvolix.MediaTypeUtils
import okhttp3.internal.http2.StreamResetException
import renvolix.NormalSelectCategory
import renvolix.AppUtils7
import renvolix.CommonUtils6
import renvolix.ExperimentConfig
import renvolix.StoryTaskRunnable
import renvolix.SelectCategory
import renvolix.SelectionChecker
import renvolix.ServiceSupplier
import renvolix.StoryContainer
import renvolix.ListTransitionListener
import renvolix.RewardTemplateHelper
import renvolix.StoryTemplateDownloadPresenter
import renvolix.ToastUtils
import renvolix.FileHelper
import renvolix.AppUtils
import renvolix.FragmentExtensionsKt
import renvolix.ParamFunction
import renvolix.ClickDispatchListener
import renvolix.AppUtils5
import java.lang.ref.WeakReference
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLProtocolException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Serves as the selection provider for its fragment, the folder spinner listener, the media
 * adapter's select interceptor and preview listener, and the list transition listener. Callbacks
 * from all of them land in this one object and act on the same fields.
 */
class AlbumSelectActivity : BaseMVPActivity(), MediaSelectionFragment.SelectionProvider,
    AdapterView.OnItemSelectedListener, AlbumMediaListAdapter.SelectionInterceptor,
    AlbumMediaListAdapter.PreviewListener, ListTransitionListener {

    /**
     * Binding and helpers are built on first use. Each getter below casts the lazy value, so a
     * factory that returns another type fails with ClassCastException at first access rather than
     * here.
     */
    val mBindingLazy = FragmentExtensionsKt.lazyViewModel(this, ParamFunction<View, ActivityAlbumSelectBinding> { ActivityAlbumSelectBinding.bind(it) })
    val collectionLazy = lazy { AlbumCollection() }
    val popupLazy = lazy { AlbumSelectFactory(this, 1).invoke() }
    val popupAdapterLazy = lazy { AlbumSelectFactory(this, 2).invoke() }
    val tabAdapterLazy = lazy { AlbumSelectFactory(this, 3).invoke() }
    /**
     * Stays TEMPLATE when the intent has no album_mode extra. restoreState, createPresenters,
     * updateMediaType and interceptSelect all branch on it.
     */
    var mode: AlbumMode = AlbumMode.TEMPLATE
    val clipCountLazy = lazy { ServiceSupplier(5).invoke() }
    /**
     * Main-thread scope for the template download started in initListener. releaseResources
     * cancels it, and with it any coroutine still running inside it.
     */
    val scope = MainScope()
    var fromType: EntryPoint = EntryPoint.NONE

    var mediaType: Int = 0
    var clipSourceType: ClipSourceType? = null

    /**
     * Set only in restoreState. Any method that reads it before restoreState has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSelectedCollection: SelectionChecker
    /**
     * The category behind the bottom strip. restoreState chooses it by mode and leaves it null for
     * the PIP and replace modes, and releaseResources clears it. Most callers therefore return
     * early when it is null.
     */
    var currentAdapter: SelectCategory? = null
    var templatePresenter: StoryTemplateDownloadPresenter? = null
    var bulkPresenter: StoryDownloadPresenter? = null
    @JvmField
    var autoBuildPresenter: StoryListLoader? = null

    var story: Story? = null
    /**
     * Deferred result of prepareStory, started in initListener and cancelled in releaseResources.
     */
    var downloadJob: Deferred<*>? = null
    @JvmField
    var netErrorDialog: CompoundProgressDialog? = null
    var storyId: Long? = null
    var nextJob: Job? = null
    var recognizeJob: Job? = null

    var ancestral: AncestralBean? = null

    /**
     * True when the story's configExpand carries at least one clip. It makes createPresenters and
     * prepareStory use StoryDownloadPresenter instead of StoryTemplateDownloadPresenter.
     */
    var hasClips: Boolean = false

    /**
     * Passed to the fragment as extra_duration_mini_sec. It stays -1 when the starter gave none.
     */
    var durationFilter: Float = -1f

    @JvmField
    var detailDialog: AlbumDetailDialog? = null

    var isRtl: Boolean = false

    // Only portrait (cutout) material may be picked
    var portraitOnly: Boolean = false

    var ratio: Float = 1.0f

    var contentId: Int = -1

    @JvmField
    var mediaFragment: MediaSelectionFragment? = null

    /**
     * showSelectGuide does nothing while this is false.
     */
    var guideAllowed = false

    val collectionCallback = ActivityCallbacks(this)

    /**
     * Last answer of countEnabledNext, written by updateNextButton. showSelectGuide reads it to
     * choose between the next-button hint and the selection-count hint.
     */
    var nextEnabled = false

    /**
     * Set when the next-button hint is dismissed in showSelectGuide. After that the count hint is
     * no longer built.
     */
    var guideDismissed = false

    var isHandlingPreview = false

    @JvmField
    var guideShown = false

    var hideTemplateTags = false

    var albumGuide: GuideController? = null

    var guideHelper: GuideLayerHelper? = null

    @JvmField
    var guideTextView: TextView? = null

    /**
     * Process-wide state shared by every instance. releaseResources resets sLoading,
     * sSelectedList, sCurrentIndex, indexMap and sPreviewing. sGuideShowing is reset in
     * initListener, and sTempList is not touched here.
     */
    companion object {
        @JvmField
        var sPreviewing = false
        @JvmField
        var sLoading = false
        @JvmField
        var sGuideShowing = false
        @JvmField
        val indexMap = HashMap<Any, Any>(5)
        @JvmField
        val sSelectedList = ArrayList<Any>()
        @JvmField
        var sCurrentIndex = -1
        @JvmField
        val sTempList = ArrayList<Any>()

        /**
         * Clip types 2, 3 and 4 count as portrait. The check picks the cutout category in
         * restoreState and derives portraitOnly from the intent's type in handleIntent.
         */
        @JvmStatic
        fun isPortraitType(clipType: Int): Boolean {
            return clipType == 2 || clipType == 3 || clipType == 4
        }

        /** A template's media: its editable clips, the story and the entry, as handleIntent reads them. */
        @JvmStatic
        fun start(context: Context, clipList: ArrayList<AlbumEditBean>?, story: Story?, from: EntryPoint,
                  ancestral: AncestralBean?, durationFilter: Float?) {
            // Writes the same keys handleIntent reads. The mode is fixed to TEMPLATE, and a null
            // durationFilter becomes -1, the default handleIntent also uses.
            val intent = Intent(context, AlbumSelectActivity::class.java)
            intent.putParcelableArrayListExtra("data", clipList)
            intent.putExtra("data2", story)
            intent.putExtra("from_type", from.ordinal)
            intent.putExtra("album_mode", AlbumMode.TEMPLATE)
            intent.putExtra("ancestral", ancestral)
            intent.putExtra("duration_filter", durationFilter ?: -1f)
            context.startActivity(intent)
        }

        /** The editor's media (or another mode's) from an entry, with no template. */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, from: EntryPoint, ancestral: AncestralBean?, mode: AlbumMode = AlbumMode.EDITOR) {
            // Java callers get an overload without mode through JvmOverloads, and that overload
            // uses EDITOR.
            context.startActivity(editorIntent(context, from, ancestral, mode))
        }

        /** As start, for a result under requestCode when the context is an activity. */
        @JvmStatic
        fun startForResult(context: Context, from: EntryPoint, ancestral: AncestralBean?, mode: AlbumMode, requestCode: Int) {
            val intent = editorIntent(context, from, ancestral, mode)
            // startActivityForResult exists only on Activity. Any other context starts the screen
            // without a result, and requestCode is dropped.
            if (context is Activity) {
                context.startActivityForResult(intent, requestCode)
            } else {
                context.startActivity(intent)
            }
        }

        /**
         * Carries no data, data2 or duration_filter extra. handleIntent therefore leaves story
         * null, hasClips false and durationFilter at -1 for these launches.
         */
        private fun editorIntent(context: Context, from: EntryPoint, ancestral: AncestralBean?, mode: AlbumMode): Intent {
            val intent = Intent(context, AlbumSelectActivity::class.java)
            intent.putExtra("from_type", from.ordinal)
            intent.putExtra("album_mode", mode)
            intent.putExtra("ancestral", ancestral)
            return intent
        }
    }

    val binding: ActivityAlbumSelectBinding
        get() = mBindingLazy.value as ActivityAlbumSelectBinding

    fun getAlbumCollection() = collectionLazy.value as AlbumCollection

    fun getPopupAdapter() = popupAdapterLazy.value as AlbumListAdapter

    fun getTabAdapter() = tabAdapterLazy.value as AlbumTabAdapter

    /**
     * TEMPLATE_AGAIN goes on at once (AlbumSelectClickListener): its template is prepared already, so no
     * download is awaited, and the story is made from the selection from now on.
     */
    suspend fun runNextAlbum() {
        // The current time in milliseconds is the id handed on to AlbumNextClickListener.
        handleAlbumNext(System.currentTimeMillis())
    }

    suspend fun handleAlbumNext(id: Long) {
        // Only NormalSelectCategory and CutoutSelectCategory hold template clips. With no
        // category, or any other kind, the method returns without starting a story.
        val category = currentAdapter ?: return
        val editBeans: List<*> = when (category) {
            is NormalSelectCategory -> category.editBeans
            is CutoutSelectCategory -> category.adapter.data
            else -> return
        }
        // AlbumNextClickListener gets the continuation but never resumes it. The task is launched from the
        // completion handler of MakeStoryUtil.makeStoryFromAlbum. The job is kept in nextJob.
        suspendCancellableCoroutine<Any?> { continuation ->
            val session = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer)
            val callback = AlbumNextClickListener(this, continuation, id)
            if (MakeStoryUtil.INSTANCE.isDebug) {
                Log.d("MakeStoryUtil", "handleAlbumNext ")
            }
            // The cast expects both lists to hold AlbumEditBean. editBeans is filled from the
            // intent's data in restoreState, and the cutout adapter gets the same list there.
            nextJob = MakeStoryUtil.INSTANCE.makeStoryFromAlbum(this, session, editBeans as List<AlbumEditBean>, callback)
        }
    }

    fun onAlbumNextFailed(e: Throwable?, code: Int) {
        // Timeouts, stream resets, DNS, connect, socket and TLS failures all map to the network
        // tip. A full storage has its own text, and every other error, null included, gets the
        // download-failed text.
        if (e is SocketTimeoutException || e is StreamResetException || e is UnknownHostException ||
            e is ConnectException || e is SocketException || e is SSLException ||
            e is SSLProtocolException || e is SSLHandshakeException
        ) {
            netErrorDialog?.showFailure(com.garrilia.story.android.R.string.net_error_tip)
        } else if (e is StorageFullException) {
            netErrorDialog?.showFailure(com.garrilia.story.android.R.string.sd_card_no_memory)
        } else {
            netErrorDialog?.showFailure(com.garrilia.story.android.R.string.template_download_failed)
        }
        // Logged in all three cases with code as take. storyId prints as "null" when restoreState
        // never set it, as in non-template modes.
        logDownload(
            "next_album",
            storyId.toString(),
            take = code,
            resultInfo = e?.message,
            resultCode = "fail"
        )
    }

    /**
     * Resolves each selected item's uri to a path and requires that file to exist. It returns
     * false at the first unresolved or missing file, e.g. three picks with the second deleted give
     * false. An empty selection also gives false, because valid only turns true inside the loop.
     */
    fun isSelectedFilesValid(): Boolean {
        var valid = false
        for (item in mSelectedCollection.selectedData) {
            val path = FileHelper.getFilePath(this, (item as MediaItem).uri)
            if (path.isNullOrEmpty() || !CommonUtils6.fileExists(path)) {
                return false
            }
            valid = true
        }
        return valid
    }

    suspend fun prepareStory(): Any? {
        // A missing story, presenter or template yields Pair(false, null) instead of throwing, so
        // the async job started in initListener ends normally. hasClips picks the same presenter
        // createPresenters attached. Without clips, the template must also be in the shared
        // StoryContainer.
        val currentStory = story ?: return Pair(false, null)
        if (hasClips) {
            val presenter = bulkPresenter ?: return Pair(false, null)
            return presenter.downloadTemplate(currentStory, this)
        }
        val presenter = templatePresenter ?: return Pair(false, null)
        val template = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).template ?: return Pair(false, null)
        return presenter.prepareTemplate(template, currentStory, this)
    }

    override fun restoreState(bundle: Bundle?) {
        // A first start gets empty collections. On recreation the keys written by
        // onSaveInstanceState are read back, and any missing one falls back to an empty value.
        mSelectedCollection = SelectionChecker(this).apply {
            if (bundle == null) {
                items = LinkedHashSet()
                indexMap = HashMap()
            } else {
                val savedSelected = bundle.getParcelableArrayList<MediaItem>("state_selection")
                val savedIndex = bundle.getSerializable("state_selection_index")
                indexMap = if (savedIndex != null) savedIndex as HashMap<Any, Any> else HashMap()
                // LinkedHashSet keeps the saved selection order and drops duplicate items.
                items = if (savedSelected == null) LinkedHashSet() else LinkedHashSet(savedSelected)
                collectionType = bundle.getInt("state_collection_type", 0)
                bundle.getParcelableArrayList<MediaItem>("state_selected_data")?.let {
                    selectedData.addAll(it)
                }
            }
        }

        // The collection holds the activity only weakly, so it does not keep a finished activity
        // reachable. callbacks routes load results to collectionCallback.
        getAlbumCollection().apply {
            contextRef = WeakReference(this@AlbumSelectActivity)
            loaderManager = supportLoaderManager
            callbacks = collectionCallback
        }
        if (bundle != null) {
            // Restores which folder was current. onRestoreInstanceState writes the same key again
            // later.
            getAlbumCollection().count = bundle.getInt("state_current_selection")
        }
        val collection = getAlbumCollection()
        // Loader id 1 is shared with restartLoader in onRequestPermissionsResult and destroyLoader
        // in releaseResources. initLoader reuses a loader that already has this id rather than
        // making a new one.
        collection.loaderManager!!.initLoader(1, null, collection)

        when (mode) {
            AlbumMode.TEMPLATE -> {
                // A template launch without clip data has nothing to fill, so the screen finishes
                // at once.
                val data = intent.getParcelableArrayListExtra<AlbumEditBean>("data")
                if (data != null && data.isNotEmpty()) {
                    // One portrait clip anywhere in the data switches the whole strip to the
                    // cutout category.
                    val hasPortrait = data.any { isPortraitType(it.clipType) }
                    val list = ArrayList<AlbumEditBean>().apply {
                        for (item in data) {
                            if (item.isEditable) {
                                add(item)
                            }
                        }
                    }
                    // The cap is the number of editable clips, raised to at least 1. E.g. five
                    // clips with two editable allow two picks, and zero editable still allows one.
                    mSelectedCollection.maxSelectable = if (list.size < 1) 1 else list.size
                    // -1 when there is no story.
                    storyId = story?.id ?: -1L
                    val category: SelectCategory
                    if (hasPortrait) {
                        val cutoutCategory =
                            CutoutSelectCategory(this, mSelectedCollection, supportFragmentManager)
                        category = cutoutCategory
                        if (CutoutSelectCategory.DEBUG) {
                            Log.d("CutoutSelectCategory", "setNewData with listSize = [" + data.size + "]")
                        }
                        // The cutout adapter receives every clip, editable or not.
                        cutoutCategory.adapter.setNewData(data)
                    } else {
                        val normalCategory =
                            NormalSelectCategory(this, mSelectedCollection, supportFragmentManager)
                        category = normalCategory
                        if (NormalSelectCategory.DEBUG) {
                            Log.d("NormalSelectCategory", "setNewData with listSize = [" + data.size + "]")
                        }
                        val editableList = ArrayList<AlbumEditBean>()
                        for (item in data) {
                            if (item.isEditable) {
                                editableList.add(item)
                            }
                        }
                        var editableCount = editableList.size
                        normalCategory.editableCount = editableCount
                        // Columns: 1 to 3 editable clips keep their own count, and 4 to 9 give 3.
                        // 10 to 15 give a third of the count, e.g. 12 gives 4. Zero, or 16 and
                        // more, give 5. The raw count is saved in editableCount before this
                        // adjustment.
                        if (1 > editableCount || editableCount >= 4) {
                            editableCount = if (editableCount in 4..9) {
                                3
                            } else if (editableCount in 10..15) {
                                editableCount / 3
                            } else {
                                5
                            }
                        }
                        normalCategory.columnCount = editableCount
                        normalCategory.adapter.data.clear()
                        normalCategory.editBeans.clear()
                        // editBeans holds every clip, not only the editable ones. It is the list
                        // handleAlbumNext passes to makeStoryFromAlbum.
                        normalCategory.editBeans.addAll(data)
                    }
                    category.listener = this
                    binding.mTvTitle.text = category.getTitle()
                    currentAdapter = category
                } else {
                    finish()
                }
            }

            AlbumMode.AUTO_BUILD -> {
                // The cap comes from ServiceSupplier(5) and is raised to at least 1.
                val maxCount = (clipCountLazy.value as Number).toInt()
                mSelectedCollection.maxSelectable = if (maxCount < 1) 1 else maxCount
                currentAdapter = AutoBuildSelectCategory(this, mSelectedCollection, supportFragmentManager).apply {
                    listener = this@AlbumSelectActivity
                    binding.mTvTitle.text = getTitle()
                }
            }

            AlbumMode.EDITOR, AlbumMode.EDITOR_ADD_SOME -> {
                // Editor modes allow any number of picks, except from RATIO_CROP or VIDEO_CLIP,
                // which allow one.
                mSelectedCollection.maxSelectable =
                    if (fromType != EntryPoint.RATIO_CROP && fromType != EntryPoint.VIDEO_CLIP) Int.MAX_VALUE else 1
                currentAdapter = AutoBuildSelectCategory2(this, mSelectedCollection, supportFragmentManager).apply {
                    listener = this@AlbumSelectActivity
                    // For the anchor_new_video label the title switches to the push text and the
                    // selected-count tip is hidden.
                    if (ancestral?.label == "anchor_new_video") {
                        binding.mTvTitle.text =
                            this@AlbumSelectActivity.getString(com.garrilia.story.android.R.string.title_select_album_for_push)
                        binding.mTvSelectedTip.visibility = View.GONE
                    } else {
                        binding.mTvTitle.text = getTitle()
                    }
                }
            }

            AlbumMode.EDITOR_ADD_PIP, AlbumMode.REPLACE_CLIP_RESOURCE, AlbumMode.REPLACE_CLIP_RESOURCE_FOR_OLD -> {
                // These modes pick a single item that interceptSelect returns at once. The strip,
                // bottom bar and next button are hidden, and currentAdapter stays null.
                binding.mRvSelected.visibility = View.GONE
                binding.mLlBottom.visibility = View.GONE
                binding.mIvNext.visibility = View.GONE
            }
        }

        SystemClock.elapsedRealtime()
        // When all four checks pass in TEMPLATE mode with built-in images loaded, the method
        // returns before the top banner is requested.
        if (ExperimentConfig.getInt("cH24H6x", 1) == 1 && AppUtils.isVersionChanged() &&
            !MmkvStore.getBoolean("built_in_6_image_guide_show", false) &&
            mode == AlbumMode.TEMPLATE && BaseApplication.loadBuiltInImages
        ) {
            return
        }

        // The banner goes into mFlBanner. updateMediaType later hides this container for video
        // folders.
        AdDisplayHelper.loadAndShowAd(
            CardUtils.getAdManager(1),
            this,
            "ZennovikAn_PhotoSelectPage_Top_Banner50",
            binding.mFlBanner,
            AlbumSelectRefresher(this),
            this,
            32
        )
    }

    override fun handleIntent(intent: Intent, parsed: Boolean) {
        // Each missing extra keeps its default, e.g. type 0, ratio 1, content_id -1 and duration
        // -1.
        story = intent.getParcelableExtra("data2")
        // from_type is used as an ordinal of EntryPoint; a value outside its range throws.
        fromType = EntryPoint.values()[intent.getIntExtra("from_type", 0)]
        val albumMode = intent.getSerializableExtra("album_mode")
        if (albumMode != null) {
            // Without album_mode the field keeps its TEMPLATE default.
            mode = albumMode as AlbumMode
        }
        ancestral = intent.getParcelableExtra("ancestral")
        durationFilter = intent.getFloatExtra("duration_filter", -1f)
        mediaType = intent.getIntExtra("type", 0)
        clipSourceType = intent.getParcelableExtra("clip_source_type")
        ratio = intent.getFloatExtra("ratio", 1f)
        contentId = intent.getIntExtra("content_id", -1)
        // Derived from the intent's type, and setCutoutMode can change it later.
        portraitOnly = isPortraitType(mediaType)
        // A missing story, configExpand or clip list counts as zero clips.
        if ((story?.configExpand?.clipList?.size ?: 0) > 0) {
            hasClips = true
        }
    }

    /**
     * Relies on mode and hasClips, which handleIntent sets. AUTO_BUILD and TEMPLATE attach one
     * presenter each; the editor, PIP and replace modes attach none.
     */
    override fun createPresenters() {
        if (mode == AlbumMode.AUTO_BUILD) {
            attachPresenter(StoryListLoader().also { autoBuildPresenter = it })
        } else if (mode == AlbumMode.TEMPLATE) {
            if (hasClips) {
                attachPresenter(StoryDownloadPresenter().also { bulkPresenter = it })
            } else {
                attachPresenter(StoryTemplateDownloadPresenter().also { templatePresenter = it })
            }
        }
    }

    override fun initView() {
        val layoutDirection = resources.configuration.layoutDirection
        isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        // In right-to-left layouts the back arrow is mirrored horizontally.
        if (isRtl) {
            binding.mIvBack.scaleX = -1f
        }
        // Skipped entirely for the modes that have no category.
        currentAdapter?.run {
            binding.mRvSelected.layoutManager =
                LinearLayoutManager(this@AlbumSelectActivity, RecyclerView.HORIZONTAL, false)
            binding.mRvSelected.adapter = adapter
            binding.mRvSelected.addItemDecoration(AlbumSelectDecoration())
            (binding.mRvSelected.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = !isPortraitsMode()
            // Drag reordering is attached for every category except the cutout one.
            if (currentAdapter !is CutoutSelectCategory) {
                ItemTouchHelper(object : ItemTouchHelper.Callback() {
                    override fun getMovementFlags(
                        recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder
                    ): Int {
                        // A grid allows dragging in all four directions, a horizontal list only
                        // left and right. Swipe flags are 0, so no item can be swiped away.
                        if (recyclerView.layoutManager is GridLayoutManager) {
                            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or
                                    ItemTouchHelper.RIGHT
                            return makeMovementFlags(dragFlags, 0)
                        } else {
                            val dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                            return makeMovementFlags(dragFlags, 0)
                        }
                    }

                    override fun onMove(
                        recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder
                    ): Boolean {
                        // Moves the item by adjacent swaps, so the items in between keep their
                        // order. E.g. from 1 to 3 swaps 1 with 2, then 2 with 3, leaving the
                        // dragged item at 3. Index pairs outside the list are skipped.
                        val fromPosition = viewHolder.bindingAdapterPosition
                        val toPosition = target.bindingAdapterPosition
                        this@AlbumSelectActivity.currentAdapter?.adapter?.data?.let {
                            if (fromPosition < toPosition) {
                                for (i in fromPosition until toPosition) {
                                    if (i >= 0 && i + 1 < it.size) {
                                        java.util.Collections.swap(it, i, i + 1)
                                    }
                                }
                            } else {
                                for (i in fromPosition downTo toPosition + 1) {
                                    if (i - 1 >= 0 && i < it.size) {
                                        java.util.Collections.swap(it, i, i - 1)
                                    }
                                }
                            }
                        }
                        val vibrator =
                            binding.mRvSelected.context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        // Each move step gives a 20 ms vibration.
                        vibrator.vibrate(20)
                        // Tells the strip's adapter about the move, matching the swaps just made
                        // in its data.
                        binding.mRvSelected.adapter?.notifyItemMoved(fromPosition, toPosition)
                        return true
                    }

                    override fun onSwiped(p0: RecyclerView.ViewHolder, p1: Int) {
                    }

                    override fun clearView(
                        recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder
                    ) {
                        super.clearView(recyclerView, viewHolder)
                        // Resets scaling left on the item from the drag and ends with a 50 ms
                        // vibration.
                        viewHolder.itemView.scaleX = 1f
                        viewHolder.itemView.scaleY = 1f
                        val vibrator =
                            binding.mRvSelected.context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        vibrator.vibrate(50)
                    }

                    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                        super.onSelectedChanged(viewHolder, actionState)
                        if (actionState == 1) {
                            val vibrator =
                                binding.mRvSelected.context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                            vibrator.vibrate(50)
                        }
                    }
                }).apply { attachToRecyclerView(binding.mRvSelected) }
            }
        }

        (popupLazy.value as AlbumFolderSelector).run {
            // The folder popup is anchored to the title view and uses the same popup adapter that
            // scrollTabTo reads. The selected-album text starts hidden, opens the popup on click
            // and also opens it by dragging.
            activity = this@AlbumSelectActivity
            val popup = popupWindow
            popup.setAnchorView(findViewById<View>(com.garrilia.story.android.R.id.mTitleView))
            val albumAdapter = getPopupAdapter()
            popup.setAdapter(albumAdapter)
            adapter = albumAdapter
            titleView = findViewById<TextView>(com.garrilia.story.android.R.id.mTvSelectedAlbum)
            titleView.visibility = View.GONE
            titleView.setOnClickListener(ClickDispatchListener(this, 2))
            titleView.setOnTouchListener(popup.createDragToOpenListener(titleView))
        }

        binding.mRvAlbumTab.apply {
            layoutManager =
                LinearLayoutManager(this@AlbumSelectActivity, RecyclerView.HORIZONTAL, false)
            adapter = getTabAdapter()
        }

        // AlbumSelectClickListener with tag 0 handles the next button.
        binding.mIvNext.setOnClickListener(AlbumSelectClickListener(this, 0))

        binding.mIvBack.setOnClickListener {
            onBackPressed()
        }

        // In template mode with the cutout strip, the first clip's type sets cutout mode and may
        // queue the portrait guide after 500 ms.
        if (mode == AlbumMode.TEMPLATE) {
            (currentAdapter as? CutoutSelectCategory)?.adapter?.data?.let {
                val first = it.firstOrNull()
                if (first != null) {
                    showCutoutGuide((first as AlbumEditBean).clipType, 0, clicked = false, smooth = true)
                }
            }
        }

        SystemClock.elapsedRealtime()
        // Preloading is skipped only when the first three checks pass and the second flag is not
        // 1. In all other cases the interstitial that onBackPressed may show is preloaded.
        if (ExperimentConfig.getInt("cH24H6x", 1) == 1 && AppUtils.isVersionChanged() &&
            !MmkvStore.getBoolean("new_user_export_video_guide", false)
        ) {
            SystemClock.elapsedRealtime()
            if (ExperimentConfig.getInt("GGbPkeF", 0) == 1) {
                (InterstitialAdController.LOCK.value as InterstitialAdController).preload("ZennovikAn_PhotoSelect_Inter_VC67", this)
            }
        } else {
            (InterstitialAdController.LOCK.value as InterstitialAdController).preload("ZennovikAn_PhotoSelect_Inter_VC67", this)
        }

        // The count tip starts at 0 selected.
        binding.mTvSelectedTip.text = Html.fromHtml(
            resources.getString(com.garrilia.story.android.R.string.tip_selected_photos, 0)
        )

        // The guide layer helper gets its layer factory before it is refreshed; releaseResources
        // releases it.
        guideHelper = GuideLayerHelper(this).apply {
            layerPoint = GuideLayerFactory(13)
            refreshGuideLayer()
        }
    }

    override fun initListener() {
        // Clears the shared guide flag, which may be left set by an earlier instance.
        sGuideShowing = false
        ancestral?.let {
            AppUtils7.logShowEvent(
                this,
                com.garrilia.story.android.R.string.statistics_pg_album,
                it
            )
        }
        // Records that the built-in image screen was shown.
        MmkvStore.putValue(true, "built_in_6_image_has_show")
        // Template mode starts the story download at once on IO, so it runs while the user is
        // still picking. TEMPLATE_AGAIN skips it.
        if (mode == AlbumMode.TEMPLATE && fromType != EntryPoint.TEMPLATE_AGAIN) {
            downloadJob = scope.async(Dispatchers.IO) { prepareStory() }.also {
                it.invokeOnCompletion(IgnoreCompletion(0))
            }
        }
    }

    override fun getLayoutId(): Int {
        return com.garrilia.story.android.R.layout.activity_album_select
    }

    override fun onLinkOpen(uri: String, source: String) {
        // Opens the link in ADWebActivity, with the uri and its source in the bundle.
        val bundle = bundleOf("uri" to uri, "fromsource_h5" to source)
        ActivityStack.start(this, ADWebActivity::class.java, bundle)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Keeps three views in step. The tab strip scrolls to the folder, the collection remembers its
     * position for state saving, and the tab adapter marks it selected before updateMediaType
     * rebuilds the grid.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        scrollTabTo(position)
        getAlbumCollection().count = position
        getTabAdapter().apply {
            selectedIndex = position
            notifyDataSetChanged()
        }
        updateMediaType()
    }

    fun scrollTabTo(position: Int) {
        // Positions past the tab adapter's item count scroll to the popup adapter's count; zero and
        // negative positions scroll to 0.
        val index = if (position >= (binding.mRvAlbumTab.adapter?.itemCount ?: 0)) {
            getPopupAdapter().count
        } else {
            if (position <= 0) 0 else position
        }
        index.toString()
        binding.mRvAlbumTab.smoothScrollToPosition(index)
    }

    /**
     * Reads the folder at the tab adapter's selected index. An index out of range or a null entry
     * ends the method through the catch or the elvis.
     */
    fun updateMediaType() {
        val album: AlbumFolder
        try {
            album = getTabAdapter().items[getTabAdapter().selectedIndex] as AlbumFolder? ?: return
        } catch (e: Exception) {
            return
        }
        // This local shadows the field. The local is the folder's type; this.mediaType below is
        // the type from the intent.
        val mediaType = album.type

        // Everything below is skipped while the tab adapter has tabs disabled.
        if (getTabAdapter().tabsEnabled) {
            // Folder types map to log labels: 1 is video, 2 and 3 are photo, and any other type is
            // all.
            val value = when (mediaType) {
                1 -> "video"
                2, 3 -> "photo"
                else -> "all"
            }
            logClick(
                "cl_select",
                type = value,
                id = storyId.toString()
            )
            // Reading the lazy value builds the folder popup before its adapter is styled.
            popupLazy.value
            getPopupAdapter().apply {
                isMirrored = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
                placeholder =
                    context.getDrawable(com.garrilia.story.android.R.drawable.shape_album_cover_placeholder)
            }
            if (AppConfig.DEBUG) {
                Log.d(
                    "album_select_activity",
                    "updateMediaType getDisplayName -> " + album.getDisplayName(this)
                )
            }
            // The banner is hidden for video folders and shown for all others.
            if (mediaType == 1) {
                binding.mFlBanner.visibility = View.GONE
            } else {
                binding.mFlBanner.visibility = View.VISIBLE
            }
            // A portrait type from the intent turns cutout mode on; this call never turns it off.
            if (isPortraitType(this.mediaType)) {
                setCutoutMode(true)
            }
            // The loading view gives way to the content once a folder is known.
            binding.mLoadingView.visibility = View.GONE
            binding.mContentLayout.visibility = View.VISIBLE

            // Template tags go to the fragment unless hideTemplateTags is set. With no story they
            // are null.
            val tags: ArrayList<Tag>? = if (hideTemplateTags) null else story?.tags
            val numSelect = mode == AlbumMode.AUTO_BUILD || mode == AlbumMode.EDITOR || mode == AlbumMode.EDITOR_ADD_SOME
            val showCheckbox = mode != AlbumMode.REPLACE_CLIP_RESOURCE && mode != AlbumMode.REPLACE_CLIP_RESOURCE_FOR_OLD
            // Built-in images appear only in template mode, and only when the application loaded
            // them.
            val includeBuiltIn = mode == AlbumMode.TEMPLATE && BaseApplication.loadBuiltInImages
            val isEditorObj = fromType == EntryPoint.EDITOR || fromType == EntryPoint.EDITOR_DRAFT ||
                    fromType == EntryPoint.EDITOR_PIP || fromType == EntryPoint.RATIO_CROP ||
                    fromType == EntryPoint.VIDEO_CLIP || mode == AlbumMode.EDITOR_ADD_PIP
            // The old fragment's view is torn down by hand before the replace.
            // commitAllowingStateLoss lets the swap go through even after state was saved, at the
            // cost of losing it on restore.
            supportFragmentManager.findFragmentByTag("MediaSelectionFragment")?.onDestroyView()
            val mediaFragment = MediaSelectionFragment()
            val bundle = Bundle()
            bundle.putParcelable("extra_album", album)
            bundle.putBoolean("extra_show_checkbox", showCheckbox)
            bundle.putBoolean("extra_num_select", numSelect)
            bundle.putBoolean("extra_built_in_image", includeBuiltIn)
            bundle.putInt("extra_media_type", mediaType)
            bundle.putParcelableArrayList("tag", tags)
            bundle.putFloat("extra_duration_mini_sec", durationFilter)
            bundle.putBoolean("extra_porotrait_only", portraitOnly)
            bundle.putBoolean("is_editor", isEditorObj)
            bundle.putBoolean("extra_video_only", fromType == EntryPoint.VIDEO_CLIP)
            bundle.putInt("from_type", fromType.ordinal)
            mediaFragment.arguments = bundle
            supportFragmentManager.beginTransaction()
                .replace(
                    com.garrilia.story.android.R.id.mFlContainer,
                    mediaFragment, "MediaSelectionFragment"
                )
                .commitAllowingStateLoss()
            this.mediaFragment = mediaFragment
        }
    }

    /**
     * Keeps the activity flag and the current fragment's adapter in step. The adapter is left
     * alone while no fragment exists.
     */
    fun setCutoutMode(enabled: Boolean) {
        portraitOnly = enabled
        mediaFragment?.adapter?.portraitOnly = enabled
    }

    /**
     * The category decides from whether anything is selected. nextEnabled and the icon follow its
     * answer.
     */
    fun updateNextButton() {
        val adapter = currentAdapter ?: return
        val items = mSelectedCollection.getSelectedItems()
        nextEnabled = adapter.countEnabledNext(items.isNotEmpty())

        if (nextEnabled) {
            binding.mIvNext.setImageResource(com.garrilia.story.android.R.drawable.ic_album_next_enable)
        } else {
            binding.mIvNext.setImageResource(com.garrilia.story.android.R.drawable.ic_album_next_disable)
        }
    }

    /**
     * A selectedIndex below 0 skips the cutout check. Otherwise the clip at that index in the
     * cutout strip sets cutout mode and may queue the guide with no delay.
     */
    fun updateSelectedCount(selectedIndex: Int, selectedCount: Int) {
        val adapter = currentAdapter ?: return
        updateNextButton()

        if (selectedIndex >= 0) {
            (adapter as? CutoutSelectCategory)?.let { portraitsAdapter ->
                val albumBean = portraitsAdapter.adapter.data[selectedIndex] as AlbumEditBean
                showCutoutGuide(albumBean.clipType, selectedIndex, clicked = false, smooth = false)
            }
        }

        showSelectGuide()

        binding.mTvSelectedTip.text = Html.fromHtml(
            resources.getString(com.garrilia.story.android.R.string.tip_selected_photos, selectedCount)
        )
    }

    /**
     * The tip shows position + 1, so position 0 reads as one selected.
     */
    fun scrollToSelected(position: Int) {
        binding.mRvSelected.smoothScrollToPosition(position)
        updateNextButton()
        showSelectGuide()
        binding.mTvSelectedTip.text = Html.fromHtml(
            resources.getString(com.garrilia.story.android.R.string.tip_selected_photos, position + 1)
        )
    }

    /**
     * Cutout mode needs both a portraits category and a portrait clip; if either fails, it is
     * turned off and the method stops. The stored guide key stops it once set. Otherwise
     * ActionRunnable7 runs on the strip after 500 ms when smooth, or on the next loop pass when
     * not.
     */
    fun showCutoutGuide(clipType: Int, position: Int, clicked: Boolean, smooth: Boolean) {
        val adapter = currentAdapter ?: return
        if (!adapter.isPortraitsMode() || !isPortraitType(clipType)) {
            setCutoutMode(false)
            return
        } else {
            setCutoutMode(true)
        }

        if (AppConfig.DEBUG) {
            Log.d(
                "album_select_activity",
                "onCutoutMaterialDisplay -> isClick: $clicked, position: $position"
            )
        }
        if (MmkvStore.getBoolean(
                "key_portrait_photo_guide_showed",
                false
            )
        ) {
            return
        }
        val delayDuration = if (smooth) 500L else 0L
        binding.mRvSelected.postDelayed(ActionRunnable7(this, position, adapter, 0), delayDuration)
    }

    /**
     * With next enabled, the hint names the next button, and a layout listener on that button
     * takes over. With next disabled, a showing next hint is dismissed first, and then the count
     * hint may be built.
     */
    fun showSelectGuide() {
        if (!guideAllowed) return

        if (nextEnabled) {
            // True only when the key is stored as false. A missing key gives null and skips the
            // hint.
            if (MmkvStore.getBooleanOrNull("key_album_select_guide_showed") == false) {
                guideTextView?.text = Html.fromHtml(
                    resources.getString(
                        com.garrilia.story.android.R.string.new_guide_select_3,
                        resources.getString(com.garrilia.story.android.R.string.text_next)
                    )
                )
                guideTextView?.visibility = View.VISIBLE
                binding.mIvNext.viewTreeObserver?.addOnGlobalLayoutListener(GlobalLayoutDispatcher(this, 1))
            }
        } else {
            val text = guideTextView?.text
            if (text != null && text.contains(resources.getString(com.garrilia.story.android.R.string.text_next), false)) {
                GuideConfig.userGuide?.dismiss(0)
                guideTextView?.visibility = View.GONE
                guideDismissed = true
            }
            // The count hint is built only while album_select_guide_num holds false and no next
            // hint was dismissed.
            if (MmkvStore.getBooleanOrNull("album_select_guide_num") != false || guideDismissed) return
            currentAdapter?.run {
                val minValue = getSelectedMin()
                val maxValue = getSelectedMax()
                // Range text: min 3 and max 6 give "3-6". Equal values, or a max of 0 or less,
                // give just the min, e.g. "3".
                var selectedText = minValue.toString()
                if (minValue != maxValue && maxValue > 0) {
                    selectedText = "$minValue-$maxValue"
                }
                guideTextView?.text = Html.fromHtml(
                    resources.getString(
                        com.garrilia.story.android.R.string.new_guide_select_2,
                        selectedText
                    )
                )
            }
            val anchor = binding.mLlBottom
            if (MmkvStore.getBooleanOrNull("album_select_guide_num") != true) {
                GuideConfig.userGuide?.dismiss(0)
                val horizontal = ScreenUtils.dpToPx(4f).toFloat()
                val vertical = ScreenUtils.dpToPx(2f).toFloat()
                val padding = RectF()
                padding.set(horizontal, vertical, horizontal, vertical)
                // Highlights the bottom bar with an outline padded 4 dp sideways and 2 dp
                // vertically. The guide is kept in GuideConfig.userGuide so later calls and
                // onBackPressed can dismiss it.
                val builder = GuideBuilder(4)
                builder.setTargetView(anchor)
                builder.setAlpha(0)
                builder.setCornerRadius(20)
                builder.config.hasOverlay = true
                builder.addHighlight(Color.parseColor("#FFDE1F"), padding, true)
                builder.config.visibleFlag = true
                builder.setListener(AlbumSelectGuideMarker())
                builder.addComponent(AreaGuideItem(-ScreenUtils.dpToPx(2f).toFloat(), 2, 0))
                val guide = builder.build()
                GuideConfig.userGuide = guide
                guide.show(this)
            }
        }
    }

    /**
     * Returning true tells the media adapter the click was handled. Modes other than PIP and the
     * two replace modes go to toggleSelectTransition; those three pick one item and leave.
     */
    override fun interceptSelect(view: View?, item: MediaItem?, count: Int): Boolean {
        if (AppConfig.DEBUG) {
            Log.e("album_select_activity", "onMediaClick with item = [$item]")
        }
        if (item != null) {
            if (mode != AlbumMode.EDITOR_ADD_PIP && mode != AlbumMode.REPLACE_CLIP_RESOURCE &&
                mode != AlbumMode.REPLACE_CLIP_RESOURCE_FOR_OLD
            ) {
                return toggleSelectTransition(view, item)
            }
            // An item whose file is gone shows a toast and is refused.
            val fileExists = mSelectedCollection.exists(item)
            val mediaUri = item.uri
            if (!fileExists) {
                ToastUtils.show(
                    this@AlbumSelectActivity,
                    com.garrilia.story.android.R.string.tips_file_not_exist,
                    0
                )
                return false
            }
            val mediaPath = FileHelper.getFilePath(this@AlbumSelectActivity, mediaUri)
            if (mediaPath != null) {
                // The old-style replace runs a cutout job with a progress dialog instead of
                // returning the path.
                if (mode == AlbumMode.REPLACE_CLIP_RESOURCE_FOR_OLD) {
                    val type = mediaType
                    val cutoutProgressDialog = AlbumSelectController(
                        this@AlbumSelectActivity, type, ratio, contentId
                    )
                    val sourceType = clipSourceType
                    val onCutRequestCall = StoryTaskRunnable(1, this@AlbumSelectActivity, item)
                    val mwgProgressDialog = ImportProgressDialog(this@AlbumSelectActivity)
                    mwgProgressDialog.cancelVisible = true
                    cutoutProgressDialog.pendingRequest = mwgProgressDialog
                    DialogUtils.safeShow(mwgProgressDialog)
                    // The dialog's progress runs 0 to 100 over 65 s for type 2 and 10 s otherwise.
                    // The update and pause listeners feed it to the controller.
                    val animator = ValueAnimator.ofInt(0, 100)
                    cutoutProgressDialog.animator = animator
                    cutoutProgressDialog.animProgressFinishing = false
                    animator.addUpdateListener(AnimatorUpdateDispatcher2(animator, cutoutProgressDialog))
                    animator.addPauseListener(CutoutProgressPauseListener(animator, cutoutProgressDialog))
                    animator.duration = if (type == 2) 65000L else 10000L
                    animator.start()
                    cutoutProgressDialog.lastPath = mediaPath
                    // The job runs in its own MainScope on IO, apart from the activity's scope, so
                    // releaseResources does not cancel it. The dialog's cancel button reaches it
                    // through AlbumSelectCallbacks.
                    val cutoutScope = MainScope()
                    val cutoutJob = cutoutScope.launch(
                        Dispatchers.IO,
                        block = { replaceClip(cutoutProgressDialog, mediaPath, item, sourceType) }
                    )
                    cutoutProgressDialog.pendingRequest?.let { progressDialog ->
                        progressDialog.importTask =
                            AlbumSelectCallbacks(cutoutJob, cutoutScope, cutoutProgressDialog, onCutRequestCall, 5)
                        progressDialog.cancelButton?.setOnClickListener(ClickDispatchListener(progressDialog, 21))
                    }
                    @Suppress("UNCHECKED_CAST")
                    cutoutJob.invokeOnCompletion(
                        MultiActionCallback(cutoutProgressDialog, mediaPath, onCutRequestCall) as (Throwable?) -> Unit
                    )
                    // Returns at once. The result is delivered later by MultiActionCallback when
                    // the job completes.
                    return true
                }
                // The other PIP and replace modes return the picked file at once as MediaData. It
                // is type 1 for a video mime type and 2 for anything else, sent with RESULT_OK
                // (-1).
                val resultPath = FileHelper.getFilePath(this@AlbumSelectActivity, mediaUri)
                if (resultPath != null) {
                    val result = MediaData()
                    result.setSize(item.size)
                    result.setDuration(item.duration)
                    result.setId(item.id.toInt())
                    result.setPath(resultPath)
                    result.setType(if (MediaTypeUtils.isVideo(item.mimeType)) 1 else 2)
                    val data = Intent()
                    data.putExtra("bundle.data", result)
                    finishWithResult(-1, data)
                }
                // Also true when the second path lookup yields null and no result is sent.
                return true
            }
        }
        // A null item, or a path that cannot be resolved, is refused.
        return false
    }

    /**
     * Adds the item to the current category. When that succeeds, it scrolls the grid so the
     * clicked view clears the tab strip and bottom bar, then refreshes the next button. Items
     * without a uri are refused, and so is every pick when the category disables picks by
     * duration.
     */
    fun toggleSelectTransition(view: View?, item: MediaItem?): Boolean {

        val adapter = currentAdapter ?: return false

        // With neither view nor item, the strip's end margin widens to 80 dp, is reset 200 ms
        // later, and false is returned.
        if (view == null && item == null) {
            val clickedViewRect = AppUtils5.getViewRect(view)
            mediaFragment?.scrollToClickedView(
                AppUtils5.getViewRect(binding.mRvAlbumTab),
                AppUtils5.getViewRect(binding.mLlBottom),
                clickedViewRect
            )
            binding.mRvSelected.layoutParams =
                (binding.mRvSelected.layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginEnd = ScreenUtils.dpToPx(80f)
                }
            binding.mRvSelected.postDelayed({
                binding.mRvSelected.layoutParams =
                    (binding.mRvSelected.layoutParams as ConstraintLayout.LayoutParams).apply {
                        marginEnd = ScreenUtils.dpToPx(0f)
                    }
            }, 200)
            return false
        }
        if (item != null && item.uri != null && !adapter.disableWithDuration() && adapter.add(item)) {
            if (!isHandlingPreview) {
                isHandlingPreview = true
                val clickedViewRect = AppUtils5.getViewRect(view)
                isHandlingPreview = false
                mediaFragment?.scrollToClickedView(
                    AppUtils5.getViewRect(binding.mRvAlbumTab),
                    AppUtils5.getViewRect(binding.mLlBottom),
                    clickedViewRect
                )
                updateNextButton()
            }
            return true
        }

        return false
    }

    /**
     * Synchronized on the activity. Opens AlbumDetailDialog on the long-pressed item with the
     * fragment's list. A missing file shows a toast and opens nothing.
     */
    @Synchronized
    override fun onItemPreview(
        view: ZoomRecyclerView?,
        itemView: View?,
        items: ArrayList<Any?>?,
        item: MediaItem?,
        position: Int
    ) {
        if (AppConfig.DEBUG) {
            Log.e("album_select_activity", "onMediaLongClick with item = [$item]")
        }
        if (detailDialog != null) return
        if (item == null) return
        if (!mSelectedCollection.exists(item)) {
            ToastUtils.show(this, com.garrilia.story.android.R.string.tips_file_not_exist, 0)
            return
        }
        // Stops the parent list from taking the touch stream while the dialog opens.
        itemView?.parent?.requestDisallowInterceptTouchEvent(true)
        val previewList = ArrayList<MediaItem>()
        if (items != null) {
            previewList.addAll(items as Collection<MediaItem>)
        }
        var index = position
        // The first entry with id -5 is not a media item
        if (previewList.size > 0 && previewList[0].id == -5L) {
            previewList.removeAt(0)
            // Dropping the leading entry shifts every item one place left, so the index is lowered
            // to match; e.g. position 4 becomes 3.
            index--
        }
        val dialog = AlbumDetailDialog()
        val bundle = Bundle()
        bundle.putInt("position", index)
        bundle.putParcelableArrayList("list", previewList)
        dialog.arguments = bundle
        dialog.onSelected = AlbumSelectCallbacks(items, this, item, view, 0)
        dialog.onItemChanged = MediaItemCallback(item, 2)
        dialog.destroyCallback = AlbumSelectFactory(this, 0)
        dialog.show(supportFragmentManager, AlbumDetailDialog::class.java.name)
        // Stored so that the check at the top blocks a second preview while this one exists.
        detailDialog = dialog
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 100 is handled. An empty result array, as for an interrupted request,
        // is ignored.
        if (requestCode == 100) {
            if (AppConfig.DEBUG) {
                Log.d(
                    "album_select_activity",
                    "onRequestPermissionsResult() -> with code = [REQUEST_CODE_FOR_READ_STORAGE]"
                )
            }
            if (grantResults.isEmpty()) return

            // 0 is PackageManager.PERMISSION_GRANTED. The loader setup mirrors the one in
            // restoreState, but the loader is restarted so the albums are queried again.
            if (grantResults[0] == 0) {
                getAlbumCollection().apply {
                    contextRef = WeakReference(this@AlbumSelectActivity)
                    loaderManager = supportLoaderManager
                    callbacks = collectionCallback
                }
                val collection = getAlbumCollection()
                collection.loaderManager!!.restartLoader(1, null, collection)
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores the current folder again, from the same key restoreState reads.
        getAlbumCollection().count = savedInstanceState.getInt("state_current_selection")
    }

    override fun onResume() {
        super.onResume()
        SystemClock.elapsedRealtime()
        // Clears the new-user-guide flag when the config value is 1, its default.
        if (ExperimentConfig.getInt("wH808Os", 1) == 1) {
            MmkvStore.putValue(false, "sp_key_in_new_user_guide")
        }
    }

    /**
     * Writes the selection under the keys restoreState reads back: items as a list, the index map
     * as a serializable, the selected data, the collection type and the current folder.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val collection = mSelectedCollection
        collection.items?.let {
            outState.putParcelableArrayList("state_selection", ArrayList(it))
        }
        collection.indexMap?.let {
            outState.putSerializable("state_selection_index", it)
        }
        outState.putParcelableArrayList("state_selected_data", collection.selectedData)
        outState.putInt("state_collection_type", collection.collectionType)
        outState.putInt("state_current_selection", getAlbumCollection().count)
    }

    /**
     * In the two replace modes only RESULT_OK closes the screen, and any other code leaves it
     * open. super.finish is called directly so the override below cannot replace this result with
     * an empty one.
     */
    fun finishWithResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK ||
            (mode != AlbumMode.REPLACE_CLIP_RESOURCE && mode != AlbumMode.REPLACE_CLIP_RESOURCE_FOR_OLD)
        ) {
            setResult(resultCode, data)
            super.finish()
        }
    }

    /**
     * Shows the recognition progress dialog and keeps it in netErrorDialog, where the failure
     * handlers and mergeResults find it.
     */
    override fun onRelease() {
        val dialog = CompoundProgressDialog(this, com.garrilia.story.android.R.string.intelligent_recognition)
        netErrorDialog = dialog
        DialogUtils.safeShow(dialog)
        netErrorDialog?.listener = AccountConfig(this, 3)
    }

    /**
     * Waits for AppStartupTask on IO, then closes the progress dialog. It then opens the next
     * screen through startMakeStoryIntellect with both lists, fromType and ancestral, and
     * finishes.
     */
    override suspend fun mergeResults(
        items: ArrayList<Any>,
        results: ArrayList<Any>
    ) {
        withContext(Dispatchers.IO, AppStartupTask(2, null, 0) as suspend CoroutineScope.() -> Any?)
        DialogUtils.safeDismiss(netErrorDialog)
        ServiceDispatcher.startMakeStoryIntellect(
            this@AlbumSelectActivity, items, results, fromType, ancestral, true
        )
        finish()
    }

    /**
     * Removes the given item from the strip. The two auto-build categories drop only the first
     * match. The normal category repeats until none is left, so an item picked for several slots
     * leaves all of them. Cutout and null categories are left untouched.
     */
    override fun onMediaPreview(item: MediaItem?) {
        when (val category = currentAdapter) {
            is AutoBuildSelectCategory -> {
                val index = category.adapter.data.indexOfFirst { it == item }
                if (index >= 0) {
                    category.removeAt(index)
                }
            }

            is AutoBuildSelectCategory2 -> {
                val index = category.adapter.data.indexOfFirst { it == item }
                if (index >= 0) {
                    category.removeItemAt(index)
                }
            }

            is NormalSelectCategory -> {
                val listAdapter = category.adapter
                var index = listAdapter.data.indexOfFirst { it == item }
                while (index >= 0) {
                    category.removeAt(index)
                    index = listAdapter.data.indexOfFirst { it == item }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // A finishing activity frees its resources as soon as it pauses; onDestroy calls
        // releaseResources again.
        if (isFinishing) {
            releaseResources()
        }
    }

    /**
     * Every plain finish reports RESULT_OK (-1) with an empty intent. finishWithResult goes around
     * this.
     */
    override fun finish() {
        setResult(-1, Intent())
        super.finish()
    }

    /**
     * Shows the network tip on the progress dialog, if one exists.
     */
    override fun onStop2() {
        netErrorDialog?.showFailure(com.garrilia.story.android.R.string.net_error_tip)
    }

    /**
     * Same network tip as onStop2, again only when the dialog exists.
     */
    override fun onNetError() {
        netErrorDialog?.showFailure(com.garrilia.story.android.R.string.net_error_tip)
    }

    /**
     * Resets the shared companion state and cancels the download and the scope. It tears down
     * loader 1 and drops the callbacks, so no later load result reaches this instance, then
     * releases the guide layer. Afterwards currentAdapter is null, so the category-based methods
     * return early.
     */
    fun releaseResources() {
        sLoading = false
        sSelectedList.clear()
        sCurrentIndex = -1
        // Cancelled before the scope, although cancelling the scope also reaches it as a child.
        downloadJob?.cancel(null)
        scope.cancel(null)
        val collection = getAlbumCollection()
        collection.loaderManager?.destroyLoader(1)
        collection.callbacks = null
        indexMap.clear()
        sPreviewing = false
        mediaFragment?.onDestroyView()
        currentAdapter = null
        guideHelper?.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
    }

    /**
     * After the default back handling, a showing guide is dismissed, cleared and logged. The
     * interstitial is skipped when the story exists with isPayed 0, when the user has either VIP
     * kind, or when the story was rewarded.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val guide = GuideConfig.userGuide
        if (guide != null && guide.isShowing()) {
            GuideConfig.userGuide?.dismiss(2)
            GuideConfig.userGuide = null
            logNewGuide("album_guide", "back")
        }
        val currentStory = story
        if ((currentStory == null || currentStory.isPayed != 0) && !SubHelper.instance.isVip() && !SubHelper.instance.isRemoveAdVip()) {
            if (!RewardTemplateHelper.isRewarded(story)) {
                (InterstitialAdController.LOCK.value as InterstitialAdController).showAdWithCallback(
                    this,
                    "ZennovikAn_PhotoSelect_Inter_VC67",
                    ActivityAdListener(this, 0),
                    this
                )
            }
        }
        // guideShown adds its own back log and is then cleared, so it logs once.
        if (guideShown) {
            logNewGuide("album_guide", "back")
            guideShown = false
        }
    }

}
