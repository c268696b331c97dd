package com.garrilia.story.utils;

import android.content.Context;
import android.util.Log;

import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.MeicamVideoTrack;
import com.veltatix.engine.bean.TimelineData;
import com.garrilia.story.album.select.AlbumSelectActivity;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.bean.ClipSourceType;
import com.garrilia.story.bean.MediaResource;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.bean.SourceType;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.zennovik.data.ClipInfo;
import com.garrilia.story.zennovik.data.StoryMediaFile;
import com.garrilia.story.zennovik.util.AncestralBean;
import com.garrilia.story.zennovik.util.ClipUtil;
import com.garrilia.story.zennovik.util.EditStateHolder;
import renvolix.PicCropUtil;
import renvolix.StoryEditor;

import renvolix.AdType;
import renvolix.EntryPoint;
import renvolix.BitmapUtil;
import kotlin.coroutines.jvm.internal.Boxing;
import renvolix.BuildConfig;
import renvolix.Checks;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import renvolix.PhotoCutoutHelper;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import renvolix.FileUtils2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import renvolix.Refs;
import renvolix.SettingsStore;
import renvolix.StoragePaths;
import renvolix.StringUtils2;
import renvolix.VideoFxUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * 制作剧本
 */
public final class MakeStoryUtil {
    public static final String TAG = StringDecoder.decode("");
    public static final MakeStoryUtil INSTANCE = new MakeStoryUtil();
    private static final boolean DEBUG = BuildConfig.DEBUG;
    private static final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
    private static ArrayList<AlbumEditBean> cachedAlbumBeans = new ArrayList<>();

    private MakeStoryUtil() {
    }

    public static final Object access$handleCutoutMaterial(MakeStoryUtil makeStoryUtil, boolean z, ClipInfo clipInfo,
            AlbumEditBean albumEditBean, HashMap map, Continuation continuation) {
        return makeStoryUtil.handleCutoutMaterial(z, clipInfo, albumEditBean, map, continuation);
    }

    public static final Job access$launchMaterialJob(MakeStoryUtil makeStoryUtil, Context context,
            StoryEditor storyEditorBase, List list, boolean z) {
        return makeStoryUtil.launchMaterialJob(context, storyEditorBase, list, z);
    }

    public static final Job access$launchScopedMaterialJob(MakeStoryUtil makeStoryUtil, Context context,
            StoryEditor storyEditorBase, List list, boolean z) {
        return makeStoryUtil.launchScopedMaterialJob(context, storyEditorBase, list, z);
    }

    public static final void access$setCachedAlbumBeans$p(ArrayList list) {
        cachedAlbumBeans = list;
    }

    public static final ArrayList access$getCachedAlbumBeans$p() {
        return cachedAlbumBeans;
    }

