package com.garrilia.story.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.bean.Clip;
import com.garrilia.story.bean.ClipSourceType;
import com.garrilia.story.bean.MediaResource;
import com.garrilia.story.bean.OverlayClip;
import com.garrilia.story.bean.SourceType;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.zennovik.data.ClipInfo;
import com.garrilia.story.zennovik.data.StoryMediaFile;
import com.garrilia.story.zennovik.util.ClipUtil;
import renvolix.VideoClipUtils;
import renvolix.StoryEditor;

import renvolix.FileUtils3;
import renvolix.BitmapRenderer;
import renvolix.BitmapUtil;
import kotlin.coroutines.jvm.internal.Boxing;
import renvolix.BuildConfig;
import renvolix.Charsets;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import renvolix.DigestUtils;
import renvolix.AppHolder;
import renvolix.StorageType;
import kotlin.jvm.internal.Intrinsics;
import renvolix.MathUtils2;
import com.garrilia.story.album.loader.MediaType;
import renvolix.TextureFilter;
import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * 处理大部分效果生效的逻辑
 * 包括图片，视频帧，特效剪辑，绑定剪辑
 */
public final class CartoonFilter {

    private static final boolean DEBUG = BuildConfig.DEBUG;

    public static final String LOG_TAG = StringDecoder.decode("");

    public static final CartoonFilter INSTANCE = new CartoonFilter();

    private CartoonFilter() {
    }

    public interface ClipCallback {
        void onClipProcessed(ClipInfo clip, int index, int indexOfClip);
    }

    public final boolean isDebug() {
        return DEBUG;
    }

