/*
 * Loads the sticker categories cache first, then from the network, and shows each result on the
 * presenter's view. It also decides how a template export is unlocked. loadStickers first shows
 * whatever the cache holds. It only fetches when there is a network or a cache, and it lets
 * network data refresh the list only if no cache was shown. saveData opens the export dialog at
 * once when any entitlement applies, and otherwise dispatches on the pay type.
 */
package renvolix

import android.content.Context
import com.veltatix.myvideo.fragment.presenter.StickerNewPresenter
import com.garrilia.story.bean.MarkStoryData
import com.garrilia.story.bean.MyStoryData
import com.garrilia.story.bean.Story
import com.garrilia.story.database.StoryDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException
import kotlin.coroutines.Continuation

/**
 * The sticker store's load as StickerNewPresenter.fetchStickers launches it: runs loadStickers on the main thread,
 * since it moves each blocking step to IO itself and shows each state on the panel's views between them.
 */
class StickerResourceLoader(
    private val presenter: StickerNewPresenter,
    private val context: Context,
    private val freeTime: Long,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) { presenter.loadStickers(context, freeTime) }
}

suspend fun StickerNewPresenter.loadStickers(context: Context, freeTime: Long) {
    var hasCache = false
    try {
        val cacheKey = "resource_cache_key_sticker"
        // The same key is used below to store the fresh response, so the next load shows it from
        // the cache.
        val cached = withContext(Dispatchers.IO) { StoryHelper.readNetFile(context, cacheKey) }

        val stickerCache = withContext(Dispatchers.IO) { StickerNewPresenter.parseCategories(this@loadStickers, cached) }
        if (stickerCache.isNullOrEmpty()) {
            getView()?.showEmpty()
        } else {
            hasCache = true
            getView()?.showContent()
            getView()?.onCategoriesLoaded(stickerCache)
        }

        // An empty cache while offline ends the load with the no-network state, but with a cache a
        // request is still made.
        if (!NetworkUtils.isNetworkAvailable(context) && stickerCache.isNullOrEmpty()) {
            getView()?.showNoNetwork()
            return
        }

        // ContentFetchLambda kind 1 is the sticker list request.
        val response = withContext(Dispatchers.IO, ContentFetchLambda(freeTime, null, 1) as suspend CoroutineScope.() -> Any?) as Response<String>

        if (response.isSuccessful) {
            val body = response.body().toString()
            // The raw body goes to LoadSuspendBlock kind 7 with the cache key before it is parsed,
            // even when a cache is already on screen.
            withContext(Dispatchers.IO, LoadSuspendBlock(context, body, cacheKey, null, 7) as suspend CoroutineScope.() -> Any?)
            // 已展示缓存数据时不再用网络数据刷新列表
            if (!hasCache) {
                val aliveCache = withContext(Dispatchers.IO) { StickerNewPresenter.parseCategories(this@loadStickers, body) }
                if (aliveCache.isNullOrEmpty()) {
                    getView()?.showEmpty()
                } else {
                    getView()?.showContent()
                    getView()?.onCategoriesLoaded(aliveCache)
                }
            }

        } else if (!hasCache) {
            getView()?.showError()
        }
    } catch (e: IOException) {
        e.printStackTrace()
        if (!hasCache) {
            getView()?.showError()
        }
    }
}


/**
 * Either opens the export save dialog directly or routes to an unlock path chosen by the pay type
 * of the story, or of the template when there is no story.
 */
suspend fun TemplateUseManager.saveData(storyBean: Story?, templateData: MyStoryData?, freeTime: Long, position: Int) {
    val type = ExportMode.EXPORT
    val id = when {
        // When both are given, the story's id wins over the template's id.
        storyBean != null -> storyBean.id
        templateData != null -> templateData.templateId
        else -> null
    }

    // 满足以下任一条件时直接导出:
    // 1. story 未付费
    // 2. templateData 未付费
    // 3. story 为限免类型且免费时间未到
    // 4. exporting 为 true
    // 5. 用户是 VIP、拥有年度订阅或其他有效权益
    // 6. story 已通过奖励解锁（RewardTemplateHelper.isRewarded）
    val isExportAllowed = (
            (storyBean != null && storyBean.isPayed == 0) ||
                    (templateData != null && templateData.storyIsPayed == 0) ||
                    (storyBean != null && storyBean.payType == 5 && storyBean.limitFreeTime > freeTime) ||
                    exporting ||
                    SubHelper.INSTANCE.isVip() ||
                    SubHelper.hasProSku("subs_yearly_template") ||
                    SubHelper.isThreeDayVipActive() ||
                    RewardTemplateHelper.isRewarded(storyBean))

    if (isExportAllowed) {
        // 满足导出权限，直接弹出导出保存对话框
        showExportSdHdDialog(storyBean, position)
        return
    }

    // With neither a story nor a template, the method returns without showing anything, and the
    // same happens below when no id was found.
    val payType = storyBean?.payType ?: templateData?.storyPayType ?: return

    id ?: return

    // Pay types other than -2021, 1 and 4 do nothing. For example, a limited-free story with
    // payType 5 whose limitFreeTime is not above freeTime fails the check above and reaches no
    // branch here.
    when (payType) {
        -2021 -> {
            showRewardDialog(storyBean, templateData, type, "dialog_export_unlock")
        }

        1 -> {
            useCallback?.invoke("templates", id, type)
        }

        4 -> {
            // 检查是否已有解锁记录
            val dao = StoryDatabase.companion.getInstance(activity).markStoryDao()
            // StoryTaskSuspendLambda case 26 looks the unlock record up by template id.
            val params = withContext(
                Dispatchers.IO, StoryTaskSuspendLambda(target = dao, id, null, 26) as suspend CoroutineScope.() -> Any?
            ) as MarkStoryData?
            if (params == null) {
                // 无解锁记录，显示确认弹窗
                showConfirmDialog(storyBean, templateData, type)
            } else {
                // 已有解锁记录，直接导出
                storyBean?.isPayed = 0
                // Clearing these fields on the in-memory story makes its next isExportAllowed
                // check pass on the first clause.
                storyBean?.payType = 0
                showExportSdHdDialog(storyBean, position)
            }
        }
    }
}
