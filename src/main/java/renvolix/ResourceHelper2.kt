/*
 * Keeps a local catalogue of downloadable story resources and shape masks. Types 2, 3 and 4 are
 * stored under font, filter and transition folders of resourceDir. Callers usually enter through
 * installResource or installAndQueryPath: the name is converted, and queryPathById reads
 * ResourceDao. When the row is missing, it refetches the server list with queryResourceNet and
 * saveResourcesFromJson. It then downloads with downloadResourceToTemp and downloadToFile, and
 * writes the new path back before the asset is registered with the asset manager under a lock.
 * Masks skip the database and go through getShapeUrl, getMaskPath and downloadMaskToTemp, and both
 * download methods share the lazily created downloadGuard.
 */
package renvolix

import android.text.TextUtils
import android.util.Log

import com.garrilia.story.transition.TransitionManager
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.bean.MetalFilterType
import com.garrilia.story.bean.Resource
import com.garrilia.story.bean.ResourceData
import com.garrilia.story.bean.VideoTransitionType
import com.garrilia.story.database.StoryDatabase
import com.garrilia.story.database.ResourceDao
import com.garrilia.story.permission.PermissionChecker

import java.io.File
import java.io.IOException

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONObject

import retrofit2.Response

/**
 * Its only mutable state is downloadGuard, so every caller shares one permission checker.
 */
object ResourceHelper2 {

    /**
     * Read once when the object is initialised; every log call in this object is gated on it.
     */
    val DEBUG = AppConfig.DEBUG

    val TAG = "ResourceHelper"

    /**
     * Created by the first download call that finds it null and reused afterwards; setting it back
     * to null makes the next download create a fresh PermissionChecker.
     */
    var downloadGuard: PermissionChecker? = null

