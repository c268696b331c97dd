/*
 * Applies a named cartoon filter to story clips and overlay clips, then rewrites their file paths
 * and the matching edit beans. Entries marked as duplicates first take the path and content name
 * of their source, found through coverMap or assetMap. The filter step then reads that path and
 * renders the filtered image offscreen through EGL into a new PNG. Overlays are also cropped at
 * the end. ClipInfo.filePath and AlbumEditBean are shared by all steps, and beans are matched to
 * clips by equal hashCodeToClip. The duplicate copy must run before filtering, and cropping must
 * run last.
 */
package renvolix

import com.garrilia.story.album.loader.MediaType
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.Log
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.base.utils.BitmapUtil
import com.garrilia.story.bean.AlbumEditBean
import com.garrilia.story.bean.Clip
import com.garrilia.story.bean.SourceType
import com.garrilia.story.statistics.logOperation
import com.garrilia.story.zennovik.data.ClipInfo
import com.garrilia.story.zennovik.util.StoryUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.nio.Buffer
import java.nio.ByteBuffer
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.opengles.GL10

object CartoonFilter {
    /**
     * Gates every debug log and stack-trace print in this object.
     */
    val debug = AppConfig.DEBUG

    /**
     * The block runs at once on the caller's thread and resumes with true after the loop. It walks
     * a snapshot copy of clipList, so updates made during the walk do not break the iteration.
     */
    suspend fun copyAndFilterClips(pair: StoryEditor): Boolean = suspendCancellableCoroutine { cont ->
        pair.clipList.toMutableList().forEach { clip ->
            try {
                // Resuming a continuation that has already been resumed or cancelled can throw.
                // That is why every resume here is wrapped in a try/catch that only logs.
                if (!cont.isActive) {
                    cont.resumeWith(Result.success(false))
                }
            } catch (e: Exception) {
                if (debug) {
                    Log.d("cartoon_f", "-11--${e.printStackTrace()}")
                }
            }
            // Overlay-only entries have no main clip, so they are skipped here and handled by
            // copyAndFilterOverlays.
            if (clip.clip != null) {
                clipCopyAndFilter(
                    pair.coverMap,
                    pair.clipList,
                    pair.assetMap,
                    pair.trackList,
                    pair.segmentList,
                    clip
                )
            }
        }
        try {
            cont.resumeWith(Result.success(true))
        } catch (e: Exception) {
            if (debug) {
                Log.d("cartoon_f", "-22--${e.printStackTrace()}")
            }
        }
    }

    /**
     * Walks a snapshot of trackList. Entries are passed without a null check, because
     * overlayCopyAndFilterCrop returns early when there is no overlay clip info.
     */
    suspend fun copyAndFilterOverlays(pair: StoryEditor): Boolean = suspendCancellableCoroutine { cont ->
        pair.trackList.toMutableList().forEach { clip ->
            try {
                if (!cont.isActive) {
                    cont.resumeWith(Result.success(false))
                }
            } catch (e: Exception) {
                if (debug) {
                    Log.d("cartoon_f", "-33--${e.printStackTrace()}")
                }
            }
            overlayCopyAndFilterCrop(
                pair.coverMap,
                pair.clipList,
                pair.assetMap,
                pair.trackList,
                pair.segmentList,
                clip
            )
        }
        try {
            cont.resumeWith(Result.success(true))
        } catch (e: Exception) {
            if (debug) {
                Log.d("cartoon_f", "-44--${e.printStackTrace()}")
            }
        }
    }

