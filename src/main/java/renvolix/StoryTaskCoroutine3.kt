/*
 * Holds suspend helpers used by draft, album, story and billing code. Several run a prebuilt block
 * on Dispatchers.IO or Main through withContext and wait for it; others forward their arguments to
 * a helper or listener. Draft opening and template fetching finish their IO work before touching
 * UI. Story loading chains three IO steps, each feeding the next, then writes paging state onto
 * the presenter and its fragment.
 */
package renvolix

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.veltatix.engine.bean.TimelineData
import com.veltatix.myvideo.activity.DraftEditActivity
import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.ClipSourceType
import com.garrilia.story.bean.MyStoryData
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryData
import com.garrilia.story.database.StoryDatabase
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun openDraftEditor(activity: DraftItem, bundle: FragmentActivity, data: TimelineData, dialog: CompoundProgressDialog) {
    // The TimelineFxFixCoroutine block must complete before the editor is started, and the dialog
    // is dismissed only after the start call.
    withContext(Dispatchers.IO, TimelineFxFixCoroutine(bundle, data, activity, null))
    val editorActivityBundle = Bundle()
    // The editor receives the entry point and activity.dirPath under these two keys, so both sides
    // must use the same strings.
    editorActivityBundle.putSerializable("from_type", EntryPoint.EDITOR_DRAFT)
    editorActivityBundle.putString("draft_path", activity.dirPath)
    ActivityStack.start(bundle, DraftEditActivity::class.java, editorActivityBundle)
    DialogUtils.dismissDialog(dialog)
}

suspend fun replaceClip(fragment: AlbumSelectController, fragmentUrl: String, data: MediaItem, item: ClipSourceType?) {
    // The controller supplies activity, columns and ratio, and is also wrapped in ObjectHolder2;
    // item may be null.
    ReplaceClipUtil.replaceClipMaterial(
        fragment.activity,
        fragmentUrl,
        data,
        fragment.columns,
        item,
        fragment.ratio,
        ObjectHolder2(fragment)
    )
}

suspend fun unzipTemplate(context: File, templateDirPath: ProgressListener3, templateUrl: ParamFunction<Any?, Any?>, apiVersion: ParamFunction<Any?, Any?>) {
    // The file is passed as its absolute path, with true as the third argument.
    FileUnzipper.unzipAsync(context.absolutePath,
        templateDirPath, true,
        templateUrl,
        apiVersion)
}

suspend fun fetchTemplate(context: StoryDownloadPresenter2, template: Story, storyTemplateDir: Context) {
    // A null templateUrl, or a null config path for it, launches StoryUpdateCoroutine with code 0
    // and returns.
    val storyPath = template.templateUrl?.let { AdUtils.getConfigPath(it) } ?: run {
        context.launch(StoryUpdateCoroutine(context, template, null, 0))
        return
    }
    try {
        // An existing path is used as is; otherwise downloadTemplate suspends, and a failed
        // download lands in the catch below.
        val templateDir = if (File(storyPath).exists()) File(storyPath) else context.downloadTemplate(storyTemplateDir, template)
        // templateUrl is read again here, and a null value returns without launching anything.
        val path = template.templateUrl ?: return
        val map = StoryHelper.loadAndDecodeTemplate(
            templateDir,
            AdUtils.getStoryTemplateDir(path),
            template
        )
        if (map != null) {
            val result = StoryHelper.decodeTemplateResources(template, map)
            // Decoding runs on the caller's context; only the TemplateDownloadCoroutine2 block
            // runs on Main, and the return skips the code-1 launch.
            withContext(Dispatchers.Main, TemplateDownloadCoroutine2(result, context, map, template, null, 2))
            return
        }
        context.launch(StoryUpdateCoroutine(context, template, null, 1))
    } catch (t: Throwable) {
        // Any Throwable from download or decoding launches LoadSuspendBlock with code 9.
        context.launch(LoadSuspendBlock(context, template, t, null, 9) as Function2<CoroutineScope, Continuation<Unit>, Any?>)
    }
}

suspend fun notifyPurchase(
    listener: BillingHelper,
    result: String?,
    purchases: MutableList<Any>?,
    skuDetails: MutableList<Any>,
    billingResult: Int
) {
    // A null view means no listener is notified.
    val listener2 = listener.getView() as BillingListener?
    listener2?.onPurchaseUpdate(result, purchases, skuDetails, billingResult)
}

