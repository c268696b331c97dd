package com.garrilia.story.zennovik.util;

import renvolix.PicCropUtil;
import android.content.Context;
import renvolix.StoryEditor;
import android.util.Log;

import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsMediaFileConvertor;
import com.meicam.sdk.NvsStreamingContext;
import com.garrilia.story.album.loader.Item;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.bean.Clip;
import com.garrilia.story.bean.ClipSourceType;
import com.garrilia.story.bean.MediaResource;
import com.garrilia.story.bean.OverlayClip;
import com.garrilia.story.bean.SourceType;
import com.garrilia.story.zennovik.data.ClipInfo;
import com.garrilia.story.zennovik.data.StoryMediaFile;
import com.garrilia.story.utils.CartoonFilter;
import com.garrilia.story.utils.MakeStoryUtil;

import kotlin.coroutines.jvm.internal.Boxing;
import renvolix.BuildConfig;
import renvolix.ClipListener;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import renvolix.PhotoCutoutHelper;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import renvolix.FileHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import renvolix.PathListener;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import renvolix.StatusListener2;
import renvolix.StoragePaths;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Replaces clips with processed media and keeps duplicate clips and album beans in sync.
 */
public final class ReplaceClipUtil {

    private static final String TAG = StringDecoder.decode("");
    private static final boolean DEBUG = BuildConfig.DEBUG;

    public static final ReplaceClipUtil INSTANCE = new ReplaceClipUtil();

    private ReplaceClipUtil() {
    }