    /**
     * 该ClipInfo 是克隆的
     * 所以使用引用索引找到原数据
     */
    fun clipCopyAndFilter(
        coverMap: HashMap<String, Int>,
        clipList: ArrayList<ClipInfo>,
        assetMap: HashMap<String, Int>,
        trackList: ArrayList<ClipInfo>,
        segmentList: ArrayList<AlbumEditBean>,
        clip: ClipInfo
    ) {
        // This runs in two stages: duplicate copy, then filter. The copy sets clip.filePath, so
        // the filter stage then works on the source's file rather than the clone's old path.
        clip.clip?.let { clipData ->
            clip.clip?.sourceType?.let {
                // If the key value is null, `return@let` leaves only this sourceType block. The
                // filter stage below still runs.
                if (it.key == SourceType.DUPLICATE) {
                    // 克隆
                    val sameClip: ClipInfo? = findClipByKey(
                        coverMap,
                        clipList,
                        assetMap,
                        trackList,
                        it.value ?: return@let
                    )
                    // The copy happens only when the source has a main clip. The clone takes the
                    // source's current filePath, which is already filtered if the source was
                    // processed earlier in the same pass, and the source's contentName.
                    if (sameClip != null && sameClip.clip != null) {
                        updateClipPath(
                            segmentList,
                            clip,
                            sameClip.filePath ?: "",
                            sameClip.clip?.contentName ?: ""
                        )
                    }
                }
            }
            // 滤镜
            clipData.specialFilter?.let { filter ->
                if (ImageCropHelper.isResLostPath(clipData.contentName)) {
                    if (debug) {
                        Log.d("cartoon_f", "clipCopyAndFilter isFromLostPlace")
                    }
                    // This plain `return` leaves the whole method, so a clip from a lost resource
                    // keeps its current path.
                    return
                }
                // Duration is the trimmed length, for example trimOut 4000 minus trimIn 1000 gives
                // 3000. With fromOverlay false, a video main clip makes cartoonFilter return null,
                // and `return@let` then leaves the path unchanged.
                val path: String = cartoonFilter(
                    filter,
                    clip.filePath ?: "",
                    clip.trimOut - clip.trimIn,
                    fromOverlay = false
                )
                    ?: return@let
                // The clip's own contentName is passed back in, so only filePath and the bean's
                // mediaPath change here.
                updateClipPath(segmentList, clip, path, clipData.contentName)
            }
        }
    }

    /**
     * Does the same duplicate copy and filter steps as clipCopyAndFilter, but for the clip's
     * overlay. It then always crops the result and stores the crop path on both the clip and its
     * edit bean.
     */
    fun overlayCopyAndFilterCrop(
        coverMap: HashMap<String, Int>,
        clipList: ArrayList<ClipInfo>,
        assetMap: HashMap<String, Int>,
        trackList: ArrayList<ClipInfo>,
        segmentList: ArrayList<AlbumEditBean>,
        clip: ClipInfo
    ) {
        // With no overlay clip info there is nothing to copy, filter or crop.
        if (clip.overlayClip?.clipInfo == null) {
            return
        }
        val overlayClip = clip.overlayClip?.clipInfo
        // 克隆
        if (overlayClip?.sourceType?.key == SourceType.DUPLICATE) {
            overlayClip?.sourceType?.value?.let { key ->
                val sameClip: ClipInfo? = findClipByKey(
                    coverMap,
                    clipList,
                    assetMap,
                    trackList,
                    key
                )
                // A source can be a main clip or an overlay. The content name comes from whichever
                // part is present, with the main clip checked first.
                if (sameClip != null) {
                    if (sameClip.clip != null) {
                        updateOverlayClipPath(
                            segmentList,
                            clip,
                            sameClip.filePath ?: "",
                            sameClip.clip?.contentName ?: "",
                            false
                        )
                    } else if (sameClip.overlayClip != null) {
                        // fromFilter is false for a duplicate copy, so every matching bean gets
                        // the new mediaPath whatever its clipType.
                        updateOverlayClipPath(
                            segmentList,
                            clip,
                            sameClip.filePath ?: "",
                            sameClip.overlayClip?.clipInfo?.contentName ?: "",
                            false
                        )
                    }
                }
            }
        }
        // 滤镜
        overlayClip?.let {
            // Unlike clipCopyAndFilter, a lost resource only skips filtering here via
            // `return@let`. The crop below still runs.
            it.specialFilter?.let { filter ->
                if (ImageCropHelper.isResLostPath(it.contentName)) {
                    if (debug) {
                        Log.d("cartoon_f", "clipOverlyCopyAndFilterCrop isFromLostPlace")
                    }
                    return@let
                }
                // fromOverlay true lets a video overlay be filtered through a single extracted
                // frame.
                val path = cartoonFilter(
                    filter,
                    clip.filePath ?: "",
                    clip.trimOut - clip.trimIn,
                    fromOverlay = true
                )
                if (path != null) {
                    // fromFilter true keeps the mediaPath of beans with clipType 2, 3 or 4
                    // unchanged.
                    updateOverlayClipPath(
                        segmentList,
                        clip,
                        path,
                        it.contentName,
                        true
                    )
                }
            }
            // the last matching edit bean wins
            var editBean: AlbumEditBean? = null
            segmentList.forEachIndexed { _, bean: AlbumEditBean ->
                if (bean.hashCodeToClip == clip.hashCodeToClip) {
                    if (debug) {
                        Log.d("cartoon_f", "cartoonFilter success find edit")
                    }
                    editBean = bean
                }
            }
            // 裁剪
            val cropPath =
                handlePicCrop(clip, editBean?.ratio ?: 1F, editBean?.duration ?: 1F)
            // When no bean matches, ratio and duration default to 1F. handlePicCrop returns an
            // empty string when filePath is null, so filePath then becomes "".
            clip.filePath = cropPath
            editBean?.cropPath = cropPath
        }
    }