    /**
     * 解析资源数据
     */
    private fun saveResourcesFromJson(content: String): Boolean {
        // Returns true only when code is 1, data exists and classifyList is a non-empty array.
        // Rows are saved one at a time, so an exception part-way through returns false but keeps
        // the rows already written.
        val debug = DEBUG
        var isDataValid = false
        try {
            val jsonObj = JSONObject(content)
            val code = jsonObj.optInt("code")
            // code 等于1代表成功
            if (code == 1) {
                // 获取json 对象里面的data 对象
                val dataObj = jsonObj.optJSONObject("data")
                if (dataObj != null) {
                    // 从data 对象中获取到分类数组对象
                    val sortArray = dataObj.optJSONArray("classifyList")
                    // 判断对象是否存在，不存在直接返回对应的数据
                    if (sortArray != null && sortArray.length() != 0) {
                        // The database is opened only when there is at least one category to walk.
                        val resourceDao = StoryDatabase.companion.getInstance(CookieBuilder.context).resourceDao()
                        // 所有条目复用同一个对象
                        val resourceData = ResourceData(0L, 0L, "", 0L, "", null, null)
                        // 分类对象的数量大于0
                        for (i  in 0 until sortArray.length()) {
                            // 获取具体的分类对象
                            val sortObj = sortArray[i] as JSONObject
                            // 滤镜 数组对象
                            val filtersArray = sortObj.optJSONArray("filters")
                            // 滤镜数组对象需要判断
                            if (filtersArray != null) {
                                for (j in 0 until filtersArray.length()) {
                                    // 滤镜具体的数据对象
                                    val filterObj = filtersArray[j] as JSONObject
                                    val name = filterObj.optString("name")
                                    val id = filterObj.optLong("id")
                                    val type = filterObj.optLong("resourceType")
                                    val url = filterObj.optString("zipUrl")
                                    // optString turns a numeric JSON fileSize into its text form,
                                    // and a missing key gives an empty string.
                                    val fileSize = filterObj.optString("fileSize")
                                    // Every field is reset for each entry, because saveAndUpdate
                                    // may have copied a stored autoId into this shared object and
                                    // a previous entry's values must not leak into the next save.
                                    resourceData.autoId = 0
                                    resourceData.id = id
                                    resourceData.name = name
                                    resourceData.resourceType = type
                                    resourceData.resourceUrl = url
                                    resourceData.fileSize = fileSize
                                    resourceData.path = null
                                    if (debug) {
                                        Log.d(
                                            "ResourceHelper",
                                            "name:$name  id:$id  resourceType:$type  resourceUrl:$url fileSize:$fileSize"
                                        )
                                    }
                                    // optString and optLong return empty or 0 for missing keys, so
                                    // entries lacking a name, a zipUrl or a positive id are
                                    // skipped here.
                                    if (name.isNotEmpty() && url.isNotEmpty() && id > 0) {
                                        when (type) {
                                            // Only types 2, 3 and 4 are stored, the same three
                                            // that getResourcePath can place on disk; other types
                                            // are only logged.
                                            2L, 3L, 4L -> saveAndUpdate(
                                                resourceData,
                                                resourceDao
                                            )
                                            else -> if (debug) {
                                                Log.d("ResourceHelper", "unknown resource type $type")
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Set after the loops finish, so a well-formed list whose entries were all
                        // skipped still counts as success and lets queryPathById look again.
                        isDataValid = true
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            if (debug) {
                e.printStackTrace()
            }
        }
        return isDataValid
    }


    /**
     * Returns at once when FileUnzipper.isNonEmptyDir accepts the base file derived from the
     * target. Otherwise it suspends until the UnzipDownloadListener callback resumes it with the
     * reported path, which may be null.
     */
    private suspend fun downloadToFile(url: String, strPath: String): String? {
        val toFile = File(strPath)
        val baseFile = FileUnzipper.getBaseFile(toFile)
        if (FileUnzipper.isNonEmptyDir(baseFile)) {
            return baseFile.path
        }
        return suspendCancellableCoroutine<String?> { cont ->
            FileUnzipper.enqueueDownload(url, toFile, UnzipDownloadListener({ path: String? -> cont.resume(path) }))
        }
    }

    /**
     * Keeps the text after the position StringUtils.indexOfFrom reports for "/" searched from
     * offset 6. Blank or empty URLs come back unchanged.
     */
    private fun getFileName(url: String): String {
        if (StringUtils.isBlankOrEmpty(url)) return url
        val index = StringUtils.indexOfFrom("/",url , 6)
        return url.substring(index +1)
    }
    /**
     * Masks live under resourceDir/mask, and both decodeMaskResource and downloadMaskToTemp derive
     * the location from the same URL, so they agree on where the package unzips.
     */
    fun getMaskPath(packageUrl: String): String {
        return resourceDir + File.separator + "mask" + File.separator + getFileName(packageUrl)
    }

    /**
     * 通过shapeName获取对应触发项目的url
     * @param shape String
     * @return String
     */
    fun getShapeUrl(shape: String): String{
        // Each known shape name maps to a fixed package URL; any other name, including ones never
        // listed, gets the else branch's package.
        return when (shape) {
            "circle" -> "https://files.example/40b977df/zip/40683fa22f2710ee5df6c02727081fc8.zip"
            "triangle" -> "https://files.example/40b977df/zip/4a7599892363bc659463996aefdcbeea.zip"
            "hexagon" -> "https://files.example/40b977df/zip/c0cc9e6a2be7715bd72ae965e56f8126.zip"
            "star5" -> "https://files.example/40b977df/zip/1d4ffee28d2daae802881bd16151e76c.zip"
            "star6" -> "https://files.example/40b977df/zip/0db6987cfedbadb6b0b318263b647b35.zip"
            "star8" -> "https://files.example/40b977df/zip/df6a61ca97bc84febc249d359fdb5969.zip"
            "heart" -> "https://files.example/40b977df/zip/683a6b5a1995155d9931d0f9830a6fac.zip"
            else -> "https://files.example/40b977df/zip/61a52b0857621c17d2c3c1efe648f1dc.zip"
        }
    }

    fun getStickerPath(packageUrl: String): String {
        return resourceDir + File.separator + "sticker" + File.separator + getFileName(packageUrl)
    }

    /**
     * The type selects the subfolder, and any type other than 2, 3 or 4 yields an empty string
     * instead of a path.
     */
    fun getResourcePath(resourceType: Long, packageUrl: String): String {
        val fileName = getFileName(packageUrl)
        return when (resourceType) {
            4L -> resourceDir + File.separator + "transition" + File.separator + fileName
            2L -> resourceDir + File.separator + "font" + File.separator + fileName
            3L -> resourceDir + File.separator + "filter" + File.separator + fileName
            else -> ""
        }
    }

    @JvmStatic
    val resourceDir: String
        get() = StorageType.TYPE_THREE.getExternalDir(AppHolder.getApplication(), "story_resource")

    /**
     * 文字默认字体，滤镜默认OR，转场默认none 不用替换
     * @param type Long
     * @param name String
     * @return Boolean
     */
    fun isNameValid(type: Long, name: String): Boolean {
        // 名字为空或者全是空白，不用下载
        if (name.isEmpty() || StringUtils.isBlankOrEmpty(name)) {
            // Returning true means nothing needs downloading, and installResource stops on it.
            // Blank names, filter "OR", transition "none", and font "none" or
            // "Futura-CondensedMedium" (all case-insensitive) return true, as does any other type;
            // every other font, filter or transition name returns false.
            return true
        }
        // 滤镜只有名字为OR，不用搜索
        if (type == 3L) {
            return "OR".equals(name, true)
        } else if (type == 2L) {
            if (!"none".equals(name, true) && !"Futura-CondensedMedium".equals(name, true)) {
                return false
            }
        } else if (type == 4L) {
            return "none".equals(name, true)
        }
        return true
    }

    /**
     * Rows are matched by name and type, not id. A missing row is inserted; an existing one is
     * rewritten only when the id or URL differs, or when it has no path and the new data has one.
     */
    fun saveAndUpdate(resourceData: ResourceData, resourceDao: ResourceDao) {
        val debug = DEBUG
        val name = resourceData.name
        val resourceType = resourceData.resourceType
        //获取当前已经存储的值
        val queryResourceData = resourceDao.getResource(name, resourceType)
        if (debug) {
            Log.d("ResourceHelper", "saveAndUpdateSQL queryResourceData:$queryResourceData")
        }
        if (queryResourceData == null) {
            // 数据库没有这个资源，写入数据库
            if (debug) {
                Log.d("ResourceHelper", "resource data is not in database, now write")
            }
            resourceDao.insert(resourceData)
        } else {
            //  有变化更新数据库
            val hasChanged =
                queryResourceData.id != resourceData.id ||
                    queryResourceData.resourceUrl != resourceData.resourceUrl
            val isPathEmpty = queryResourceData.path.isNullOrEmpty()
            val isPathAvailable = !resourceData.path.isNullOrEmpty()
            // From saveResourcesFromJson path is always null, so there only a changed id or URL
            // triggers the rewrite.
            if (hasChanged || isPathEmpty && isPathAvailable) {
                if (debug) {
                    Log.d(
                        "ResourceHelper",
                        "database resource data resourceData.id:" + resourceData.id + " resourceData.rl:" + resourceData.resourceUrl + " resourceData.path:" + resourceData.path + " hasChange Update database"
                    )
                }
                // Copying the stored autoId makes insert carry the existing row's key instead of
                // the fresh 0.
                resourceData.autoId = queryResourceData.autoId
                resourceDao.insert(resourceData)
            }
        }
    }


    // 在默认作用域中启动资源预取
    fun prefetchResource(resource: Resource, listener: ParamFunction<Any?, Any?>?) {
        // Fire-and-forget: a new default scope runs the StoryCoroutine instance as the launch
        // block, and this method returns before any work is done.
        CoroutineScopes.createDefaultScope().launch(block = StoryCoroutine(resource, listener, null, 16) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * 从指定文件夹中获取目录下的xml文件,如果有多个保留第一个
     * @param resourcePath
     * @return
     */
    fun findXmlFile(resourcePath: String?): String? {
        // Only direct children are scanned, and listFiles order is not sorted, so with several xml
        // files which one is returned depends on the file system.
        if (resourcePath.isNullOrEmpty()) {
            return null
        }
        val dir = File(resourcePath)
        if (!dir.exists() || !dir.isDirectory) {
            return null
        }
        val childFile = dir.listFiles() ?: return null
        for (file in childFile) {
            val suffix = file.extension
            if (suffix.equals("xml", true)) {
                return file.absolutePath
            }
        }
        return null
    }

    /**
     * 从指定文件夹中获取目录下的图片文件夹
     * @param resourcePath
     * @return
     */
    fun findImageDir(resourcePath: String?): String? {
        // Returns the directory itself, not a file, once any child is a png, jpg or jpeg
        // (case-insensitive) or has a name starting with "vk-filter" (case-sensitive).
        if (resourcePath.isNullOrEmpty()) {
            return null
        }
        val dir = File(resourcePath)
        if (!dir.exists() || !dir.isDirectory) {
            return null
        }
        val childFile = dir.listFiles() ?: return null
        for (tempFile in childFile) {
            if (tempFile.extension.equals("png", true)
                    || tempFile.extension.equals("jpg", true)
                    || tempFile.extension.equals("jpeg", true)
                    || tempFile.name.startsWith("vk-filter", false)) {
                return resourcePath
            }
        }
        return null
    }

    /**
     * 从指定文件夹中获取目录下的字体文件
     * @param resourcePath
     * @return
     */
    fun findFontFile(resourcePath: String?): String? {
        // Returns the first direct child ending in ttf or otf, in listFiles order.
        if (resourcePath.isNullOrEmpty()) {
            return null
        }
        val dir = File(resourcePath)
        if (!dir.exists() || !dir.isDirectory) {
            return null
        }
        val childFile = dir.listFiles() ?: return null
        for (file in childFile) {
            val suffix = file.extension
            if (suffix.equals("ttf", true) || suffix.equals("otf", true)) {
                return file.absolutePath
            }
        }
        return null
    }


    /**
     * 获取资源在本地的绝对路径
     * @param resourceType Long
     * @param assetName String
     * @return String
     */
    fun getResourceAbsolutePath(resourceType: Long, assetName: String):String{
        // Uses the same getResourcePath plus getBaseFile derivation that downloadToFile checks, so
        // it points where unzipped content is expected, without checking that it exists.
        val packagePath = getResourcePath(resourceType, assetName)
        return FileUnzipper.getBaseFile(File(packagePath)).absolutePath
    }

    /**
     * 从指定文件夹中获取目录下的图片文件
     * @param resourcePath
     * @return
     */
    fun findImageFile(resourcePath: String?): String? {
        // Accepts png, jpg, webp and gif; a jpeg extension does not match here, unlike
        // findImageDir.
        if (resourcePath.isNullOrEmpty()) {
            return null
        }
        val dir = File(resourcePath)
        if (!dir.exists() || !dir.isDirectory) {
            return null
        }
        val childFile = dir.listFiles() ?: return null
        for (file in childFile) {
            val suffix = file.extension
            if (suffix.equals("png", true) || suffix.equals("jpg", true)
                || suffix.equals("webp", true) || suffix.equals("gif", true)) {
                return file.absolutePath
            }
        }
        return null
    }

    /**
     * 下载蒙版并返回下载地址
     * @param shape String?
     */
    suspend fun decodeMaskResource(shape: String?): String? {
        // Null, empty or "none" shapes (any case) yield null without touching disk or network.
        val debug = DEBUG
        // shape为null 或者为空，不用下载
        if (shape.isNullOrEmpty()) {
            return null
        }
        // 为 none 兼容一下
        if (shape.equals("none", ignoreCase = true)) {
            return null
        }
        val url = getShapeUrl(shape)
        val path = getMaskPath(url)
        val basePath = FileUnzipper.getBaseFile(File(path)).absolutePath
        // An image already in the unzipped directory is reused, and the download runs only when
        // none exists or the found file is gone.
        val takeStickerPath = findImageFile(basePath)
        if (debug) {
            Log.d("ResourceHelper", "decodeMaskResource parentPath:$basePath,takeStickerPath:$takeStickerPath")
        }
        if (!takeStickerPath.isNullOrEmpty() && CommonUtils6.fileExists(takeStickerPath)) {
            if (debug) {
                Log.d("ResourceHelper", "decodeMaskResource 资源已经存在")
            }
            return takeStickerPath
        }
        // The returned path only signals success: the image is looked up again in basePath, which
        // comes from the same mask path the download used. The error half is dropped, so failure,
        // refused permission and a missing image all give null.
        val (maskDownloadPath, _) = downloadMaskToTemp(url)
        if (!maskDownloadPath.isNullOrEmpty()) {
            //拿到新的路径
            val maskPathNew = findImageFile(basePath)
            if (debug) {
                Log.d("ResourceHelper", "decodeMaskResource 下载之后的蒙版资源路径:$maskPathNew")
            }
            return maskPathNew
        }
        return null
    }

    /**
     * 下载贴纸
     */
    suspend fun installResource(assetName: String?, resourceType: Long): String? {
        // 名字为空，不用下载
        if (assetName.isNullOrEmpty()) {
            return null
        }
        // 名字无效，不用下载
        if (isNameValid(resourceType, assetName)) {
            return null
        }
        // Only the path is kept: unsupported resources come back as an empty string, while failed
        // lookups or downloads come back as null.
        val (takeStickerPath) = installAndQueryPath(assetName, resourceType)
        return takeStickerPath
    }

    /**
     * 下载蒙版资源并且返回路径
     * @param url String
     * @return Pair<String?, Throwable?>
     */
    suspend fun downloadMaskToTemp(url: String): Pair<String?, Throwable?> {
        val debug = DEBUG
        // Without the permissions, this returns (null, null), indistinguishable from a resource
        // that simply was not found.
        var guard = downloadGuard
        if (guard == null) {
            guard = PermissionChecker()
            downloadGuard = guard
        }
        if (!guard.hasPermissions(CookieBuilder.context)) {
            return Pair(null, null)
        }
        //下载路径
        val tempPath: String = getMaskPath(url)
        if (debug) {
            Log.d("ResourceHelper", "temp save path:$tempPath")
        }
        // Any Throwable from the download is returned as the second value rather than thrown.
        return try {
            Pair(downloadToFile(url, tempPath), null)
        } catch (e: Throwable) {
            if (debug) {
                Log.d("ResourceHelper", e.toString())
            }
            Pair(null, e)
        }
    }

    /**
     * 下载资源路径并且返回
     * @param url String
     * @param resourceType Long
     * @return Pair<String?, Throwable?>
     */
    suspend fun downloadResourceToTemp(url: String, resourceType: Long): Pair<String?, Throwable?> {
        // Same flow as downloadMaskToTemp, but the target folder comes from getResourcePath for
        // the given type.
        val debug = DEBUG
        var guard = downloadGuard
        if (guard == null) {
            guard = PermissionChecker()
            downloadGuard = guard
        }
        if (!guard.hasPermissions(CookieBuilder.context)) {
            return Pair(null, null)
        }
        //下载路径
        val tempPath: String = getResourcePath(resourceType, url)
        if (debug) {
            Log.d("ResourceHelper", "temp save path:$tempPath")
        }
        return try {
            Pair(downloadToFile(url, tempPath), null)
        } catch (e: Throwable) {
            if (debug) {
                Log.d("ResourceHelper", e.toString())
            }
            Pair(null, e)
        }
    }

    /**
     * 安装资源
     * @param assetName String
     * @param resourceType Long
     * @return Pair<String?, Throwable?>
     */
    suspend fun installAndQueryPath(assetName: String, resourceType: Long): Pair<String?, Throwable?> {
        var name = assetName
        val debug = DEBUG
        if (debug) {
            Log.d("ResourceHelper", "installAndQueryPathByID name:$name type:$resourceType")
        }
        when {
            resourceType == 3L -> {
                // The converted name is used for the database lookup, the support check and
                // registration, while the "unsupported" log below prints the original assetName.
                name = MetalFilterType.INSTANCE.convertResourceName(name)
            }
            resourceType == 4L -> {
                name = VideoTransitionType.INSTANCE.convertResourceName(name)
            }
        }
        if (debug) {
            Log.d("ResourceHelper", "installAndQueryPathByID convert name:$name type:$resourceType")
        }
        // 只有支持下载的资源才继续
        val supportDownload = when {
            resourceType == 3L -> {
                MetalFilterType.INSTANCE.isSupportDownload(name)
            }
            resourceType == 4L -> {
                VideoTransitionType.INSTANCE.isSupportDownload(name)
            }
            // 文字特殊处理
            resourceType == 2L -> {
                true
            }
            else -> {
                false
            }
        }
        if (!supportDownload) {
            if (debug) {
                Log.d("ResourceHelper", "不支持或者自带的资源:name:$assetName type:$resourceType")
            }
            return Pair("", null)
        }
        val result = queryPathById(name, resourceType)
        val (takeStickerPath) = result
        // A null or empty path is returned unchanged and skips asset registration.
        if (takeStickerPath.isNullOrEmpty()) {
            return result
        }
        var builtInEffectFlag = false
        // 是否是内置特效
        val extraEffects = EffectCatalog.extraEffects
        for (item in extraEffects) {
            if (TextUtils.equals((item as FilterItem).filterName, name)) {
                builtInEffectFlag = true
                break
            }
        }
        // Built-in effects, names starting with "VK-" and names TransitionManager holds as custom transitions
        // are returned without registration.
        if (builtInEffectFlag || name.startsWith("VK-", false) || TransitionManager.INSTANCE.containsTransition(name)) {
            return result
        }
        val assetManager = CommonUtils3.getDefaultInstance()
        // Search and registration run under one lock on the asset manager, so callers using the
        // same instance cannot both find the name missing and both register it.
        synchronized(assetManager) {
            if (StoryAssetManager.debug) {
                Log.d(
                    "story_asset",
                    "installDownloadAsset assetName:$name,resourceType:$resourceType,assetParentPath:$takeStickerPath"
                )
            }
            // 安装资源
            var typeId = -1
            // Maps resource types to asset list indexes: filter 3 to 2, transition 4 to 5, font 2
            // to 6.
            when (resourceType) {
                3L -> {
                    typeId = 2
                }
                4L -> {
                    typeId = 5
                }
                2L -> {
                    typeId = 6
                }
            }
            if (typeId != -1) {
                // A missing list leaves findAsset null, so the downloaded asset is then
                // initialised.
                val assetList = assetManager.assetLists[typeId] as ArrayList<StoryAsset?>?
                var findAsset: StoryAsset? = null
                if (assetList != null) {
                    for (storyAsset in assetList) {
                        if (storyAsset?.name == name) {
                            findAsset = storyAsset
                            break
                        }
                    }
                }
                if (findAsset != null) {
                    if (StoryAssetManager.debug) {
                        Log.d("story_asset", "installDownloadAsset has install,findAsset:$findAsset")
                    }
                } else {
                    // Registers the downloaded directory under the converted name so the asset
                    // manager can use it.
                    assetManager.initDownloadedAssets(typeId, takeStickerPath, name)
                }
            }
        }
        return result
    }

    /**
     * 根据资源id获取资源路径
     * @param name String
     * @param resourceType Long
     * @return Pair<String?, Throwable?>
     */
    suspend fun queryPathById(name: String, resourceType: Long): Pair<String?, Throwable?> {
        // Looks up by name and type. If the row is missing, the whole list is refetched once and
        // the row read again. A failed fetch or a still-missing row returns (null, null).
        val debug = DEBUG
        if (debug) {
            Log.d("ResourceHelper", " queryPathByID name:$name type:$resourceType")
        }
        val resourceDao = StoryDatabase.companion.getInstance(CookieBuilder.context).resourceDao()
        //获取当前已经存储的值
        var queryResourceData = resourceDao.getResource(name, resourceType)
        if (queryResourceData == null) {
            if (debug) {
                Log.d("ResourceHelper", "数据库中没有数据")
            }
            //重新联网查询一次
            val queryFlag = queryResourceNet()
            if (!queryFlag) {
                if (debug) {
                    Log.d("ResourceHelper", "联网获取失败")
                }
                return Pair(null, null)
            }
            //再次查询数据库
            queryResourceData = resourceDao.getResource(name, resourceType)
        }
        if (queryResourceData == null) {
            if (debug) {
                Log.d("ResourceHelper", "该数据没上线，联系运营查看，type:$resourceType,name:$name")
            }
            return Pair(null, null)
        }
        //有路径直接返回，说明资源已经下载好了，直接返回Path
        val path: String? = queryResourceData.path
        if (debug) {
            Log.d("ResourceHelper", " 该资源 path:$path")
        }
        // A stored path is reused only while its file still exists, so a deleted download falls
        // through to a fresh download.
        if (!path.isNullOrEmpty() && CommonUtils6.fileExists(path)) {
            if (debug) {
                Log.d("ResourceHelper", " 该资源已经下载 path:$path")
            }
            return Pair(path, null)
        }
        val url = queryResourceData.resourceUrl ?: return Pair(null, null)
        // 需要下载资源
        if (debug) {
            Log.d("ResourceHelper", "需要下载资源 url:$url")
        }
        //路径为空，没有下载
        val result = downloadResourceToTemp(url, resourceType)
        val (downloadFontPath) = result
        // Only a non-empty path is written back, on the fetched row so its autoId is kept; a
        // failed download leaves the row unchanged and returns the error pair.
        if (!downloadFontPath.isNullOrEmpty()) {
            queryResourceData.path = downloadFontPath
            if (debug) {
                Log.d("ResourceHelper", "queryResourceData.path:" + queryResourceData.path)
            }
            //下载完成之后更新路径
            resourceDao.insert(queryResourceData)
        }
        return result
    }

    private suspend fun queryResourceNet(): Boolean {
        val debug = DEBUG
        if (debug) {
            Log.d("ResourceHelper", " queryResourceNet")
        }
        // Without a network, this returns false before building any request.
        if (!NetworkUtils.isNetworkAvailable(CookieBuilder.context)) {
            if (debug) {
                Log.d("ResourceHelper", "no net")
            }
            return false
        }
        val responseResult: Response<*>
        try {
            // execute() is synchronous and runs inside the block, so the request blocks the
            // calling thread and the coroutine resumes only after the response arrives.
            responseResult = suspendCancellableCoroutine<Response<*>> { cont ->
                cont.resume(StoryApi.SECONDARY.resourceList(14).execute())
            }
            if (responseResult.isSuccessful) {
                // The body is cast to String; an empty body counts as failure and skips parsing.
                val content: String = (responseResult.body() as String).toString()
                if (debug) {
                    Log.d("ResourceHelper", "content:$content")
                }
                return if (content.isEmpty()) false else saveResourcesFromJson(content)
            } else {
                if (debug) {
                    Log.d("ResourceHelper", "query data error")
                }
                return false
            }
        } catch (e: IOException) {
            if (debug) {
                e.printStackTrace()
            }
        }
        return false
    }

}