    /**
     * Converts videos whose keyframe interval is above 30; any other file resumes with its own path.
     */
    private final Object resolvePlayablePath(String path, Continuation<? super String> continuation) {
        kotlinx.coroutines.CancellableContinuationImpl cancellable = new kotlinx.coroutines.CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        kotlinx.coroutines.CancellableContinuation cont = (kotlinx.coroutines.CancellableContinuation) cancellable;
        kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
        kotlinx.coroutines.BuildersKt.launch(scope, (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (Function2) new MediaConvertCheck(path, cont, scope, null));
        Object result = cancellable.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    public static final boolean isDebug() {
        return DEBUG;
    }

    public final Object handleReplace(Context context,
                                      String originalMediaPath,
                                      Item mediaItem,
                                      int filterType,
                                      ClipSourceType clipSourceType,
                                      float ratio,
                                      PathListener callback,
                                      Continuation<? super Unit> continuation) {
        PathListener listener = callback;
        @DebugMetadata(f = "ReplaceClipUtil.kt", l = {63, 77, 116}, m = "handleReplace", c = "com.garrilia.story.zennovik.util.ReplaceClipUtil")
        final class HandleReplaceContinuation extends ContinuationImpl {
            Object savedListener;
            Object savedPath;
            Object savedTarget;
            Object result;
            int label;

            HandleReplaceContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return ReplaceClipUtil.this.handleReplace(null, null, null, 0, null, 0.0F, null, (Continuation) this);
            }
        }
        HandleReplaceContinuation frame;
        if ((Object) continuation instanceof HandleReplaceContinuation
                && ((frame = (HandleReplaceContinuation) (Object) continuation).label & 0x80000000) != 0) {
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new HandleReplaceContinuation(continuation);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = frame.label;
        done:
        {
            Ref.ObjectRef holder;
            Ref.ObjectRef resultPath;
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        if (label != 3) {
                            throw new IllegalStateException(StringDecoder.decode(""));
                        }
                        resultPath = (Ref.ObjectRef) frame.savedTarget;
                        holder = (Ref.ObjectRef) frame.savedPath;
                        listener = (PathListener) frame.savedListener;
                        ResultKt.throwOnFailure(result);
                        resultPath.element = result;
                        resultPath = holder;
                        listener.onPath((String) resultPath.element);
                        break done;
                    }
                    resultPath = (Ref.ObjectRef) frame.savedPath;
                    listener = (PathListener) frame.savedListener;
                    ResultKt.throwOnFailure(result);
                    listener.onPath((String) resultPath.element);
                    break done;
                }
                listener = (PathListener) frame.savedListener;
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                if (filterType != 0) {
                    resultPath = new Ref.ObjectRef<>();
                    resultPath.element = originalMediaPath;
                    if (filterType != 2) {
                        if (filterType != 3 && filterType != 4) {
                            listener.onPath((String) resultPath.element);
                            break done;
                        }
                        if (DEBUG) {
                            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Boxing.boxInt(filterType)));
                        }
                        MakeStoryUtil makeStoryUtil = MakeStoryUtil.INSTANCE;
                        StoryEditor editor = (StoryEditor) EditStateHolder.INSTANCE.getSelectedSticker();
                        frame.savedListener = callback;
                        frame.savedPath = resultPath;
                        frame.savedTarget = resultPath;
                        frame.label = 3;
                        result = makeStoryUtil.handleChangeFaceMaterial(originalMediaPath, clipSourceType, editor, frame);
                        if (result == suspended) {
                            return suspended;
                        }
                        holder = resultPath;
                        resultPath.element = result;
                        resultPath = holder;
                        listener.onPath((String) resultPath.element);
                        break done;
                    }
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }
                    Function2 block = (Function2) new HandleReplaceLambda(originalMediaPath, context, mediaItem,
                            filterType, ratio, resultPath, null);
                    frame.savedListener = callback;
                    frame.savedPath = resultPath;
                    frame.label = 2;
                    if (kotlinx.coroutines.TimeoutKt.withTimeout(65000L, block, frame) == suspended) {
                        return suspended;
                    }
                    listener.onPath((String) resultPath.element);
                    break done;
                }
                if (DEBUG) {
                    Log.d(TAG, StringDecoder.decode(""));
                }
                frame.savedListener = callback;
                frame.label = 1;
                result = resolvePlayablePath(originalMediaPath, frame);
                if (result == suspended) {
                    return suspended;
                }
            }
            String path = (String) result;
            if (DEBUG) {
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), (Object) path));
            }
            listener.onPath(path);
        }
        return Unit.INSTANCE;
    }

    public final void refreshDuplicateClips(ClipInfo sourceClip, ClipListener listener) {
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(""));
        if (sourceClip == null) {
            return;
        }
        ArrayList<ClipInfo> clips = EditStateHolder.INSTANCE.getSelectedSticker().clipList;
        Clip origin = sourceClip.getClip();
        SourceType key;
        ClipSourceType sourceType;
        if (origin != null && (sourceType = origin.getSourceType()) != null) {
            key = sourceType.getKey();
        } else {
            key = null;
        }
        // Nothing to refresh when the source itself is a duplicate
        if (key == SourceType.DUPLICATE) {
            return;
        }

        ArrayList<AlbumEditBean> albumBeans = EditStateHolder.INSTANCE.getSelectedSticker().segmentList;
        Iterator<ClipInfo> clipIterator = clips.iterator();
        int i = 0;
        while (true) {
            boolean hasNext = clipIterator.hasNext();
            int albumIndex = -1;
            if (!hasNext) {
                break;
            }
            int nextIndex = i + 1;
            ClipInfo clip = clipIterator.next();
            Clip clipData = clip.getClip();
            ClipSourceType type;
            if (clipData == null) {
                type = null;
            } else {
                type = clipData.getSourceType();
            }
            if (type != null && type.getKey() == SourceType.DUPLICATE) {
                String resourceId = type.getValue();
                Clip sourceData = sourceClip.getClip();
                if (Intrinsics.areEqual((Object) resourceId,
                        sourceData == null ? (Object) null : (Object) sourceData.getContentID())) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }
                    int j = 0;
                    for (Object element : albumBeans) {
                        int nextJ = j + 1;
                        if (j < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        AlbumEditBean albumBean = (AlbumEditBean) element;
                        if (albumBean.getHashCodeToClip() == clip.getHashCodeToClip()) {
                            MediaResource mediaResource = albumBean.getMediaResource();
                            if (mediaResource != null) {
                                String filePath = clip.getFilePath();
                                Intrinsics.checkNotNull((Object) filePath);
                                mediaResource.setMediaPath(filePath);
                            }
                            if (DEBUG) {
                                Log.d(TAG, StringDecoder.decode(""));
                            }
                            albumIndex = j;
                        }
                        j = nextJ;
                    }
                    listener.onClip(clip, i, albumIndex);
                }
            }
            i = nextIndex;
        }

        Iterator<ClipInfo> selectedIterator = EditStateHolder.INSTANCE.getSelectedSticker().trackList.iterator();
        int selectedIndex = 0;
        while (selectedIterator.hasNext()) {
            int nextSelected = selectedIndex + 1;
            ClipInfo it = selectedIterator.next();
            OverlayClip overlayClip = it.getOverlayClip();
            Clip overlayData;
            if (overlayClip == null) {
                overlayData = null;
            } else {
                overlayData = overlayClip.getClipInfo();
            }
            ClipSourceType type;
            if (overlayData == null) {
                type = null;
            } else {
                type = overlayData.getSourceType();
            }
            if (type != null && type.getKey() == SourceType.DUPLICATE) {
                String duplicateKey = type.getValue();
                Clip refId = sourceClip.getClip();
                if (Intrinsics.areEqual((Object) duplicateKey,
                        refId == null ? (Object) null : (Object) refId.getContentID())) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }
                    int albumIndex = -1;
                    int j = 0;
                    for (Object element : albumBeans) {
                        int nextJ = j + 1;
                        if (j < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        AlbumEditBean bean = (AlbumEditBean) element;
                        if (bean.getHashCodeToClip() == it.getHashCodeToClip()) {
                            MediaResource mediaResource = bean.getMediaResource();
                            if (mediaResource != null) {
                                String filePath = it.getFilePath();
                                Intrinsics.checkNotNull((Object) filePath);
                                mediaResource.setMediaPath(filePath);
                            }
                            albumIndex = j;
                        }
                        j = nextJ;
                    }
                    listener.onClip(it, selectedIndex, albumIndex);
                }
            }
            selectedIndex = nextSelected;
        }
    }

    public final void updateClipPath(String originalPath,
                                     String cleanPath,
                                     int filterType,
                                     int clipHash,
                                     StatusListener2 listener) {
        Intrinsics.checkNotNullParameter(originalPath, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(""));
        CharSequence sequence = (CharSequence) cleanPath;
        if (sequence == null || StringsKt.isBlank(sequence)) {
            return;
        }
        int index = -1;
        if (filterType == 0) {
            Iterator<ClipInfo> clipIterator = EditStateHolder.INSTANCE.getSelectedSticker().clipList.iterator();
            int iClip = 0;
            ClipInfo clipInfo;
            while (true) {
                if (!clipIterator.hasNext()) {
                    clipInfo = null;
                    break;
                }
                int iClip2 = iClip + 1;
                clipInfo = clipIterator.next();
                if (clipInfo.getHashCodeToClip() == clipHash) {
                    index = iClip;
                    break;
                }
                iClip = iClip2;
            }
            if (clipInfo != null) {
                clipInfo.setFilePath(cleanPath);
            }
            Clip clip;
            if (clipInfo == null) {
                clip = null;
            } else {
                clip = clipInfo.getClip();
            }
            if (clip != null) {
                clip.setContentName(originalPath);
            }

            Iterator beanIterator = ((Iterable) EditStateHolder.INSTANCE.getSelectedSticker().segmentList).iterator();
            Object found;
            int hashCodeToClip;
            do {
                if (!beanIterator.hasNext()) {
                    found = null;
                    break;
                }
                found = beanIterator.next();
                hashCodeToClip = ((AlbumEditBean) found).getHashCodeToClip();
            } while (clipInfo == null || hashCodeToClip != clipInfo.getHashCodeToClip());
            AlbumEditBean bean = (AlbumEditBean) found;
            MediaResource mediaResource;
            if (bean == null) {
                mediaResource = null;
            } else {
                mediaResource = bean.getMediaResource();
            }
            if (mediaResource != null) {
                mediaResource.setMediaPath(cleanPath);
            }
            MediaResource originalResource;
            if (bean == null) {
                originalResource = null;
            } else {
                originalResource = bean.getMediaResource();
            }
            if (originalResource != null) {
                originalResource.setOriginalPath(originalPath);
            }

            CartoonFilter.INSTANCE.applyFilterAtIndex((StoryEditor) EditStateHolder.INSTANCE.getSelectedSticker(), index, null);
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            listener.onFinished(cleanPath);
            return;
        }

        ArrayList<ClipInfo> selectedClips = EditStateHolder.INSTANCE.getSelectedSticker().trackList;
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(clipHash)));
        }
        Iterator<ClipInfo> selectedIterator = selectedClips.iterator();
        int iClips = 0;
        ClipInfo instanceClipInfo;
        while (true) {
            if (!selectedIterator.hasNext()) {
                instanceClipInfo = null;
                break;
            }
            int iClips2 = iClips + 1;
            instanceClipInfo = selectedIterator.next();
            if (instanceClipInfo.getHashCodeToClip() == clipHash) {
                index = iClips;
                break;
            }
            iClips = iClips2;
        }
        if (instanceClipInfo != null) {
            instanceClipInfo.setFilePath(cleanPath);
        }
        Clip overlayData;
        OverlayClip overlayClip;
        if (instanceClipInfo != null && (overlayClip = instanceClipInfo.getOverlayClip()) != null) {
            overlayData = overlayClip.getClipInfo();
        } else {
            overlayData = null;
        }
        if (overlayData != null) {
            overlayData.setContentName(originalPath);
        }

        Iterator beanIterator = ((Iterable) EditStateHolder.INSTANCE.getSelectedSticker().segmentList).iterator();
        Object found;
        int hashCodeToClip;
        do {
            if (!beanIterator.hasNext()) {
                found = null;
                break;
            }
            found = beanIterator.next();
            hashCodeToClip = ((AlbumEditBean) found).getHashCodeToClip();
        } while (instanceClipInfo == null || hashCodeToClip != instanceClipInfo.getHashCodeToClip());
        AlbumEditBean bean = (AlbumEditBean) found;
        MediaResource mediaResource;
        if (bean == null) {
            mediaResource = null;
        } else {
            mediaResource = bean.getMediaResource();
        }
        if (mediaResource != null) {
            mediaResource.setMediaPath(cleanPath);
        }
        MediaResource originalResource;
        if (bean == null) {
            originalResource = null;
        } else {
            originalResource = bean.getMediaResource();
        }
        if (originalResource != null) {
            originalResource.setOriginalPath(originalPath);
        }

        CartoonFilter.INSTANCE.applyOverlayFilterAt((StoryEditor) EditStateHolder.INSTANCE.getSelectedSticker(), index, null);
        if (filterType == 2) {
            listener.onFailed(cleanPath);
        } else {
            listener.onStarted(cleanPath);
        }
    }

    public final void resumeWithPath(kotlinx.coroutines.CancellableContinuation<? super String> cont, String path) {
        Intrinsics.checkNotNullParameter(path, StringDecoder.decode(""));
        try {
            if (DEBUG) {
                Log.d(ReplaceClipUtil.TAG, Intrinsics.stringPlus(StringDecoder.decode(""), (Object) path));
            }
            if (cont != null) {
                Continuation<? super String> continuation = (Continuation) cont;
                continuation.resumeWith(path);
            }
        } catch (Exception e) {
            if (DEBUG) {
                String tag = ReplaceClipUtil.TAG;
                String message = StringDecoder.decode("");
                e.printStackTrace();
                Log.d(tag, Intrinsics.stringPlus(message, Unit.INSTANCE));
            }
        }
    }

    public final void refreshOverlayDuplicates(ClipInfo clipInfo, ClipListener listener) {
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(""));
        if (clipInfo == null) {
            return;
        }

        ArrayList<AlbumEditBean> albumBeans = EditStateHolder.INSTANCE.getSelectedSticker().segmentList;
        Iterator<ClipInfo> selectedIterator = EditStateHolder.INSTANCE.getSelectedSticker().trackList.iterator();
        int i = 0;
        while (selectedIterator.hasNext()) {
            int nextIndex = i + 1;
            ClipInfo it = selectedIterator.next();
            OverlayClip overlayClip = it.getOverlayClip();
            String contentId = null;
            Clip overlayData;
            if (overlayClip == null) {
                overlayData = null;
            } else {
                overlayData = overlayClip.getClipInfo();
            }
            ClipSourceType type;
            if (overlayData == null) {
                type = null;
            } else {
                type = overlayData.getSourceType();
            }
            if (type != null && type.getKey() == SourceType.DUPLICATE) {
                String resourceId = type.getValue();
                OverlayClip sourceOverlay = clipInfo.getOverlayClip();
                if (sourceOverlay != null) {
                    Clip sourceData = sourceOverlay.getClipInfo();
                    if (sourceData != null) {
                        contentId = sourceData.getContentID();
                    }
                }
                if (Intrinsics.areEqual((Object) resourceId, (Object) contentId)) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }
                    int albumIndex = -1;
                    int j = 0;
                    for (Object element : albumBeans) {
                        int nextJ = j + 1;
                        if (j < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        AlbumEditBean bean = (AlbumEditBean) element;
                        if (bean.getHashCodeToClip() == it.getHashCodeToClip()) {
                            MediaResource mediaResource = bean.getMediaResource();
                            if (mediaResource != null) {
                                String filePath = it.getFilePath();
                                Intrinsics.checkNotNull((Object) filePath);
                                mediaResource.setMediaPath(filePath);
                            }
                            albumIndex = j;
                        }
                        j = nextJ;
                    }
                    listener.onClip(it, i, albumIndex);
                }
            }
            i = nextIndex;
        }
    }

    @DebugMetadata(f = "ReplaceClipUtil.kt", l = 82, m = "invokeSuspend", c = "com.garrilia.story.zennovik.util.ReplaceClipUtil$handleReplace$2")
    static final class HandleReplaceLambda extends SuspendLambda implements Function2<Object, Object, Object> {
        Object savedMap;
        int label;
        final String ref;
        final Context context;
        final Item mediaItem;
        final int filterType;
        final float ratio;
        final Ref.ObjectRef<String> resultPath;

        HandleReplaceLambda(String ref,
                            Context context,
                            Item mediaItem,
                            int filterType,
                            float ratio,
                            Ref.ObjectRef<String> resultPath,
                            Continuation<? super HandleReplaceLambda> continuation) {
            super(2, (Continuation) continuation);
            this.ref = ref;
            this.context = context;
            this.mediaItem = mediaItem;
            this.filterType = filterType;
            this.ratio = ratio;
            this.resultPath = resultPath;
        }

        public final Object invokeCoroutine(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> continuation) {
            return ((HandleReplaceLambda) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation) new HandleReplaceLambda(this.ref, this.context, this.mediaItem, this.filterType,
                    this.ratio, this.resultPath, (Continuation) completion);
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            return invokeCoroutine((kotlinx.coroutines.CoroutineScope) p1, (Continuation) p2);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int label = this.label;
            Unit unit = null;
            HashMap pathMap;
            cached:
            {
                String path;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    pathMap = (HashMap) this.savedMap;
                    ResultKt.throwOnFailure(result);
                    path = (String) result;
                } else {
                    ResultKt.throwOnFailure(result);
                    pathMap = EditStateHolder.INSTANCE.getSelectedSticker().effectMap;
                    if (pathMap.containsKey(this.ref)) {
                        break cached;
                    }
                    String file = FileHelper.getFilePath(this.context, this.mediaItem.getContentUri());
                    if (file == null) {
                        path = this.ref;
                    } else {
                        PhotoCutoutHelper helper = PhotoCutoutHelper.INSTANCE;
                        int type = this.filterType;
                        Continuation<Object> continuation = (Continuation) this;
                        this.savedMap = pathMap;
                        this.label = 1;
                        Object processed = helper.handleCutoutMaterial(type, file, continuation);
                        if (processed == suspended) {
                            return suspended;
                        }
                        result = processed;
                        path = (String) result;
                    }
                }
                if (Intrinsics.areEqual((Object) path, (Object) this.ref)) {
                    if (ReplaceClipUtil.isDebug()) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    StoryMediaFile mediaFile = ClipUtil.INSTANCE.probeMediaFile(this.ref);
                    String picPath;
                    if (mediaFile == null) {
                        picPath = null;
                    } else {
                        picPath = PicCropUtil.INSTANCE.cropImage(mediaFile, this.ratio, this.ref);
                    }
                    if (picPath != null && picPath.length() != 0) {
                        path = picPath;
                    }
                }
                ((Map) pathMap).put(this.ref, path);
            }
            String cachedPath = (String) pathMap.get(this.ref);
            if (cachedPath != null) {
                float cropRatio = this.ratio;
                Ref.ObjectRef<String> target = this.resultPath;
                if (ReplaceClipUtil.isDebug()) {
                    Log.d(StringDecoder.decode(""),
                            Intrinsics.stringPlus(StringDecoder.decode(""), Boxing.boxFloat(cropRatio)));
                }
                target.element = PhotoCutoutHelper.INSTANCE.cropToRatio(cachedPath, cropRatio);
                unit = Unit.INSTANCE;
            }
            return unit;
        }
    }

    @DebugMetadata(f = "ReplaceClipUtil.kt", l = {}, m = "invokeSuspend", c = "")
    static final class MediaConvertCheck extends SuspendLambda implements Function2<Object, Object, Object> {
        int label;
        final String path;
        final kotlinx.coroutines.CancellableContinuation<String> cont;
        final kotlinx.coroutines.CoroutineScope scope;

        MediaConvertCheck(String path,
                          kotlinx.coroutines.CancellableContinuation<? super String> cont,
                          kotlinx.coroutines.CoroutineScope scope,
                          Continuation<? super MediaConvertCheck> continuation) {
            super(2, (Continuation) continuation);
            this.path = path;
            this.cont = (kotlinx.coroutines.CancellableContinuation<String>) cont;
            this.scope = scope;
        }

        public final Object invokeCoroutine(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> continuation) {
            return ((MediaConvertCheck) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation) new MediaConvertCheck(this.path, this.cont, this.scope, (Continuation) completion);
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            return invokeCoroutine((kotlinx.coroutines.CoroutineScope) p1, (Continuation) p2);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label != 0) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(result);
            if (!new File(this.path).exists()) {
                ReplaceClipUtil.INSTANCE.resumeWithPath(this.cont, this.path);
            }
            NvsAVFileInfo avFileInfo = NvsStreamingContext.getInstance().getAVFileInfo(this.path);
            if (avFileInfo != null && avFileInfo.getAVFileType() == 0) {
                int keyframeInterval = NvsStreamingContext.getInstance()
                        .detectVideoFileKeyframeInterval(this.path);
                if (ReplaceClipUtil.isDebug()) {
                    Log.d(StringDecoder.decode(""),
                            StringDecoder.decode("") + avFileInfo.getDuration()
                                    + StringDecoder.decode("") + keyframeInterval);
                }
                if (keyframeInterval <= 30) {
                    ReplaceClipUtil.INSTANCE.resumeWithPath(this.cont, this.path);
                    if (ReplaceClipUtil.isDebug()) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    return Unit.INSTANCE;
                }
                NvsMediaFileConvertor convertor = new NvsMediaFileConvertor();
                String dir = StoragePaths.getImageDir();
                if (dir == null || dir.length() == 0) {
                    ReplaceClipUtil.INSTANCE.resumeWithPath(this.cont, this.path);
                    return Unit.INSTANCE;
                }
                String outputPath = "" + dir + File.separator + System.currentTimeMillis() + StringDecoder.decode("");
                if (ReplaceClipUtil.isDebug()) {
                    Log.d(StringDecoder.decode(""),
                            Intrinsics.stringPlus(StringDecoder.decode(""), (Object) outputPath));
                }
                convertor.setMeidaFileConvertorCallback(
                        (NvsMediaFileConvertor.MeidaFileConvertorCallback) new ConvertorCallback(this.cont,
                                this.path, this.scope, convertor), false);
                if (ReplaceClipUtil.isDebug()) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                long taskId = convertor.convertMeidaFile(this.path, outputPath, false, 0L,
                        avFileInfo.getDuration(), null);
                this.cont.invokeOnCancellation((Function1) new ConvertCancelHandler(taskId, this.scope, outputPath, convertor));
                return Unit.INSTANCE;
            }
            if (ReplaceClipUtil.isDebug()) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            ReplaceClipUtil.INSTANCE.resumeWithPath(this.cont, this.path);
            return Unit.INSTANCE;
        }

        static final class ConvertorCallback implements NvsMediaFileConvertor.MeidaFileConvertorCallback {
            final kotlinx.coroutines.CancellableContinuation<String> cont;
            final String path;
            final kotlinx.coroutines.CoroutineScope scope;
            final NvsMediaFileConvertor convertor;

            ConvertorCallback(kotlinx.coroutines.CancellableContinuation<? super String> cont,
                              String path,
                              kotlinx.coroutines.CoroutineScope scope,
                              NvsMediaFileConvertor convertor) {
                this.cont = (kotlinx.coroutines.CancellableContinuation<String>) cont;
                this.path = path;
                this.scope = scope;
                this.convertor = convertor;
            }

            @Override
            public void notifyAudioMuteRage(long taskId, long muteStartMs, long muteDurationMs) {
                if (ReplaceClipUtil.isDebug()) {
                    Log.d(StringDecoder.decode(""),
                            StringDecoder.decode("") + muteStartMs
                                    + StringDecoder.decode("") + muteDurationMs);
                }
            }

            @Override
            public void onFinish(long taskId, String srcPath, String dstPath, int resultCode) {
                if (ReplaceClipUtil.isDebug()) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    Log.d(StringDecoder.decode(""),
                            Intrinsics.stringPlus(StringDecoder.decode(""), (Object) dstPath));
                }
                ReplaceClipUtil.INSTANCE.resumeWithPath(this.cont, dstPath == null ? this.path : dstPath);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (Function2) new ReleaseConvertorCoroutine(this.convertor, null));
            }

            @Override
            public void onProgress(long taskId, float progress) {
                if (ReplaceClipUtil.isDebug()) {
                    Log.d(StringDecoder.decode(""),
                            Intrinsics.stringPlus(StringDecoder.decode(""), Float.valueOf(progress)));
                }
            }

            @DebugMetadata(f = "ReplaceClipUtil.kt", l = {}, m = "invokeSuspend", c = "")
            static final class ReleaseConvertorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                int label;
                final NvsMediaFileConvertor convertor;

                ReleaseConvertorCoroutine(NvsMediaFileConvertor convertor,
                                          Continuation<? super ReleaseConvertorCoroutine> continuation) {
                    super(2, (Continuation) continuation);
                    this.convertor = convertor;
                }

                public final Object invokeCoroutine(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> continuation) {
                    return ((ReleaseConvertorCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation) new ReleaseConvertorCoroutine(this.convertor, (Continuation) completion);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    return invokeCoroutine((kotlinx.coroutines.CoroutineScope) p1, (Continuation) p2);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (this.label != 0) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure(result);
                    this.convertor.release();
                    return Unit.INSTANCE;
                }
            }
        }

        static final class ConvertCancelHandler extends Lambda implements Function1 {
            final long taskId;
            final kotlinx.coroutines.CoroutineScope scope;
            final String outputPath;
            final NvsMediaFileConvertor convertor;

            ConvertCancelHandler(long taskId,
                                 kotlinx.coroutines.CoroutineScope scope,
                                 String outputPath,
                                 NvsMediaFileConvertor convertor) {
                super(1);
                this.taskId = taskId;
                this.scope = scope;
                this.outputPath = outputPath;
                this.convertor = convertor;
            }

            public final void onCancelled(Throwable it) {
                if (it instanceof CancellationException) {
                    if (ReplaceClipUtil.isDebug()) {
                        Log.d(StringDecoder.decode(""),
                                Intrinsics.stringPlus(StringDecoder.decode(""), Long.valueOf(this.taskId)));
                    }
                    kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (Function2) new CancelConvertorCoroutine(this.convertor, this.taskId, null));
                    File outputFile = new File(this.outputPath);
                    if (outputFile.exists()) {
                        outputFile.delete();
                    }
                }
            }

            @Override
            public Object invoke(Object p1) {
                onCancelled((Throwable) p1);
                return Unit.INSTANCE;
            }

            @DebugMetadata(f = "ReplaceClipUtil.kt", l = {}, m = "invokeSuspend", c = "")
            static final class CancelConvertorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                int label;
                final NvsMediaFileConvertor convertor;
                final long taskId;

                CancelConvertorCoroutine(NvsMediaFileConvertor convertor,
                                         long taskId,
                                         Continuation<? super CancelConvertorCoroutine> continuation) {
                    super(2, (Continuation) continuation);
                    this.convertor = convertor;
                    this.taskId = taskId;
                }

                public final Object invokeCoroutine(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> continuation) {
                    return ((CancelConvertorCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation) new CancelConvertorCoroutine(this.convertor, this.taskId,
                            (Continuation) completion);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    return invokeCoroutine((kotlinx.coroutines.CoroutineScope) p1, (Continuation) p2);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (this.label != 0) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure(result);
                    this.convertor.cancelTask(this.taskId);
                    this.convertor.release();
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