    /**
     * 某一个片段的滤镜发生变化之后
     * 需要更新父级和子级的filePath
     * 和EditBean
     */
    fun refreshCartoonAt(
        model: StoryContainer,
        position: Int,
        callback: ClipChangeListener?
    ) {
        val clipList = model.clipList
        val coverMap = model.coverMap
        val assetMap = model.assetMap
        val trackList = model.trackList
        // Works on a snapshot for iteration and the bounds check. The original lists are still
        // passed on, so the updates affect the model.
        val _clipList = clipList.toMutableList()
        if (_clipList.isEmpty() || position < 0 || position >= _clipList.size) {
            return
        }
        val segmentList = model.segmentList
        val clip = _clipList[position]
        // Only a clip with main clip data can be the source of clones.
        clip.clip ?: return
        // 该片段
        val contentID = clip.clip!!.contentID
        // 更新克隆片段
        _clipList.forEachIndexed { index, info ->
            if (info.clip?.sourceType?.key == SourceType.DUPLICATE &&
                info.clip?.sourceType?.value == contentID
            ) {
                // Each main-list entry that duplicates this contentID is re-copied and
                // re-filtered. Its source is looked up through coverMap.
                clipCopyAndFilter(
                    coverMap,
                    clipList,
                    assetMap,
                    trackList,
                    segmentList,
                    info
                )
                // Reports the clip-list index and the edit index. The edit index is -1 when no
                // bean matches.
                callback?.onClipChanged(info, index, indexOfEdit(segmentList, info))
            }
        }
        // Overlay clones in the track list are refreshed too. The index reported here is the
        // trackList position, not the clipList one.
        trackList.toMutableList().forEachIndexed { index, info ->
            if (info.overlayClip?.clipInfo?.sourceType?.key == SourceType.DUPLICATE &&
                info.overlayClip?.clipInfo?.sourceType?.value == contentID
            ) {
                overlayCopyAndFilterCrop(
                    coverMap,
                    clipList,
                    assetMap,
                    trackList,
                    segmentList,
                    info
                )
                callback?.onClipChanged(info, index, indexOfEdit(segmentList, info))
            }
        }
        // 应用Filter
        clip.clip!!.specialFilter?.let { filter ->
            val path = cartoonFilter(
                filter,
                clip.filePath ?: "",
                clip.trimOut - clip.trimIn,
                fromOverlay = false
            )
            // A null path, for example a video main clip or a missing filter, leaves this clip
            // unchanged and sends no callback for it.
            if (path != null) {
                updateClipPath(
                    segmentList,
                    clip,
                    path,
                    clip.clip!!.contentName
                )
                callback?.onClipChanged(clip, position, indexOfEdit(segmentList, clip))
            }
        }
    }

