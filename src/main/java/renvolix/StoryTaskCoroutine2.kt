/*
 * Runs one of many small jobs chosen by an integer kind, and each job casts the single stored
 * argument to the type it needs. The jobs dismiss dialogs, run network calls, show error toasts,
 * read and write database rows, copy bundled images to storage and change cached experiment flags.
 * The object serves as a coroutine block, but all work runs synchronously inside invokeSuspend.
 * Jobs that produce a value return it, and the rest return Unit. If the kind does not match the
 * argument's type, the cast throws ClassCastException.
 */
package renvolix

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.SystemClock
import android.util.Log

import com.garrilia.story.BaseApplication
import com.garrilia.story.SplashActivity
import com.garrilia.story.album.select.AlbumSelectActivity
import com.garrilia.story.android.R
import com.garrilia.story.bean.PromotionInfo
import com.garrilia.story.bean.ResourceData
import com.garrilia.story.database.StoryDatabase
import com.garrilia.story.database.MarkStoryDao
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment
import com.garrilia.story.zennovik.MakeStoryActivity
import com.garrilia.story.zennovik.widget.StoryExpertView

import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import java.io.FileOutputStream
import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Response

/**
 * kind picks the branch in invokeSuspend and arg is cast differently in each branch. Any kind
 * without its own branch, including 15, falls into the final profile-list branch.
 */
class StoryTaskCoroutine2(private val kind: Int, private val arg: Any?) : suspend (CoroutineScope) -> Any? {

    /**
     * The launchers' form (argument, continuation, kind): run as a coroutine block, the scope unused.
     */
    constructor(arg: Any?, continuation: Continuation<*>?, kind: Int) : this(kind, arg)