    /**
     * Process all clips in the list
     */
    public final Object processAllClips(StoryEditor storyEditor, Continuation<? super Boolean> continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        CancellableContinuation continuation2 = cancellableContinuation;
        List<ClipInfo> tempList = new ArrayList<>(storyEditor.clipList);
        int size = tempList.size();
        for (int i = 0; i < size; i++) {
            try {
                // the loop keeps going even after the result was delivered
                if (!continuation2.isActive()) {
                    continuation2.resumeWith(Boxing.boxBoolean(false));
                }
            } catch (Exception e) {
                if (INSTANCE.isDebug()) {
                    String message = StringDecoder.decode("");
                    e.printStackTrace();
                    Log.d(LOG_TAG, Intrinsics.stringPlus(message, Unit.INSTANCE));
                }
            }
            ClipInfo clip = tempList.get(i);
            if (clip.getClip() != null) {
                applyClipFilter(INSTANCE, storyEditor.coverMap, storyEditor.clipList, storyEditor.assetMap,
                        storyEditor.trackList, storyEditor.segmentList, clip);
            }
        }
        try {
            continuation2.resumeWith(Boxing.boxBoolean(true));
        } catch (Exception e) {
            if (INSTANCE.isDebug()) {
                String message = StringDecoder.decode("");
                e.printStackTrace();
                Log.d(LOG_TAG, Intrinsics.stringPlus(message, Unit.INSTANCE));
            }
        }
        Object result = cancellableContinuation.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    public final Object processAllOverlayClips(StoryEditor storyEditor, Continuation<? super Boolean> continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        CancellableContinuation continuation3 = cancellableContinuation;
        List<ClipInfo> tempList = new ArrayList<>(storyEditor.trackList);
        int size = tempList.size();
        for (int i = 0; i < size; i++) {
            try {
                if (!continuation3.isActive()) {
                    continuation3.resumeWith(Boxing.boxBoolean(false));
                }
            } catch (Exception e) {
                if (INSTANCE.isDebug()) {
                    String message = StringDecoder.decode("");
                    e.printStackTrace();
                    Log.d(LOG_TAG, Intrinsics.stringPlus(message, Unit.INSTANCE));
                }
            }
            ClipInfo clip = tempList.get(i);
            processOverlayFilter(INSTANCE, storyEditor.coverMap, storyEditor.clipList, storyEditor.assetMap,
                    storyEditor.trackList, storyEditor.segmentList, clip);
        }
        try {
            continuation3.resumeWith(Boxing.boxBoolean(true));
        } catch (Exception e) {
            if (INSTANCE.isDebug()) {
                String message = StringDecoder.decode("");
                e.printStackTrace();
                Log.d(LOG_TAG, Intrinsics.stringPlus(message, Unit.INSTANCE));
            }
        }
        Object result = cancellableContinuation.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    /**
     * Process a single clip at the specified index
     */
    public final void applyFilterAtIndex(StoryEditor storyEditor, int index, ClipCallback callback) {
        List<ClipInfo> clipsCopy = new ArrayList<>(storyEditor.clipList);
        if (clipsCopy.isEmpty() || index < 0 || index >= clipsCopy.size()) {
            return;
        }

        List<AlbumEditBean> albums = storyEditor.segmentList;
        ClipInfo firstClip = clipsCopy.get(index);
        Clip currentClip = firstClip.getClip();
        if (currentClip == null) {
            return;
        }
        String currentClipId = currentClip.getContentID();
        Iterator iterator = clipsCopy.iterator();
        int clipIndex = 0;
        while (iterator.hasNext()) {
            ClipInfo clip = (ClipInfo) iterator.next();
            int currentIndex = clipIndex++;

            ClipSourceType clipType = null;
            Clip clipProperty = clip.getClip();
            if (clipProperty != null) {
                clipType = clipProperty.getSourceType();
            }
            if (clipType == null || clipType.getKey() != SourceType.DUPLICATE
                    || !Intrinsics.areEqual(clipType.getValue(), currentClipId)) {
                continue;
            }
            Map intCounts = storyEditor.coverMap;
            List clips = storyEditor.clipList;
            Map indexMap = storyEditor.assetMap;
            List selectedClips = storyEditor.trackList;

            processClipFilter(intCounts, clips, indexMap, selectedClips, albums, clip);
            if (callback != null) {
                callback.onClipProcessed(clip, currentIndex, indexOfClip(albums, clip));
            }
        }

        int selectedIndex = 0;
        Iterator iteratorOverlay = new ArrayList<ClipInfo>(storyEditor.trackList).iterator();
        while (iteratorOverlay.hasNext()) {
            ClipInfo clip = (ClipInfo) iteratorOverlay.next();
            int currentIndex = selectedIndex++;
            ClipSourceType clipType;
            OverlayClip overlayClip = clip.getOverlayClip();
            Clip overlayClipInfo;
            if (overlayClip != null && (overlayClipInfo = overlayClip.getClipInfo()) != null) {
                clipType = overlayClipInfo.getSourceType();
            } else {
                clipType = null;
            }
            if (clipType == null || clipType.getKey() != SourceType.DUPLICATE
                    || !Intrinsics.areEqual(clipType.getValue(), currentClipId)) {
                continue;
            }
            processOverlayClip(storyEditor.coverMap, storyEditor.clipList, storyEditor.assetMap, storyEditor.trackList, albums, clip);
            if (callback != null) {
                callback.onClipProcessed(clip, currentIndex, indexOfClip(albums, clip));
            }
        }

        String specialFilterValue = currentClip.getSpecialFilter();
        if (specialFilterValue == null) {
            return;
        }

        String filePath = firstClip.getFilePath();
        String primaryFile = INSTANCE.applyFilterToMedia(specialFilterValue, (filePath == null ? "" : filePath), (firstClip.getTrimOut() - firstClip.getTrimIn()), false);
        if (primaryFile == null) {
            return;
        }

        INSTANCE.updateMediaPath(albums, firstClip, primaryFile, currentClip.getContentName());
        if (callback == null) {
            return;
        }

        callback.onClipProcessed(firstClip, index, INSTANCE.indexOfClip(albums, firstClip));
    }

    public final void applyOverlayFilterAt(StoryEditor storyEditor, int index, ClipCallback callback) {
        AlbumEditBean albumBean;

        List<ClipInfo> clipsCopy = new ArrayList<>(storyEditor.clipList);
        if (clipsCopy.isEmpty() || index < 0 || index >= clipsCopy.size()) {
            return;
        }

        List<AlbumEditBean> albums = storyEditor.segmentList;
        ClipInfo clipInfo = clipsCopy.get(index);
        OverlayClip overlayClip = clipInfo.getOverlayClip();
        Clip clip;
        if (overlayClip == null) {
            clip = null;
        } else {
            clip = overlayClip.getClipInfo();
        }
        if (clip == null) {
            return;
        }
        String idEntry = clip.getContentID();
        int albumIndex = indexOfClip(albums, clipInfo);
        if (albumIndex >= 0 && albumIndex < albums.size()) {
            albumBean = albums.get(albumIndex);
        } else {
            albumBean = null;
        }

        Iterator iterator = clipsCopy.iterator();
        int clipId2 = 0;
        while (iterator.hasNext()) {
            ClipInfo overlay = (ClipInfo) iterator.next();
            int currentId = clipId2++;

            ClipSourceType clipType;
            OverlayClip overlayOfClip = overlay.getOverlayClip();
            Clip overlayClipInfo;
            if (overlayOfClip != null && (overlayClipInfo = overlayOfClip.getClipInfo()) != null) {
                clipType = overlayClipInfo.getSourceType();
            } else {
                clipType = null;
            }
            if (clipType == null || clipType.getKey() != SourceType.DUPLICATE
                    || !Intrinsics.areEqual(clipType.getValue(), idEntry)) {
                continue;
            }
            Map intCounts = storyEditor.coverMap;
            List clips = storyEditor.clipList;
            Map indexMap = storyEditor.assetMap;
            List selectedClips = storyEditor.trackList;

            processOverlayClip(intCounts, clips, indexMap, selectedClips, albums, overlay);
            if (callback != null) {
                callback.onClipProcessed(overlay, currentId, indexOfClip(albums, overlay));
            }
        }

        String specialFilterValue = clip.getSpecialFilter();
        if (specialFilterValue != null) {
            String filePath = clipInfo.getFilePath();
            String subtitleBinding = applyFilterToMedia$default(INSTANCE, specialFilterValue, (filePath == null ? "" : filePath), (clipInfo.getTrimOut() - clipInfo.getTrimIn()), false, 8, null);
            if (subtitleBinding != null) {
                INSTANCE.updateOverlayMediaPath(albums, clipInfo, subtitleBinding, clip.getContentName(), true);
                if (callback != null) {
                    callback.onClipProcessed(clipInfo, index, albumIndex);
                }
            }
        }

        String primaryFile = processClip(clipInfo, (albumBean == null ? 1.0f : albumBean.getRatio()), (albumBean != null ? albumBean.getDuration() : 1.0f));
        clipInfo.setFilePath(primaryFile);
        if (albumBean != null) {
            albumBean.setCropPath(primaryFile);
        }
        if (callback == null) {
            return;
        }
        callback.onClipProcessed(clipInfo, index, indexOfClip(albums, clipInfo));
    }

    public static String applyFilterToMedia$default(CartoonFilter filter, String filterName, String path, long frameTime, boolean allowVideo, int mask, Object unused) {
        return filter.applyFilterToMedia(filterName, path, frameTime, (mask & 8) != 0 ? true : allowVideo);
    }

    public final String applyFilterToMedia(String filterName, String path, long frameTime, boolean allowVideo) {
        if (isDebug()) {
            Log.d(LOG_TAG, Intrinsics.stringPlus(StringDecoder.decode(""), filterName));
        }
        try {
            boolean isVideo = MediaType.isVideoPath(path);
            return (!allowVideo && isVideo) ? null : (isVideo ? filterVideoFrame(filterName, path, frameTime) : filterImage(filterName, path));
        } catch (Exception e) {
            return null;
        }
    }

    private final String processClip(ClipInfo clip, float ratio, float duration) {
        try {
            String path = clip.getFilePath();
            if (path == null) {
                return "";
            }
            if (VideoClipUtils.hasSelfMask(clip.getOverlayClip())) {
                if (DEBUG) {
                    Log.d(LOG_TAG, StringDecoder.decode(""));
                }
                return path;
            }
            StoryMediaFile storyMediaFile = ClipUtil.INSTANCE.probeMediaFile(path);
            if (storyMediaFile == null) {
                return path;
            }
            String cropResult = (String) BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new CropResultTask(storyMediaFile, ratio, path, duration, null));
            if (cropResult == null || cropResult.length() == 0) {
                cropResult = path;
            }
            if (DEBUG) {
                Log.d(LOG_TAG, Intrinsics.stringPlus(StringDecoder.decode(""), path));
                Log.d(LOG_TAG, Intrinsics.stringPlus(StringDecoder.decode(""), cropResult));
            }
            return cropResult;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static final void processOverlayFilter(CartoonFilter filter, Map intCounts, List clips, Map indexMap, List selectedClips, List albums, ClipInfo clipInfo) {
        filter.processOverlayClip(intCounts, clips, indexMap, selectedClips, albums, clipInfo);
    }

    public static final void applyClipFilter(CartoonFilter filter, Map intCounts, List clips, Map indexMap, List selectedClips, List albums, ClipInfo clipInfo) {
        filter.processClipFilter(intCounts, clips, indexMap, selectedClips, albums, clipInfo);
    }

    private final void processOverlayClip(Map<String, Integer> intCounts, List<ClipInfo> clips, Map<String, Integer> indexMap,
            List<ClipInfo> selectedClips, List<AlbumEditBean> albums, ClipInfo clipInfo) {
        OverlayClip overlayClip = clipInfo.getOverlayClip();
        AlbumEditBean matchedBean = null;
        Clip clipInfo2;
        if (overlayClip == null) {
            clipInfo2 = null;
        } else {
            clipInfo2 = overlayClip.getClipInfo();
        }
        if (clipInfo2 == null) {
            return;
        }
        syncDuplicateSource(intCounts, clips, indexMap, selectedClips, albums, clipInfo);
        String name = clipInfo2.getSpecialFilter();
        if (name != null) {
            if (ClipUtil.INSTANCE.isMaterialPath(clipInfo2.getContentName())) {
                if (INSTANCE.isDebug()) {
                    Log.d(LOG_TAG, StringDecoder.decode(""));
                }
            } else {
                String value = clipInfo.getFilePath();
                String str = applyFilterToMedia$default(INSTANCE, name, (value == null ? "" : value), (clipInfo.getTrimOut() - clipInfo.getTrimIn()), false, 8, null);
                if (str != null) {
                    INSTANCE.updateOverlayMediaPath(albums, clipInfo, str, clipInfo2.getContentName(), true);
                }
            }
        }
        int index = 0;
        for (AlbumEditBean bean : albums) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (bean.getHashCodeToClip() == clipInfo.getHashCodeToClip()) {
                if (INSTANCE.isDebug()) {
                    Log.d(LOG_TAG, StringDecoder.decode(""));
                }
                matchedBean = bean;
            }
            index = nextIndex;
        }
        String cropPath = processClip(clipInfo, (matchedBean == null ? 1.0f : matchedBean.getRatio()), (matchedBean != null ? matchedBean.getDuration() : 1.0f));
        clipInfo.setFilePath(cropPath);
        if (matchedBean != null) {
            matchedBean.setCropPath(cropPath);
        }
    }

    private final void updateMediaPath(List<AlbumEditBean> albums, ClipInfo clipInfo, String path, String name) {
        clipInfo.setFilePath(path);
        Clip clip = clipInfo.getClip();
        if (clip != null) {
            clip.setContentName(name);
        }
        int index = 0;
        Iterator<AlbumEditBean> iterator = albums.iterator();
        while (iterator.hasNext()) {
            AlbumEditBean albumEditBean = iterator.next();
            int i3 = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (albumEditBean.getHashCodeToClip() == clipInfo.getHashCodeToClip()) {
                MediaResource media = albumEditBean.getMediaResource();
                if (media != null) {
                    media.setMediaPath(path);
                }
                if (INSTANCE.isDebug()) {
                    Log.d(LOG_TAG, StringDecoder.decode(""));
                }
            }
            index = i3;
        }
    }

    static void updateOverlayMediaPath$default(CartoonFilter filter, List albums, ClipInfo clipInfo, String path, String name, boolean skipSpecialTypes, int mask, Object unused) {
        filter.updateOverlayMediaPath(albums, clipInfo, path, name, (mask & 0x10) != 0 ? false : skipSpecialTypes);
    }

    private final void updateOverlayMediaPath(List<AlbumEditBean> albums, ClipInfo clipInfo, String path, String name, boolean skipSpecialTypes) {
        clipInfo.setFilePath(path);
        OverlayClip overlayClip = clipInfo.getOverlayClip();
        Clip clip;
        if (overlayClip == null) {
            clip = null;
        } else {
            clip = overlayClip.getClipInfo();
        }
        if (clip != null) {
            clip.setContentName(name);
        }
        int index = 0;
        Iterator<AlbumEditBean> iterator = albums.iterator();
        while (iterator.hasNext()) {
            AlbumEditBean albumEditBean = iterator.next();
            int i3 = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (albumEditBean.getHashCodeToClip() == clipInfo.getHashCodeToClip()) {
                if (!skipSpecialTypes || albumEditBean.getClipType() != 2 && albumEditBean.getClipType() != 3 && albumEditBean.getClipType() != 4) {
                    MediaResource media = albumEditBean.getMediaResource();
                    if (media != null) {
                        media.setMediaPath(path);
                    }
                }
                if (INSTANCE.isDebug()) {
                    Log.d(LOG_TAG, StringDecoder.decode(""));
                }
            }
            index = i3;
        }
    }

    private final void processClipFilter(Map<String, Integer> intCounts, List<ClipInfo> clips, Map<String, Integer> indexMap,
            List<ClipInfo> selectedClips, List<AlbumEditBean> albums, ClipInfo clipInfo) {
        Clip clip2 = clipInfo.getClip();
        if (clip2 == null) {
            return;
        }
        syncClipSource(intCounts, clips, indexMap, selectedClips, albums, clipInfo);
        String str2 = clip2.getSpecialFilter();
        if (str2 != null) {
            if (ClipUtil.INSTANCE.isMaterialPath(clip2.getContentName())) {
                if (INSTANCE.isDebug()) {
                    Log.d(LOG_TAG, StringDecoder.decode(""));
                }
            } else {
                CartoonFilter cartoonFilter2 = INSTANCE;
                String it4 = clipInfo.getFilePath();
                String it2 = cartoonFilter2.applyFilterToMedia(str2, (it4 == null ? "" : it4), (clipInfo.getTrimOut() - clipInfo.getTrimIn()), false);
                if (it2 != null) {
                    INSTANCE.updateMediaPath(albums, clipInfo, it2, clip2.getContentName());
                }
            }
        }
    }

    private final String filterVideoFrame(String filterName, String path, long frameTime) {
        if (DEBUG) {
            Log.d(LOG_TAG, Intrinsics.stringPlus(StringDecoder.decode(""), filterName));
        }
        TextureFilter textureFilterCreateFilter = FilterFactory.INSTANCE.createFilter(filterName);
        if (textureFilterCreateFilter == null) {
            return null;
        }
        byte[] bytes = path.getBytes(Charsets.UTF_8);
        String str3 = DigestUtils.computeDigest(bytes) + System.currentTimeMillis() + StringDecoder.decode("");
        Bitmap bitmapCreateJpgBitmap = extractVideoFrame(path, frameTime);
        if (bitmapCreateJpgBitmap == null) {
            return null;
        }
        Bitmap bitmapProcessBitmap = processBitmap(textureFilterCreateFilter, bitmapCreateJpgBitmap);
        if (bitmapProcessBitmap == null) {
            return null;
        }
        File file = getCacheFile(str3);
        BitmapUtil bitmapUtil = BitmapUtil.instance;
        String absolutePath = file.getAbsolutePath();
        bitmapUtil.saveBitmap(bitmapProcessBitmap, absolutePath);
        return file.getAbsolutePath();
    }

    private final int indexOfClip(List<AlbumEditBean> albumEditBeanList, ClipInfo clipInfo) {
        Iterator<AlbumEditBean> iterator = albumEditBeanList.iterator();
        int i2 = 0;
        while (iterator.hasNext()) {
            AlbumEditBean value = iterator.next();
            if (value.getHashCodeToClip() == clipInfo.getHashCodeToClip()) {
                return i2;
            }
            i2++;
        }
        return -1;
    }

    /**
     * 得到加过特效的bitmap
     *
     * @param textureFilter
     * @param sourceBitmap
     */
    private final Bitmap processBitmap(TextureFilter textureFilter, Bitmap sourceBitmap) {
        Bitmap result;
        BitmapRenderer bitmapRenderer = new BitmapRenderer(sourceBitmap);
        try {
            result = bitmapRenderer.render(textureFilter);
            if (result == null) {
                EventLogger.logRichEvent(StringDecoder.decode(""), null, null, null, null, null, null, null,
                        null, null, null, null, null, null);
            }
            bitmapRenderer.release();
        } catch (Exception e) {
            EventLogger.logRichEvent(StringDecoder.decode(""), null, null, null, null, null, null, null,
                    null, e.getMessage(), null, null, null, null);
            if (DEBUG) {
                e.printStackTrace();
            }
            result = null;
        }
        return result;
    }

    /**
     * 使用MediaMeta 去抽帧
     *
     * @param path
     * @param timeOffset
     */
    private final Bitmap extractVideoFrame(String path, long timeOffset) {
        Bitmap bitmapExtractVideoFrameManually;
        MediaMetadataRetriever mediaMetaDataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetaDataRetriever.setDataSource(path);
            String string = mediaMetaDataRetriever.extractMetadata(9);
            long j3 = string == null ? 0L : Long.parseLong(string) * 1000L;
            bitmapExtractVideoFrameManually = mediaMetaDataRetriever.getFrameAtTime(timeOffset > 0L ? MathUtils2.b(timeOffset, j3) : j3, 3);
        } catch (Exception e) {
            if (DEBUG) {
                e.printStackTrace();
            }
            bitmapExtractVideoFrameManually = null;
        }
        return bitmapExtractVideoFrameManually;
    }

    private final String filterImage(String filterName, String path) {
        if (DEBUG) {
            Log.d(LOG_TAG, Intrinsics.stringPlus(StringDecoder.decode(""), filterName));
        }
        TextureFilter filter = FilterFactory.INSTANCE.createFilter(filterName);
        if (filter == null) {
            return null;
        }
        byte[] bytes = path.getBytes(Charsets.UTF_8);
        String computeDigest = DigestUtils.computeDigest(bytes);
        StringBuilder sb = new StringBuilder();
        sb.append(computeDigest);
        sb.append(System.currentTimeMillis());
        String fileNameKey = StringDecoder.decode("");
        sb.append(fileNameKey);
        String fileName = sb.toString();
        Bitmap bitmap = BitmapUtil.instance.decodeSampledBitmap(path, 1080, 1920);
        if (bitmap == null) {
            return null;
        }

        Bitmap processedBitmap = processBitmap(filter, bitmap);
        if (processedBitmap == null) {
            return null;
        }
        File cacheFile = getCacheFile(fileName);
        BitmapUtil bitmapUtil = BitmapUtil.instance;
        bitmapUtil.saveBitmap(processedBitmap, cacheFile.getAbsolutePath());
        return cacheFile.getAbsolutePath();
    }

    public final File getCacheFile(String str) {
        return new File(getCachePath(), str);
    }

    private final String getCachePath() {
        StorageType fileUtils = StorageType.TYPE_TWO;
        Context context = AppHolder.instance.context;
        return fileUtils.getFilesSubdir(context, StringDecoder.decode(""));
    }

    public final void clearCache() {
        String cachePath = getCachePath();
        if (cachePath != null) {
            FileUtils3.deletePath(cachePath);
        }
    }

    private final void syncDuplicateSource(Map<String, Integer> intCounts, List<ClipInfo> clips, Map<String, Integer> indexMap,
            List<ClipInfo> selectedClips, List<AlbumEditBean> albums, ClipInfo clipInfo) {
        OverlayClip overlayClip = clipInfo.getOverlayClip();
        String contentName = null;
        ClipSourceType sourceType;
        Clip overlayClipInfo;
        if (overlayClip != null && (overlayClipInfo = overlayClip.getClipInfo()) != null) {
            sourceType = overlayClipInfo.getSourceType();
        } else {
            sourceType = null;
        }
        if (sourceType == null) {
            return;
        }
        SourceType key = sourceType.getKey();
        switch (key) {
            case DUPLICATE: {
                String paramKey = sourceType.getValue();
                if (paramKey == null) {
                    break;
                }
                ClipInfo source = INSTANCE.findClipByContentId(intCounts, clips, indexMap, selectedClips, paramKey);
                if (source == null) {
                    return;
                }
                if (source.getClip() != null) {
                    CartoonFilter filter = INSTANCE;
                    String paramPath = source.getFilePath();
                    String segmentIndex = paramPath == null ? "" : paramPath;
                    Clip type = source.getClip();
                    if (type != null) {
                        contentName = type.getContentName();
                    }
                    updateOverlayMediaPath$default(filter, albums, clipInfo, segmentIndex, contentName == null ? "" : contentName, false, 16, null);
                    break;
                }
                if (source.getOverlayClip() != null) {
                    CartoonFilter filter = INSTANCE;
                    String paramPath = source.getFilePath();
                    String segmentIndex = paramPath == null ? "" : paramPath;
                    OverlayClip sourceOverlay = source.getOverlayClip();
                    if (sourceOverlay != null) {
                        Clip clip2 = sourceOverlay.getClipInfo();
                        if (clip2 != null) {
                            contentName = clip2.getContentName();
                        }
                    }
                    updateOverlayMediaPath$default(filter, albums, clipInfo, segmentIndex, contentName == null ? "" : contentName, false, 16, null);
                }
                break;
            }
            default:
                break;
        }
    }

    private final ClipInfo findClipByContentId(Map<String, Integer> intCounts, List<ClipInfo> clips, Map<String, Integer> indexMap,
            List<ClipInfo> selectedClips, String contentId) {
        Integer clipIndex = intCounts.get(contentId);
        if (clipIndex != null) {
            int value = clipIndex.intValue();
            if (!(value >= 0 && value < clips.size())) {
                clipIndex = null;
            }
            if (clipIndex != null) {
                return clips.get(clipIndex.intValue());
            }
        }
        Integer selectedIndex = indexMap.get(contentId);
        if (selectedIndex != null) {
            int value = selectedIndex.intValue();
            if (value < 0 || value >= selectedClips.size()) {
                selectedIndex = null;
            }
            if (selectedIndex != null) {
                return selectedClips.get(selectedIndex.intValue());
            }
        }
        return null;
    }

    private final void syncClipSource(Map<String, Integer> intCounts, List<ClipInfo> clips, Map<String, Integer> indexMap,
            List<ClipInfo> selectedClips, List<AlbumEditBean> albums, ClipInfo clipInfo) {
        Clip clipSourceType = clipInfo.getClip();
        String contentName = null;
        ClipSourceType clipSource;
        if (clipSourceType != null) {
            clipSource = clipSourceType.getSourceType();
        } else {
            clipSource = null;
        }
        if (clipSource == null) {
            return;
        }
        SourceType key = clipSource.getKey();
        switch (key) {
            case DUPLICATE: {
                String segmentId = clipSource.getValue();
                if (segmentId == null) {
                    break;
                }
                ClipInfo resultTransformer = INSTANCE.findClipByContentId(intCounts, clips, indexMap, selectedClips, segmentId);
                if (resultTransformer == null) {
                    return;
                }
                if (resultTransformer.getClip() != null) {
                    CartoonFilter filter = INSTANCE;
                    String segmentPath = resultTransformer.getFilePath();
                    String empty = "";
                    if (segmentPath == null) {
                        segmentPath = "";
                    }
                    Clip segmentIndex = resultTransformer.getClip();
                    if (segmentIndex != null) {
                        contentName = segmentIndex.getContentName();
                    }
                    filter.updateMediaPath(albums, clipInfo, segmentPath, contentName != null ? contentName : empty);
                }
                break;
            }
            default:
                break;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