    /**
     * This is the overlay counterpart of refreshCartoonAt. It refreshes overlay clones in
     * clipList, re-filters the overlay at position, and always crops and reports that clip at the
     * end.
     */
    fun refreshOverlayCartoonAt(
        model: StoryContainer,
        position: Int,
        callback: NetworkComponent?
    ) {
        val clipList = model.clipList
        val _clipList = clipList.toMutableList()
        if (_clipList.isEmpty() || position < 0 || position >= _clipList.size) {
            return
        }
        val coverMap = model.coverMap
        val assetMap = model.assetMap
        val trackList = model.trackList
        val segmentList = model.segmentList
        val clip = _clipList[position]
        // Returns without any change when the clip at position has no overlay.
        val overlayClipInfo: Clip = clip.overlayClip?.clipInfo ?: return
        // 原数据
        val contentID = overlayClipInfo.contentID
        // The edit index is taken once, before any update. It is used for the filter callback and
        // for the bean that receives the crop path.
        val editIndex = indexOfEdit(segmentList, clip)
        val editBean: AlbumEditBean? =
            editIndex.run {
                // An index of -1 (not found) gives a null editBean, so the crop falls back to
                // ratio and duration of 1F.
                if (this < 0 || this >= segmentList.size) return@run null
                segmentList[this]
            }
        // Only clipList is scanned for overlay clones here. trackList is passed on only so
        // findClipByKey can resolve assetMap keys.
        _clipList.forEachIndexed { index, info ->
            if (info.overlayClip?.clipInfo?.sourceType?.key == SourceType.DUPLICATE &&
                info.overlayClip?.clipInfo?.sourceType?.value == contentID
            ) {
                overlayCopyAndFilterCrop(
                    coverMap,
                    clipList,
                    assetMap,
                    trackList,
                    segmentList,
                    info
                )
                // Each refreshed clone is reported with its clipList index and its current edit
                // index.
                callback?.updateClip(info, index, indexOfEdit(segmentList, info))
            }
        }
        // 应用Filter
        overlayClipInfo.specialFilter?.let { filter ->
            val path = cartoonFilter(
                filter,
                clip.filePath ?: "",
                clip.trimOut - clip.trimIn,
                fromOverlay = true
            )
            if (path != null) {
                updateOverlayClipPath(
                    segmentList,
                    clip,
                    path,
                    overlayClipInfo.contentName,
                    fromFilter = true
                )
                // Reported only when filtering produced a new path.
                callback?.updateClip(clip, position, editIndex)
            }
        }
        // 是否需要强制裁剪
        val cropPath =
            handlePicCrop(clip, editBean?.ratio ?: 1F, editBean?.duration ?: 1F)
        clip.filePath = cropPath
        editBean?.cropPath = cropPath
        // This callback fires even when no filter was applied, because the crop step always runs.
        callback?.updateClip(clip, position, indexOfEdit(segmentList, clip))
    }

    /**
     * Sets the clip's path and main-clip contentName. Every bean with the same hashCodeToClip gets
     * the new mediaPath, not just the first one. A null contentName is stored as given.
     */
    fun updateClipPath(
        segmentList: List<AlbumEditBean>,
        clip: ClipInfo,
        path: String,
        contentName: String?
    ) {
        clip.filePath = path
        clip.clip?.contentName = contentName
        segmentList.forEachIndexed { _, bean: AlbumEditBean ->
            if (bean.hashCodeToClip == clip.hashCodeToClip) {
                bean.mediaResource?.mediaPath = path
                if (debug) {
                    Log.d("cartoon_f", "cartoonFilter success find edit")
                }
            }
        }
    }

    /**
     * Same as updateClipPath but for the overlay's contentName. The bean update can be limited by
     * clipType, depending on fromFilter.
     */
    fun updateOverlayClipPath(
        segmentList: List<AlbumEditBean>,
        clip: ClipInfo,
        path: String,
        contentName: String?,
        fromFilter: Boolean
    ) {
        clip.filePath = path
        clip.overlayClip?.clipInfo?.contentName = contentName
        segmentList.forEachIndexed { _, bean: AlbumEditBean ->
            if (bean.hashCodeToClip == clip.hashCodeToClip) {
                // `&&` binds tighter than `||`. A duplicate copy (fromFilter false) updates every
                // matching bean. A filter result skips beans whose clipType is 2, 3 or 4.
                if (!fromFilter ||
                    bean.clipType != 2 &&
                    bean.clipType != 3 &&
                    bean.clipType != 4
                ) {
                    bean.mediaResource?.mediaPath = path
                }
                if (debug) {
                    Log.d("cartoon_f", "cartoonFilter success find edit")
                }
            }
        }
    }