    /**
     * 处理换脸素材
     */
    public final Object handleChangeFaceMaterial(String originalPath, ClipSourceType clipSourceType,
            StoryEditor storyEditorBase, Continuation<? super String> continuation) {
        @DebugMetadata(f = "MakeStoryUtil.kt", l = 346, m = "handleChangeFaceMaterial",
                c = "com.garrilia.story.utils.MakeStoryUtil")
        final class ChangeFaceMaterialContinuation extends ContinuationImpl {
            Object editor;
            Object cacheKey;
            Object result;
            int label;

            ChangeFaceMaterialContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= Integer.MIN_VALUE;
                return MakeStoryUtil.this.handleChangeFaceMaterial(null, null, null, this);
            }
        }
        ChangeFaceMaterialContinuation faceContinuation;
        if (continuation instanceof ChangeFaceMaterialContinuation
                && ((faceContinuation = (ChangeFaceMaterialContinuation) continuation).label
                        & Integer.MIN_VALUE) != 0) {
            faceContinuation.label -= Integer.MIN_VALUE;
        } else {
            faceContinuation = new ChangeFaceMaterialContinuation(continuation);
        }
        Object obj = faceContinuation.result;
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = faceContinuation.label;
        Refs.ObjectRef<String> cacheKey;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            cacheKey = (Refs.ObjectRef<String>) faceContinuation.cacheKey;
            storyEditorBase = (StoryEditor) faceContinuation.editor;
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            cacheKey = new Refs.ObjectRef<>();
            String from;
            if ((clipSourceType == null ? null : clipSourceType.getKey()) == SourceType.FACE_CARTOON) {
                from = SettingsStore.INSTANCE.getLanguageCode();
                cacheKey.element = originalPath + "_" + from;
            } else {
                if ((clipSourceType == null ? null : clipSourceType.getKey()) != SourceType.FACE_AGE) {
                    return null;
                }
                cacheKey.element = originalPath + StringDecoder.decode("")
                        + (clipSourceType == null ? null : clipSourceType.getValue());
                from = StringDecoder.decode("");
            }
            String cachedPath = (String) storyEditorBase.subtitleMap.get(cacheKey.element);
            if (cachedPath != null) {
                return cachedPath;
            }
            String fileName = kotlin.io.FilesKt.getNameWithoutExtension(new File(originalPath)) + StringDecoder.decode("");
            String path = new File(StoragePaths.getCacheDir(), fileName).getPath();
            String bitmapPath = BitmapUtil.instance.compressImage(originalPath, path, 500, 800);
            String value = clipSourceType != null ? clipSourceType.getValue() : null;
            faceContinuation.editor = storyEditorBase;
            faceContinuation.cacheKey = cacheKey;
            faceContinuation.label = 1;
            obj = ChangeFaceHelper.INSTANCE.requestChangeFace(from, bitmapPath, value, faceContinuation);
            if (obj == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        String resultPath = (String) obj;
        if (resultPath != null) {
            storyEditorBase.subtitleMap.put(cacheKey.element, resultPath);
        }
        return resultPath;
    }