suspend fun notifyPurchaseList(
    listener2: BillingHelper,
    result2: String?,
    purchases2: ArrayList<Any>,
    skuDetails2: MutableList<Any>,
    billingResult2: Int
) {
    val listener = listener2.getView() as BillingListener?
    listener?.onPurchaseUpdate(result2, purchases2, skuDetails2, billingResult2)
}

/**
 * The story detail page's load-more block: loadStories for its presenter and the stories it shows,
 * as BaseStoryDetailFragment launches it (presenter, stories, continuation).
 */
class LoadMoreTask(
    private val presenter: StoryGsonHolder,
    private val stories: ArrayList<Story>,
    continuation: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * loadStories starts without interception, so it runs on the caller's thread until its first
     * suspension.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { loadStories(presenter, stories) }.startCoroutineUninterceptedOrReturn(completion)
}

suspend fun loadStories(context: StoryGsonHolder, data: ArrayList<Story>) {
    try {
        val item = ObjectHolder()
        // The result lands in item, which StoryTaskCoroutine2 reads to build the request url.
        item.value = withContext(Dispatchers.IO, StoryTaskSuspendLambda(target = context, data, null, 23) as suspend CoroutineScope.() -> Any?)
        val url = withContext(Dispatchers.IO, StoryTaskCoroutine2(item, null, 18))
        val response = withContext(Dispatchers.IO, NetRequestLambda(url as String?, context, null, 0) as suspend CoroutineScope.() -> Any?) as NetData<*>?
        val storyData = (response?.data as StoryData?)
        // For example, a null response leaves retryCount at 2.
        context.retryCount = storyData?.nextFrom ?: 2
        // This is true unless isEnd is 1, including when no story data came back.
        context.hasMore = storyData?.isEnd != 1
        // Items are appended only when templateList is non-null and the view is a
        // BaseStoryDetailFragment.
        storyData?.templateList?.let {
            val holder = context.getView() as BaseStoryDetailFragment?
            if (holder != null) {
                val fragment = holder
                fragment.reachedEnd = false
                fragment.adapter?.appendItems(it)
            }
        }
    } catch (cause: IOException) {
        // Only IOException is caught; reachedEnd is reset only when the exception carries a
        // message.
        if (cause.message != null) (context.getView() as BaseStoryDetailFragment?)?.let {
            it.reachedEnd = false
        }
    }
}

suspend fun handleUse(template: Story?, myTemplate: MyStoryData?, activity: TemplateUseManager, from: ExportMode) {
    val ctx = activity.activity
    // With both arguments null, nothing happens.
    if (template != null || myTemplate != null) {
        // The fallback Story takes id 0, payment fields 0 and ratio 1f for any missing myTemplate
        // value.
        val targetTemplate = template ?: Story(
            id = myTemplate?.templateId ?: 0L,
            isPayed = myTemplate?.storyIsPayed ?: 0,
            ratio = myTemplate?.ratio ?: 1f,
            payType = myTemplate?.storyPayType ?: 0,
        )
        StoryUtils.markStoryBySeeAd(ctx, targetTemplate)
        // The ad mark uses targetTemplate, while the paid flags are cleared on the originals;
        // myTemplate is reinserted with its cleared flags.
        template?.isPayed = 0
        myTemplate?.let {
            it.storyIsPayed = 0
            it.storyPayType = 0
            StoryDatabase.companion.getInstance(ctx).myStoryDao().insert(it)
        }
        // exporting is set before the Main block with code 10 runs.
        activity.exporting = true
        withContext(Dispatchers.Main, LoadSuspendBlock(activity, targetTemplate, from, null, 10) as suspend CoroutineScope.() -> Any?)
    }
}

/**
 * Downloads the story's template for the story maker (fetchTemplate), as the album's template
 * download does: the file comes back once it is there, a failed download throws.
 */
suspend fun StoryDownloadPresenter2.downloadTemplate(context: Context, story: Story): File {
    val loader = StoryDownloader<DownloadView>()
    // The continuation goes straight to download, so a non-suspended return value from it becomes
    // the result at once.
    return suspendCoroutineUninterceptedOrReturn { loader.download(context, story, it) }
}