    /**
     * 根据哈希值
     * 找到这个Clip的位置索引
     */
    fun indexOfEdit(editList: List<AlbumEditBean>, clip: ClipInfo): Int {
        // Returns the first bean with an equal hashCodeToClip, or -1 when none matches.
        return editList.indexOfFirst {
            it.hashCodeToClip == clip.hashCodeToClip
        }
    }

    /**
     * 目标复制来源的引用索引
     * 需要找到该引用索引内容
     * [keyword] 是clip的contentId
     */
    fun findClipByKey(
        coverMap: Map<String, Int>,
        clipList: List<ClipInfo>,
        assetMap: Map<String, Int>,
        trackList: List<ClipInfo>,
        keyword: String
    ): ClipInfo? {
        // 优先从coverMap中查找
        coverMap[keyword]?.takeIf { it in clipList.indices }?.let {
            // The coverMap index counts only when it falls within clipList. For example,
            // coverMap["k"]=5 with three clips falls through to the assetMap lookup.
            return clipList[it]
        }

        // 从assetMap中查找
        assetMap[keyword]?.takeIf { it in trackList.indices }?.let {
            // The assetMap index is checked against trackList in the same way. null means neither
            // map gives a valid index.
            return trackList[it]
        }

        return null
    }

    /**
     * The fallbacks are: a null path gives "", a transparent overlay or a path with no media file
     * returns the path unchanged, and otherwise SpeechSegmentJob is run through
     * CoroutineLauncher.runSuspend on the default context.
     */
    fun handlePicCrop(clip: ClipInfo, ratio: Float, duration: Float): String {
        val filePath = clip.filePath ?: return ""
        if (OverlayClipUtil.isOverClipTransparent(clip.overlayClip)) {
            if (debug) {
                Log.d("cartoon_f", "handlePicCrop isOverClipTransparent")
            }
            return filePath
        }
        val mediaFile = StoryUtil.getMediaFile(filePath) ?: return filePath
        val job =
            SpeechSegmentJob(mediaFile, ratio, filePath, duration, null)
        val str =
            CoroutineLauncher.runSuspend<String>(
                CoroutineContexts.defaultContext,
                job
            )
        // A null or empty job result keeps the original path, so callers always get a usable value
        // except when filePath is null.
        val finallyPath = if (str.isNullOrEmpty()) filePath else str
        if (debug) {
            Log.d("cartoon_f", "handlePicCrop path" + filePath)
            Log.d("cartoon_f", "handlePicCrop finallyPath" + finallyPath)
        }
        return finallyPath
    }

    /**
     * The cases are: any image is filtered directly, an overlay video is filtered through one
     * frame, and a main-clip video gives null. Any exception gives null as well.
     */
    fun cartoonFilter(filter: String, path: String, duration: Long, fromOverlay: Boolean): String? {
        if (debug) {
            Log.d("cartoon_f", "cartoonFilter $filter")
        }
        try {
            val isVideo = MediaType.isVideoPath(path)
            // videos are only filtered for overlays
            if (fromOverlay || !isVideo) {
                if (isVideo) {
                    return cartoonFromVideoFrame(duration, filter, path)
                }
                return cartoonFromImage(filter, path)
            }
        } catch (e: Exception) {
            return null
        }
        return null
    }

    fun cartoonFromImage(filter: String, path: String): String? {
        if (debug) {
            Log.d("cartoon_f", "cartoonFilter $filter")
        }
        // An unknown filter name makes createFilterByName return null, and this method then
        // returns null.
        val eg = createFilterByName(filter)
        eg?.let {
            // The key is the hex of the path bytes plus the current time in milliseconds. Each run
            // therefore writes a new PNG instead of overwriting an earlier one.
            val key = path.toByteArray().safeToHexString() + System.currentTimeMillis()
            // The image is decoded with sampling bounded by 1080 by 1920 before rendering.
            val v = BitmapUtil.decodeSampledBitmapFromFile(path, 1080, 1920)
            if (v != null) {
                val bitmap = renderCartoon(
                    eg,
                    v
                )
                if (bitmap != null) {
                    val outputFile =
                        File(FileStorage.getChildDir(AppHolder.instance.context, "cartoon"), "$key.png")
                    BitmapUtil.saveBitmapAsPng(bitmap, outputFile.absolutePath)
                    // The absolute path of the saved PNG in the "cartoon" child directory becomes
                    // the clip's new path.
                    return outputFile.absolutePath
                }
            }
        }
        return null
    }