    private final Object handleCutoutMaterial(boolean z, ClipInfo clipInfo,
            AlbumEditBean albumEditBean, HashMap<String, String> map,
            Continuation<? super Unit> continuationBase) {
        @DebugMetadata(f = "MakeStoryUtil.kt", l = 787, m = "handleCutoutMaterial",
                c = "com.garrilia.story.utils.MakeStoryUtil")
        final class CutoutMaterialContinuation extends ContinuationImpl {
            Object bean;
            Object cache;
            Object media;
            Object result;
            int label;

            CutoutMaterialContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= Integer.MIN_VALUE;
                return access$handleCutoutMaterial(MakeStoryUtil.this, false, null, null, null, this);
            }
        }
        CutoutMaterialContinuation continuation;
        if (continuationBase instanceof CutoutMaterialContinuation
                && ((continuation = (CutoutMaterialContinuation) continuationBase).label
                        & Integer.MIN_VALUE) != 0) {
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new CutoutMaterialContinuation(continuationBase);
        }
        Object obj = continuation.result;
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = continuation.label;
        MediaResource mediaResource;
        // 已有缓存时跳过抠图
        resolve:
        {
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                mediaResource = (MediaResource) continuation.media;
                HashMap restoredMap = (HashMap) continuation.cache;
                albumEditBean = (AlbumEditBean) continuation.bean;
                kotlin.ResultKt.throwOnFailure(obj);
                map = restoredMap;
            } else {
                kotlin.ResultKt.throwOnFailure(obj);
                if (!z || clipInfo == null || albumEditBean.getClipType() != 2) {
                    return Unit.INSTANCE;
                }
                mediaResource = albumEditBean.getMediaResource();
                if (mediaResource == null) {
                    return Unit.INSTANCE;
                }
                if (isDebug()) {
                    Log.d(StringDecoder.decode(""),
                            StringDecoder.decode("") + Boxing.boxFloat(albumEditBean.getRatio()));
                }
                if (map.containsKey(mediaResource.getMediaPath())) {
                    if (isDebug()) {
                        Log.d(StringDecoder.decode(""),
                                StringDecoder.decode("") + map.get(mediaResource.getMediaPath()));
                    }
                    break resolve;
                }
                if (isDebug()) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + mediaResource.getMediaPath());
                }
                PhotoCutoutHelper cutoutHelper = PhotoCutoutHelper.INSTANCE;
                int clipType = albumEditBean.getClipType();
                String mediaPath = mediaResource.getMediaPath();
                continuation.bean = albumEditBean;
                continuation.cache = map;
                continuation.media = mediaResource;
                continuation.label = 1;
                obj = cutoutHelper.handleCutoutMaterial(clipType, mediaPath, continuation);
                if (obj == coroutineSuspended) {
                    return coroutineSuspended;
                }
            }
            String cutoutPath = (String) obj;
            if (isDebug()) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + cutoutPath);
            }
            if (kotlin.jvm.internal.Intrinsics.areEqual(cutoutPath, mediaResource.getMediaPath())) {
                if (isDebug()) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                StoryMediaFile mediaFile = ClipUtil.INSTANCE.probeMediaFile(mediaResource.getMediaPath());
                String croppedPath;
                if (mediaFile == null) {
                    croppedPath = null;
                } else {
                    croppedPath = PicCropUtil.INSTANCE.cropImage(mediaFile, albumEditBean.getRatio(),
                            mediaResource.getMediaPath());
                }
                if (!(croppedPath == null || croppedPath.length() == 0)) {
                    cutoutPath = croppedPath;
                }
            }
            map.put(mediaResource.getMediaPath(), cutoutPath);
        }
        String resultPath = map.get(mediaResource.getMediaPath());
        if (resultPath != null) {
            if (isDebug()) {
                Log.d(StringDecoder.decode(""),
                        StringDecoder.decode("") + Boxing.boxFloat(albumEditBean.getRatio()));
            }
            mediaResource.setMediaPath(PhotoCutoutHelper.INSTANCE.cropToRatio(resultPath, albumEditBean.getRatio()));
        }
        if (isDebug()) {
            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + mediaResource.getMediaPath());
        }
        return Unit.INSTANCE;
    }

    private final Job launchCopyJob(final Context context, final StoryEditor storyEditor,
            final MyStoryData myStoryData, final StoryTemplate storyTemplate) {
        return kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                new EditorSetupCoroutine(context, storyEditor, storyTemplate, myStoryData, null));
    }

    private final Job launchMaterialJob(Context context, StoryEditor storyEditorBase,
            List<AlbumEditBean> list, boolean z) {
        return kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                new MakeStoryDelayTask(storyEditorBase, context, list, z, null));
    }

    /**
     * 丢失的素材替换为占位图
     */
    private final boolean replacePlaceHoldMedia(Context context, List<AlbumEditBean> list, float f) {
        boolean replaced = false;
        for (AlbumEditBean albumEditBean : list) {
            MediaResource mediaResource = albumEditBean.getMediaResource();
            final String str = mediaResource == null ? null : mediaResource.getMediaPath();
            if (isDebug()) {
                Log.d(TAG, StringDecoder.decode("") + str);
            }
            if (!(str == null || str.length() == 0) && new File(str).exists()) {
                continue;
            }
            String filePath = ClipUtil.INSTANCE.saveBlankBackground(context, f,
                    albumEditBean.getClipType(), false);
            if (isDebug()) {
                Log.d(TAG, StringDecoder.decode("") + filePath);
            }
            MediaResource mediaResource3 = albumEditBean.getMediaResource();
            if (mediaResource3 != null) {
                mediaResource3.setMediaPath(filePath);
            }
            MediaResource mediaResource4 = albumEditBean.getMediaResource();
            if (mediaResource4 != null) {
                mediaResource4.setOriginalPath(filePath);
            }
            albumEditBean.setLostUsePlaceHold(true);
            replaced = true;
        }
        return replaced;
    }

    private final Job launchScopedMaterialJob(final Context context,
            final StoryEditor storyEditorBase, final List<AlbumEditBean> list,
            final boolean z) {
        kotlinx.coroutines.CoroutineScope scopeV = kotlinx.coroutines.CoroutineScopeKt.MainScope();
        return kotlinx.coroutines.BuildersKt.launch(scopeV, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                new DelayedMakeStoryTask(storyEditorBase, context, list, z, scopeV, null));
    }

    public final Job makeStory(Context context, StoryEditor storyEditor,
            MyStoryData data, StoryTemplate template,
            Function2<? super Boolean, ? super Boolean, Unit> callback) {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        if (!data.getNotCopyRes()) {
            // 素材需要复制
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            Job job = launchCopyJob(context, storyEditor, data, template);
            job.invokeOnCompletion(new ThrowableCompletionCallback(callback));
            return job;
        }

        storyEditor.refresh();
        storyEditor.bindStory(template, null);
        storyEditor.release();
        ArrayList<AlbumEditBean> albumBeans = storyEditor.buildClips(true);
        storyEditor.draftData = data;
        if (DEBUG) {
            for (AlbumEditBean albumEditBean : albumBeans) {
                String str = TAG;
                String prefix = StringDecoder.decode("");
                MediaResource resource = albumEditBean.getMediaResource();
                Log.d(str, prefix + (resource == null ? null : resource.getMediaPath()));
            }
        }
        boolean zReplacePlaceHoldMedia = replacePlaceHoldMedia(context, albumBeans, data.getRatio());
        if (DEBUG) {
            for (AlbumEditBean albumEditBean2 : albumBeans) {
                String str2 = TAG;
                String prefix2 = StringDecoder.decode("");
                MediaResource mediaResource2 = albumEditBean2.getMediaResource();
                Log.d(str2, prefix2 + (mediaResource2 == null ? null : mediaResource2.getMediaPath()));
            }
        }
        Job jobLaunchMaterialJob = launchMaterialJob(context, storyEditor, albumBeans, true);
        jobLaunchMaterialJob.invokeOnCompletion(
                new AlbumEditRetryCallback(context, storyEditor, albumBeans, callback, zReplacePlaceHoldMedia));
        return jobLaunchMaterialJob;
    }

    public final Job makeStoryFromAlbum(Context context, StoryEditor storyEditorBase,
            List<AlbumEditBean> list,
            Function1<? super Boolean, Unit> function) {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        Job jobLaunchScopedMaterialJob = launchScopedMaterialJob(context, storyEditorBase, list, true);
        jobLaunchScopedMaterialJob.invokeOnCompletion(
                new AlbumEditCancelCallback(context, storyEditorBase, list, function));
        return jobLaunchScopedMaterialJob;
    }

    public final void launchStoryMaking(Context context, StoryEditor storyEditor,
            StoryTemplate storyTemplate, Story story, EntryPoint type, AncestralBean ancestral) {
        if (isDebug()) {
            Log.d(TAG, StringDecoder.decode("") + story);
            Log.d(TAG, StringDecoder.decode("") + ancestral);
        }
        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                new GotoAlbumSelectCoroutine(storyEditor, storyTemplate, story, context, type, ancestral, null));
    }

    public final boolean isDebug() {
        return DEBUG;
    }

    /**
     * 丢失的片段文件替换为占位图
     */
    public final boolean replaceTimelineFiles(Context context, TimelineData timelineData, float ratio) {
        final List<MeicamVideoTrack> mlist = timelineData.getMeicamVideoTrackList();
        boolean z = false;
        for (MeicamVideoTrack meicamVideoTrack : mlist) {
            List meicamClipList = meicamVideoTrack.getClipInfoList();
            if (meicamClipList == null) {
                continue;
            }
            for (com.veltatix.engine.bean.ClipInfo clipInfo : (List<com.veltatix.engine.bean.ClipInfo>) meicamClipList) {
                if (clipInfo instanceof MeicamVideoClip) {
                    final MeicamVideoClip meicamVideoClip = (MeicamVideoClip) clipInfo;
                    if (meicamVideoClip.isLocked()) {
                        continue;
                    }
                    String filePath = meicamVideoClip.getFilePath();
                    if (!(filePath == null || filePath.length() == 0)
                            && new File(meicamVideoClip.getFilePath()).exists()) {
                        continue;
                    }
                    String filePath2 = meicamVideoClip.getFilePath();
                    if (filePath2 != null
                            && StringUtils2.startsWithFlag(filePath2, StringDecoder.decode(""), false)) {
                        continue;
                    }
                    float clipRatio;
                    int clipType;
                    if (meicamVideoClip.getTrackIndex() != 0) {
                        clipRatio = VideoFxUtils.getFxFloatVal(meicamVideoClip);
                        clipType = 1;
                    } else {
                        clipRatio = ratio;
                        clipType = 0;
                    }
                    String strSaveBlankBackground = ClipUtil.INSTANCE.saveBlankBackground(context, clipRatio,
                            clipType, true);
                    meicamVideoClip.setFilePath(strSaveBlankBackground);
                    if (meicamVideoClip.getTrackIndex() == 0) {
                        meicamVideoClip.removeVideoFx(StringDecoder.decode(""), StringDecoder.decode(""));
                        meicamVideoClip.removeVideoFx(StringDecoder.decode(""), StringDecoder.decode(""));
                    } else {
                        VideoFxUtils.adjustCropRegion(meicamVideoClip);
                    }
                    if (isDebug()) {
                        Log.d(TAG, StringDecoder.decode("") + strSaveBlankBackground);
                    }
                    z = true;
                }
            }
        }
        return z;
    }

    public final boolean openAlbumSelect(Context context, StoryEditor storyEditor, Story story,
            AncestralBean ancestral) {
        ArrayList<AlbumEditBean> mutableList = new ArrayList<>();
        Iterator<AlbumEditBean> it = storyEditor.segmentList.iterator();
        while (it.hasNext()) {
            AlbumEditBean albumEditBean = it.next();
            if (albumEditBean.isEditable()) {
                mutableList.add(new AlbumEditBean(albumEditBean.getDuration(), albumEditBean.getHashCodeToClip(),
                        null, false, true, "", albumEditBean.getClipType(), albumEditBean.getRatio(),
                        albumEditBean.getInPointTime(), false));
            }
        }
        if (!mutableList.isEmpty()) {
            mutableList.get(0).setCheckMode(true);
        }
        AncestralBean ancestralBean = new AncestralBean();
        ancestralBean.setName(StringDecoder.decode(""));
        ancestralBean.setPath(String.valueOf(story.getId()));
        String str = null;
        ancestralBean.setHeight(ancestral == null ? null : ancestral.getHeight());
        String label;
        String ancestralLabel;
        if (ancestral != null && (ancestralLabel = ancestral.getLabel()) != null) {
            label = ancestralLabel + StringDecoder.decode("");
        } else {
            label = null;
        }
        ancestralBean.setLabel(label);
        if (ancestral != null) {
            str = ancestral.getUrl();
        }
        ancestralBean.setUrl(str);
        AlbumSelectActivity.start(context, mutableList, story, EntryPoint.TEMPLATE_AGAIN, ancestralBean,
                Float.valueOf(-1.0f));
        return true;
    }

    public final kotlinx.coroutines.CoroutineScope getScope() {
        return scope;
    }

    public final Job makeStoryWithCallback(Context context, StoryEditor storyEditor,
            List<AlbumEditBean> list,
            Function1<? super Boolean, Unit> callback2) {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        Job jobLaunchMaterialJob = launchMaterialJob(context, storyEditor, list, true);
        jobLaunchMaterialJob.invokeOnCompletion(new AlbumEditRestoreCallback(context, storyEditor, list, callback2));
        return jobLaunchMaterialJob;
    }

    public final ArrayList<MediaResource> collectMediaResources() {
        StoryEditor selectedSticker = EditStateHolder.INSTANCE.getSelectedSticker();
        ArrayList<MediaResource> mediaMutableList = new ArrayList<>();
        HashMap<String, MediaResource> mediaHashMap = new HashMap<>();
        List<AlbumEditBean> albumBeans = selectedSticker == null ? null : selectedSticker.segmentList;
        if (albumBeans != null) {
            for (AlbumEditBean albumEditBean : albumBeans) {
                if (!albumEditBean.isEditable()) {
                    continue;
                }
                MediaResource mediaResource = albumEditBean.getMediaResource();
                if (mediaResource == null) {
                    continue;
                }
                MediaResource mediaResource2 = albumEditBean.getMediaResource();
                if (mediaResource2 == null) {
                    continue;
                }
                mediaHashMap.put(mediaResource.getOriginalPath(), mediaResource2);
            }
        }
        Set<String> mediaPathOrigins = mediaHashMap.keySet();
        for (String s : mediaPathOrigins) {
            MediaResource mediaResource = mediaHashMap.get(s);
            if (mediaResource == null) {
                continue;
            }
            mediaMutableList.add(mediaResource);
        }
        return mediaMutableList;
    }
}