    /**
     * Delegates to invokeSuspend, which never suspends, so the whole job runs before the block
     * returns.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = invokeSuspend()

    /**
     * Returns the job's value for kinds that produce one, and Unit for all others.
     */
    fun invokeSuspend(): Any? {
        when (kind) {
            0 -> DialogUtils.dismiss((arg as AlbumSelectActivity).netErrorDialog)
            1 -> {
                // Builds the body for the smart template match request from the given image array
                // and three term lists. It then executes the call and returns the executed result
                // as the block's value.
                val arr = arg as JSONArray
                val shortTerm = StoryTermJsonBuilder.getShortTerm2(false)
                val longTerm = StoryTermJsonBuilder.getLongTerm2(false)
                val latestTerm = StoryTermJsonBuilder.getLatestTerm2(false)

                val jsonBody = JSONObject().apply {
                    put("images", arr)
                    put("editorVersion", 3)
                    put("shortTerm", shortTerm)
                    put("longTerm", longTerm)
                    put("latest", latestTerm)
                }

                val t = jsonBody.toString()

                val url = "/cut/story/template/smart/match"
                return StoryApi.createApiCall(url, t, false, false).execute()
            }
            2 -> {
                val fragment = arg as BaseStoryDetailFragment
                // Preloads videos around the page the pager currently shows.
                BaseStoryDetailFragment.preloadVideos(fragment, fragment.binding.storyViewPager.currentItem)
            }
            3 -> {
                var show = false
                var message = 0
                // arg is an error code that selects the toast text. Null means no code, so the
                // text depends on connectivity. 50000 gives the server-busy text. Any other code,
                // for example 40001, gives the picture-requirements text. Every path sets show, so
                // a toast always appears.
                val followupInside = arg as Int?
                val context = AppHolder.instance.context
                if (followupInside == null) {
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        show = true
                        message = R.string.no_network
                    } else {
                        show = true
                        message = R.string.server_busy_tip
                    }
                } else if (followupInside == 50000) {
                    show = true
                    message = R.string.server_busy_tip
                } else {
                    show = true
                    message = R.string.picture_does_not_meet_requirements
                }
                if (show) ToastUtils.show(context, message)
            }
            4 -> {
                val result = arg as HttpResponse
                // Unwraps the response body so the caller gets only the payload.
                return result.body
            }
            5 -> (arg as StoryExpertView).setExpertVideoFinish()
            6 -> {
                // A null view skips the swap callback. Otherwise the view is cast to
                // MakeStoryActivity and told the swap finished with false.
                val view = (arg as StoryBaseFragment).getView()
                if (view != null) {
                    (view as MakeStoryActivity).onSwapFinished(false)
                }
            }
            7 -> {
                // Reads the draft data here, then passes it to a new kind-7 task that the
                // presenter launches.
                val list = TaskHolder.getDraftData()
                val followupInside = arg as DraftEditPresenter2
                followupInside.launch(StoryTaskSuspendLambda(target = followupInside, list, null, 7) as Function2<CoroutineScope, Continuation<Unit>, Any?>)
            }
            8 -> {
                // Runs the environment request with the given parameters and returns its executed
                // result.
                return StoryApi.instance.requestEnvironment((arg as AppEnvironment).params).execute()
            }
            9 -> {
                val dao = StoryDatabase.companion.getInstance(AppHolder.instance.context).promotionDao()
                val info = arg as PromotionInfo
                // The display time is set before the insert, so the stored row records the current
                // time as the last display.
                val current = System.currentTimeMillis()
                info.lastDisplayTime = current
                if (PromotionManager.DEBUG) {
                    Log.d(PromotionManager.TAG, "type:${info.bannerType} recode name:${info.title}  id:${info.bannerActivityId} update display time:${info.lastDisplayTime}")
                }
                dao.insert(info)
            }
            10 -> {
                val controller = arg as AlbumSelectController
                // Progress is set to 100 before dismissal. A null pendingRequest skips setProgress
                // and is still passed to dismiss.
                controller.pendingRequest?.setProgress(100)
                DialogUtils.dismiss(controller.pendingRequest)
            }
            11 -> {
                val dao = StoryDatabase.companion.getInstance(CookieBuilder.context).resourceDao()
                // Saves the resource data through the resource DAO of the database opened with
                // CookieBuilder.context.
                ResourceHelper2.saveAndUpdate(arg as ResourceData, dao)
            }
            12 -> (arg as SplashActivity).playBootAnimation()
            // Returns the cached file content stored under the sticker key.
            13 -> return StoryHelper.readNetFile(arg as Context, "resource_cache_key_sticker")
            14 -> {
                // Uses the current story's id first and falls back to the draft's templateId. If
                // neither exists, it returns null without querying the DAO.
                val story = ((StoryContainer.lock as Lazy<*>).value as StoryContainer).story
                val templateId = if (story != null) {
                    story.id
                } else {
                    val myStoryData = ((StoryContainer.lock as Lazy<*>).value as StoryContainer).draftData
                    myStoryData?.templateId
                }
                return if (templateId != null) {
                    val templateIdLong = templateId.toLong()
                    (arg as MarkStoryDao).getById(templateIdLong)
                } else {
                    null
                }
            }
            16 -> {
                try {
                    val context = arg as BaseApplication
                    if (ImageCropHelper.debug) {
                        Log.d("StoryUtil", "copyBuildInAssetsToSd copy start")
                    }

                    // A null destination path skips the whole copy.
                    val destPath = StorageType.TYPE_TWO.getFilesSubdir(AppHolder.instance.context, "built_in_img") //要复制到的路径

                    destPath?.let { path ->
                        val destFile = File(path)
                        var needCopy = true

                        //目标文件已经存在

                        if (destFile.exists()) {
                            val list = destFile.list()
                            //目标文件存在并且已经全部复制过
                            if (list != null && list.size == 6) {
                                needCopy = false
                                if (ImageCropHelper.debug) {
                                    Log.d("StoryUtil", "copyBuildInAssetsToSd  has copy")
                                }
                            }
                        }

                        //目标文件存在但是未全部复制，或目标文件不存在，需要复制
                        if (needCopy) {
                            // Each asset under builtInImage is decoded to a bitmap and re-encoded
                            // as a JPEG at quality 80 under the same file name. This overwrites
                            // any file already there.
                            val builtInNames = context.assets.list("builtInImage")

                            builtInNames?.let {
                                if (!it.isNullOrEmpty()) {
                                    //目录不存在，创建
                                    if (!destFile.exists()) {
                                        destFile.mkdirs()
                                    }

                                    //执行copy
                                    for (filename in it) {
                                        // Streams are closed only after a successful compress. Any
                                        // exception goes to the outer catch, which prints the
                                        // trace and leaves the files copied so far in place.
                                        val inputSteam = context.assets.open("builtInImage${File.separator}$filename")
                                        val bitmap = BitmapFactory.decodeStream(inputSteam)
                                        val outputStream = FileOutputStream("${destFile.absolutePath}${File.separator}$filename")
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
                                        outputStream.flush()
                                        inputSteam.close()
                                        outputStream.close()
                                    }

                                    if (ImageCropHelper.debug) {
                                        Log.d("StoryUtil", "copyBuildInAssetsToSd copy finish")
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Resets the controls only when the presenter currently has a view.
            17 -> ((arg as RewardedAdPresenter).getView() as PlayerControls?)?.reset()
            // The held value must be a Response<String> with a non-null body, or the !! throws
            // NullPointerException.
            18 -> return (((arg as ObjectHolder).value) as Response<String>).body()!!.toString()
            19 -> {
                // Returns the loaded promotions unchanged, which may be null, unless subscriptions
                // are enabled, the HanGvC9 experiment value (default 1) equals 1 and the user is
                // not VIP.
                val list = PromotionManager.loadValidPromotions()
                val host = SubHelper.instance

                if (SubHelper.isSubsEnabled()) {
                    SystemClock.elapsedRealtime()
                    val isInSpecialTheme = ExperimentConfig.getInt("HanGvC9", 1) == 1

                    if (isInSpecialTheme && !host.isVip()) {

                        val extList = mutableListOf<PromotionInfo>()
                        list?.let {
                            if (it.isNotEmpty()) {
                                extList.addAll(it as Collection<PromotionInfo>)
                            }
                        }
                        // The subscription promotion goes to index 0 after the copy, so it always
                        // comes first. A null or empty loaded list gives a one-element list.
                        extList.add(0, PromotionManager.createSubsPromotion())
                        return extList
                    }
                }
                return list
            }
            20 -> {
                val profile = arg as ProfileRecord
                //获取
                val setFlag = AppUtils.wrapSingleton(profile)

                //修改之前，先重置
                if (setFlag.isNotEmpty()) {
                    val db = CacheDatabase.dbHelper?.let { helper ->
                        try {
                            helper.writableDatabase
                        } catch (e: Exception) {
                            null
                        }
                    }
                    db?.let {
                        ExperimentDao(it, 10).updateExperimentFlag(setFlag, false)
                    }
                }

                //配置
                val tags = profile.configs

                val db = CacheDatabase.dbHelper?.let { helper ->
                    try {
                        helper.writableDatabase
                    } catch (e: Exception) {
                        null
                    }
                }
                db?.let { database ->
                    val sb = StringBuilder()
                    // Builds one WHERE clause with a k=? term for each tag, joined by OR. For tags
                    // [x, y] the selection is " k=?  OR  k=? " with args [x, y], so placeholders
                    // and arguments stay aligned.
                    val iterator = tags.iterator()
                    while (iterator.hasNext()) {
                        if (sb.isNotEmpty()) {
                            sb.append(" OR ")
                        }
                        sb.append(" k=? ")
                        iterator.next()
                    }

                    // A set, so a template name returned for several tags is updated only once.
                    val templates = mutableSetOf<String>()
                    val args: Array<String> = tags.toTypedArray()

                    var cursor: Cursor? = null
                    try {
                        // No query runs for an empty tag list because the clause would be empty.
                        // Query errors are ignored and leave templates empty.
                        cursor = if (tags.isEmpty()) null else database.query("a", arrayOf("m_n"), sb.toString(), args, null, null, null)
                        if (cursor != null && cursor.moveToFirst()) {
                            do {
                                templates.add(cursor.getString(0))
                            } while (cursor.moveToNext())
                        }
                    } catch (ex: Exception) {
                    } finally {
                        cursor?.close()
                    }

                    if (tags.isNotEmpty()) {
                        // The deletes hold the CacheDao class lock, so they cannot interleave
                        // with other code synchronized on that class.
                        synchronized(cloud.CacheDao::class.java) {
                            try {
                                // All deletes run in one transaction. If any delete throws,
                                // setTransactionSuccessful is never reached and endTransaction
                                // rolls them all back.
                                database.beginTransaction()
                                tags.forEach { tag ->
                                    database.delete("a", "k=? ", arrayOf(tag))
                                }
                                database.setTransactionSuccessful()
                            } catch (ex: Exception) {
                            } finally {
                                try {
                                    // Calling endTransaction only when a transaction is open
                                    // covers the case where beginTransaction itself failed.
                                    if (database.inTransaction()) {
                                        database.endTransaction()
                                    }
                                } catch (ex: Exception) {
                                }
                            }
                        }
                    }

                    //存在关联的模板，清楚模板的付费的
                    if (templates.isNotEmpty()) {
                        // Each matched template row in m_t gets c3 and l_s_t set to 0 and d set to
                        // empty. The updates run in a single transaction that is rolled back as a
                        // whole on any exception.
                        val values = ContentValues()
                        values.put("c3", 0)
                        values.put("d", "")
                        values.put("l_s_t", 0)

                        try {
                            database.beginTransaction()
                            templates.forEach { name ->
                                database.update("m_t", values, "m_n = ?", arrayOf(name))
                            }
                            database.setTransactionSuccessful()
                        } catch (ex: Exception) {
                        } finally {
                            try {
                                if (database.inTransaction()) {
                                    database.endTransaction()
                                }
                            } catch (ex: Exception) {
                            }
                        }

                    }
                }
            }
            else -> {
                // Sets the flag to true for every given record. The in-memory records are marked
                // enabled only when updateExperimentFlag returns true. An empty list or an
                // unavailable database leaves them unchanged.
                val profiles = arg as ArrayList<ProfileRecord>
                val setFlag: Boolean = if (profiles.isNotEmpty()) {
                    val db = CacheDatabase.dbHelper?.let { helper ->
                        try {
                            helper.writableDatabase
                        } catch (e: Exception) {
                            null
                        }
                    }
                    db?.let { ExperimentDao(it, 10).updateExperimentFlag(profiles, true) } ?: false
                } else {
                    false
                }
                if (setFlag) {
                    profiles.forEach {
                        it.enabled = true
                    }
                }
            }
        }

        // Every branch without its own return ends here, so those jobs yield Unit.
        return Unit
    }
}