    fun cartoonFromVideoFrame(duration: Long, filter: String, path: String): String? {
        if (debug) {
            Log.d("cartoon_f", "cartoonFilter $filter")
        }
        val eg = createFilterByName(filter)
        eg?.let {
            // Uses the same file-naming scheme as cartoonFromImage.
            val key: String = path.toByteArray().safeToHexString() + System.currentTimeMillis()
            val retriever = MediaMetadataRetriever()
            var v: Bitmap? = null
            try {
                retriever.setDataSource(path)
                // media duration in microseconds
                val mergeDuration =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        ?.let { ms -> ms.toLong() * 1000 } ?: 0L
                // duration is compared directly with the microsecond media length, so it is used
                // as microseconds. For example, duration 2,000,000 with a 5000 ms video picks
                // 2,000,000. A duration of 0 or less picks the full length, 5,000,000. Missing
                // metadata gives 0, so any positive duration becomes 0.
                val finallyDuration =
                    if (duration > 0) {
                        if (duration > mergeDuration) mergeDuration else duration
                    } else {
                        mergeDuration
                    }
                v = retriever.getFrameAtTime(finallyDuration, MediaMetadataRetriever.OPTION_CLOSEST)
            } catch (e: Exception) {
                if (debug) {
                    e.printStackTrace()
                }
            } finally {
                // The retriever is released whether frame extraction succeeded or threw.
                retriever.release()
            }
            // A failed extraction yields no frame and no output file.
            if (v == null) {
                return null
            }
            val bitmap = renderCartoon(
                eg,
                v
            )
            if (bitmap != null) {
                val outputFile =
                    File(FileStorage.getChildDir(AppHolder.instance.context, "cartoon"), "$key.png")
                BitmapUtil.saveBitmapAsPng(bitmap, outputFile.absolutePath)
                return outputFile.absolutePath
            }
        }
        return null
    }

    /**
     * Wraps the bitmap in a BitmapTexture on a GlRenderer. It then creates an offscreen pbuffer of
     * the bitmap's size with its own EGL context, made current on this thread, and lets
     * StoryMediaHelper render the filter into a new bitmap.
     */
    fun renderCartoon(eg: CompositeEventListener, v: Bitmap): Bitmap? {
        val helper = StoryMediaHelper()
        // Each 32-byte direct buffer holds exactly eight floats, one texture-coordinate set of
        // four corners.
        val byteBuffer = ByteBuffer.allocateDirect(32)
        val renderer = GlRenderer()
        // 必传属性
        renderer.enabled = false
        renderer.drawables = arrayListOf()
        renderer.deferredActions = arrayListOf()
        helper.context = renderer

        val byteBuffer2 = ByteBuffer.allocateDirect(32)
        val byteBuffer3 = ByteBuffer.allocateDirect(32)
        val byteBuffer4 = ByteBuffer.allocateDirect(32)
        val bitmapTexture = BitmapTexture()
        bitmapTexture.bitmap = v
        bitmapTexture.textureWidth = v.width
        val width = v.width
        val height = v.height
        bitmapTexture.opaque = true
        bitmapTexture.width = width
        bitmapTexture.height = height
        bitmapTexture.filtered = true
        bitmapTexture.bitmapDirty = true
        // Four coordinate sets are filled, one per buffer. Each is rewound to position 0 so it is
        // read from the start.
        bitmapTexture.texCoords = arrayOfNulls(4)
        bitmapTexture.texCoords[0] =
            byteBuffer.toFloatBuffer()
                .apply { (put(floatArrayOf(0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f)) as Buffer).position(0) }
        bitmapTexture.texCoords[1] =
            byteBuffer2.toFloatBuffer()
                .apply { (put(floatArrayOf(1f, 1f, 1f, 0f, 0f, 1f, 0f, 0f)) as Buffer).position(0) }
        bitmapTexture.texCoords[2] =
            byteBuffer3.toFloatBuffer()
                .apply { (put(floatArrayOf(1f, 0f, 0f, 0f, 1f, 1f, 0f, 1f)) as Buffer).position(0) }
        bitmapTexture.texCoords[3] =
            byteBuffer4.toFloatBuffer()
                .apply { (put(floatArrayOf(0f, 0f, 0f, 1f, 1f, 0f, 1f, 1f)) as Buffer).position(0) }
        helper.renderer = bitmapTexture
        // pbuffer surface: EGL_WIDTH, EGL_HEIGHT, EGL_NONE
        val configAttrs = intArrayOf(12375, v.width, 12374, v.height, 12344)
        // Receives the major and minor EGL version from eglInitialize.
        val version = IntArray(2)
        val egl10 = EGLContext.getEGL() as EGL10
        val holder =
            EglHolder().apply {
                this.width = v.width
                this.height = v.height
                this.egl = egl10
                this.eglDisplay = egl10.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
            }
        helper.egl = holder
        egl10.eglInitialize(holder.eglDisplay, version)
        val attrs = intArrayOf(
            EGL10.EGL_DEPTH_SIZE, 0,
            EGL10.EGL_STENCIL_SIZE, 0,
            EGL10.EGL_RED_SIZE, 8,
            EGL10.EGL_GREEN_SIZE, 8,
            EGL10.EGL_BLUE_SIZE, 8,
            EGL10.EGL_ALPHA_SIZE, 8,
            EGL10.EGL_RENDERABLE_TYPE, 4,
            EGL10.EGL_NONE
        )
        val nums = IntArray(1)
        // This is the two-call pattern: the first call with no array only writes the number of
        // matching configs into nums, and the second fills an array of that size.
        egl10.eglChooseConfig(holder.eglDisplay, attrs, null, 0, nums)
        holder.eglConfigs = arrayOfNulls(nums[0])
        egl10.eglChooseConfig(holder.eglDisplay, attrs, holder.eglConfigs, nums[0], nums)
        // If no config matches, the array is empty and this index throws before the try below.
        // cartoonFilter catches it and returns null.
        val eglConfig = holder.eglConfigs!![0]
        holder.eglConfig = eglConfig
        // EGL_CONTEXT_CLIENT_VERSION 2
        val surfaceAttrs = intArrayOf(
            12440,
            2,
            12344
        )
        val eglContext: EGLContext =
            egl10.eglCreateContext(
                holder.eglDisplay,
                holder.eglConfig,
                EGL10.EGL_NO_CONTEXT,
                surfaceAttrs
            )
        holder.eglContext = eglContext
        val eglSurface = egl10.eglCreatePbufferSurface(
            holder.eglDisplay,
            holder.eglConfig,
            configAttrs
        )
        holder.eglSurface = eglSurface
        // Binds the context and pbuffer to the current thread, so the render below must run on
        // this same thread.
        egl10.eglMakeCurrent(
            holder.eglDisplay,
            eglSurface,
            eglSurface,
            eglContext
        )
        holder.gl = eglContext.gl as GL10
        // Records which thread owns the EGL context.
        holder.threadName = Thread.currentThread().name
        synchronized(renderer) {
            // Adding the texture is synchronized on the renderer, guarding its drawables list.
            renderer.drawables.add(bitmapTexture)
        }
        // The helper is released on both the success and the failure path. A null result and a
        // thrown exception are both logged as cartoon_error, and the exception's message is
        // attached when one is thrown.
        return try {
            val result = helper.renderBitmap(eg)
            if (result == null) {
                logOperation("cartoon_error")
            }
            helper.release()
            result
        } catch (e: Exception) {
            logOperation("cartoon_error", null, null, null, null, null, null, null, null, e.message)
            helper.release()
            if (debug) {
                e.printStackTrace()
            }
            null
        }
    }

}
