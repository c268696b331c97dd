package com.garrilia.story.utils;

import android.content.Context;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.bean.Clip;
import com.garrilia.story.bean.ClipSourceType;
import com.garrilia.story.bean.MediaResource;
import com.garrilia.story.bean.OverlayClip;
import com.garrilia.story.bean.SourceType;
import com.garrilia.story.zennovik.data.ClipInfo;
import renvolix.VideoClipUtils;
import com.garrilia.story.zennovik.util.ClipUtil;
import renvolix.CommonUtils3;
import renvolix.StoryEditor;

import renvolix.PhotoCutoutHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "MakeStoryUtil.kt", l = {225, 232, 241, 256, 310, 311}, m = "invokeSuspend", c = "")
final class MakeStoryTask extends SuspendLambda implements Function2<Object, Object, Object> {

    final boolean keepOriginal;


    private Object scope;

    final StoryEditor editor;

    final List<AlbumEditBean> albumEditList;

    final Context context;



    MakeStoryTask(StoryEditor editor, Context context, List<AlbumEditBean> albumEditList, boolean keepOriginal, Continuation<? super MakeStoryTask> completion) {
        super(2, (Continuation) completion);
        this.editor = editor;
        this.context = context;
        this.albumEditList = albumEditList;
        this.keepOriginal = keepOriginal;
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((MakeStoryTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
    

    // Spill slots shared by the suspension points; what each one holds depends on the state.
    Object clipInfos;

    Object trackInfos;

    Object albumInfos;

    Object coverHolder;

    Object iterator;

    Object albumEdit;

    Object mediaResource;

    Object clipInfo;

    Object sourceHolder;

    Object typeHolder;

    Object albumBean;

    long startTime;

    long lapTime;

    int hashCode;

    int state;

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        MakeStoryTask instance = new MakeStoryTask(editor, context, albumEditList, keepOriginal, (Continuation) completion);
        instance.scope = scope;
        return (Continuation) instance;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }
    

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        long currentTimeMillis = 0L;
        overlaysProcessed:
        {
            clipsProcessed:
            {
                CoroutineScope coroutineScope = null;
                ArrayList clips = null;
                ArrayList selectedClips = null;
                ArrayList albumBeans = null;
                Ref.ObjectRef ratioRef = null;
                Iterator beanIterator = null;
                AlbumEditBean editBean = null;
                StoryEditor storyEditor = null;
                MediaResource resource = null;
                ClipInfo overlayInfo = null;
                Ref.ObjectRef typeRef = null;
                AlbumEditBean matchedBean = null;
                ClipInfo mainInfo = null;
                Object materialResult = null;
                long loopStartTime = 0L;
                int hashCodeToClip = 0;
                // 0: next bean, 1: after cutout, 2: after face change, 3: after overlay update, 4: after main update
                int step;
                switch (this.state) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        coroutineScope = (CoroutineScope) this.scope;
                        CartoonFilter.INSTANCE.clearCache();
                        if (editor.effectMap.isEmpty()) {
                            PhotoCutoutHelper.INSTANCE.clearCutoutCache();
                        }
                        if (editor.subtitleMap.isEmpty()) {
                            ChangeFaceHelper.INSTANCE.clearCache();
                        }
                        currentTimeMillis = System.currentTimeMillis();
                        CommonUtils3.getDefaultInstance().initAssets(context);
                        clips = new ArrayList<>((Collection) editor.clipList);
                        selectedClips = new ArrayList<>((Collection) editor.trackList);
                        albumBeans = new ArrayList<>((Collection) editor.segmentList);
                        ratioRef = new Ref.ObjectRef<>();
                        ratioRef.element = editor.getDuration();
                        if (ratioRef.element == null) {
                            ratioRef.element = Boxing.boxFloat(ClipUtil.INSTANCE.getRatioValue(editor.getRatioType()));
                        }
                        loopStartTime = System.currentTimeMillis();
                        beanIterator = albumEditList.iterator();
                        step = 0;
                        break;
                    case 1:
                        hashCodeToClip = this.hashCode;
                        loopStartTime = this.lapTime;
                        currentTimeMillis = this.startTime;
                        matchedBean = (AlbumEditBean) this.albumBean;
                        typeRef = (Ref.ObjectRef) this.typeHolder;
                        overlayInfo = (ClipInfo) this.sourceHolder;
                        resource = (MediaResource) this.clipInfo;
                        storyEditor = (StoryEditor) this.mediaResource;
                        editBean = (AlbumEditBean) this.albumEdit;
                        beanIterator = (Iterator) this.iterator;
                        ratioRef = (Ref.ObjectRef) this.coverHolder;
                        albumBeans = (ArrayList) this.albumInfos;
                        selectedClips = (ArrayList) this.trackInfos;
                        clips = (ArrayList) this.clipInfos;
                        coroutineScope = (CoroutineScope) this.scope;
                        ResultKt.throwOnFailure(result);
                        step = 1;
                        break;
                    case 2:
                        hashCodeToClip = this.hashCode;
                        loopStartTime = this.lapTime;
                        currentTimeMillis = this.startTime;
                        matchedBean = (AlbumEditBean) this.albumBean;
                        typeRef = (Ref.ObjectRef) this.typeHolder;
                        overlayInfo = (ClipInfo) this.sourceHolder;
                        resource = (MediaResource) this.clipInfo;
                        storyEditor = (StoryEditor) this.mediaResource;
                        editBean = (AlbumEditBean) this.albumEdit;
                        beanIterator = (Iterator) this.iterator;
                        ratioRef = (Ref.ObjectRef) this.coverHolder;
                        albumBeans = (ArrayList) this.albumInfos;
                        selectedClips = (ArrayList) this.trackInfos;
                        clips = (ArrayList) this.clipInfos;
                        coroutineScope = (CoroutineScope) this.scope;
                        ResultKt.throwOnFailure(result);
                        materialResult = result;
                        step = 2;
                        break;
                    case 3:
                        hashCodeToClip = this.hashCode;
                        loopStartTime = this.lapTime;
                        currentTimeMillis = this.startTime;
                        matchedBean = (AlbumEditBean) this.albumBean;
                        typeRef = (Ref.ObjectRef) this.typeHolder;
                        overlayInfo = (ClipInfo) this.sourceHolder;
                        resource = (MediaResource) this.clipInfo;
                        storyEditor = (StoryEditor) this.mediaResource;
                        editBean = (AlbumEditBean) this.albumEdit;
                        beanIterator = (Iterator) this.iterator;
                        ratioRef = (Ref.ObjectRef) this.coverHolder;
                        albumBeans = (ArrayList) this.albumInfos;
                        selectedClips = (ArrayList) this.trackInfos;
                        clips = (ArrayList) this.clipInfos;
                        coroutineScope = (CoroutineScope) this.scope;
                        ResultKt.throwOnFailure(result);
                        step = 3;
                        break;
                    case 4:
                        loopStartTime = this.lapTime;
                        currentTimeMillis = this.startTime;
                        matchedBean = (AlbumEditBean) this.albumBean;
                        mainInfo = (ClipInfo) this.typeHolder;
                        typeRef = (Ref.ObjectRef) this.sourceHolder;
                        overlayInfo = (ClipInfo) this.clipInfo;
                        resource = (MediaResource) this.mediaResource;
                        storyEditor = (StoryEditor) this.albumEdit;
                        beanIterator = (Iterator) this.iterator;
                        ratioRef = (Ref.ObjectRef) this.coverHolder;
                        albumBeans = (ArrayList) this.albumInfos;
                        selectedClips = (ArrayList) this.trackInfos;
                        clips = (ArrayList) this.clipInfos;
                        coroutineScope = (CoroutineScope) this.scope;
                        ResultKt.throwOnFailure(result);
                        step = 4;
                        break;
                    case 5:
                        currentTimeMillis = this.startTime;
                        ResultKt.throwOnFailure(result);
                        break clipsProcessed;
                    case 6:
                        currentTimeMillis = this.startTime;
                        ResultKt.throwOnFailure(result);
                        break overlaysProcessed;
                    default:
                        throw new IllegalStateException(StringDecoder.decode(""));
                }
                while (true) {
                    switch (step) {
                        case 0: {
                            if (!beanIterator.hasNext()) {
                                if (MakeStoryUtil.INSTANCE.isDebug()) {
                                    Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Boxing.boxLong(System.currentTimeMillis() - loopStartTime)));
                                }
                                CartoonFilter cartoonFilter = CartoonFilter.INSTANCE;
                                StoryEditor targetEditor = editor;
                                Continuation<Object> completion = (Continuation) this;
                                this.scope = null;
                                this.clipInfos = null;
                                this.trackInfos = null;
                                this.albumInfos = null;
                                this.coverHolder = null;
                                this.iterator = null;
                                this.albumEdit = null;
                                this.mediaResource = null;
                                this.clipInfo = null;
                                this.sourceHolder = null;
                                this.typeHolder = null;
                                this.albumBean = null;
                                this.startTime = currentTimeMillis;
                                this.state = 5;
                                if (cartoonFilter.processAllClips(targetEditor, completion) == coroutineSuspended) {
                                    return coroutineSuspended;
                                }
                                break clipsProcessed;
                            }
                            editBean = (AlbumEditBean) beanIterator.next();
                            if (MakeStoryUtil.INSTANCE.isDebug()) {
                                Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Boxing.boxBoolean(CoroutineScopeKt.isActive(coroutineScope))));
                            }
                            if (!CoroutineScopeKt.isActive(coroutineScope)) {
                                return Unit.INSTANCE;
                            }
                            resource = editBean.getMediaResource();
                            if (resource == null) {
                                continue;
                            }
                            boolean keep = keepOriginal;
                            storyEditor = editor;
                            hashCodeToClip = editBean.getHashCodeToClip();
                            matchedBean = null;
                            for (Object item : albumBeans) {
                                AlbumEditBean candidate = (AlbumEditBean) item;
                                if (candidate != null && candidate.getHashCodeToClip() == hashCodeToClip) {
                                    matchedBean = candidate;
                                    break;
                                }
                            }
                            if (matchedBean != null) {
                                matchedBean.setMediaResource(resource);
                            }
                            if (matchedBean != null) {
                                matchedBean.setLostUsePlaceHold(editBean.isLostUsePlaceHold());
                            }
                            overlayInfo = null;
                            for (Object item : selectedClips) {
                                ClipInfo candidate = (ClipInfo) item;
                                if (candidate != null && candidate.getHashCodeToClip() == hashCodeToClip) {
                                    overlayInfo = candidate;
                                    break;
                                }
                            }
                            OverlayClip overlayClip;
                            Clip clip;
                            ClipSourceType sourceType;
                            if (overlayInfo != null && (overlayClip = overlayInfo.getOverlayClip()) != null
                                    && (clip = overlayClip.getClipInfo()) != null) {
                                sourceType = clip.getSourceType();
                            } else {
                                sourceType = null;
                            }
                            typeRef = new Ref.ObjectRef<>();
                            SourceType type;
                            if (sourceType == null) {
                                type = null;
                            } else {
                                type = sourceType.getKey();
                            }
                            typeRef.element = type;
                            if (!editBean.isLostUsePlaceHold()) {
                                if (typeRef.element == SourceType.CUTOUT) {
                                    MakeStoryUtil makeStoryUtil = MakeStoryUtil.INSTANCE;
                                    HashMap<String, String> textMap = storyEditor.effectMap;
                                    this.scope = coroutineScope;
                                    this.clipInfos = clips;
                                    this.trackInfos = selectedClips;
                                    this.albumInfos = albumBeans;
                                    this.coverHolder = ratioRef;
                                    this.iterator = beanIterator;
                                    this.albumEdit = editBean;
                                    this.mediaResource = storyEditor;
                                    this.clipInfo = resource;
                                    this.sourceHolder = overlayInfo;
                                    this.typeHolder = typeRef;
                                    this.albumBean = matchedBean;
                                    this.startTime = currentTimeMillis;
                                    this.lapTime = loopStartTime;
                                    this.hashCode = hashCodeToClip;
                                    this.state = 1;
                                    if (MakeStoryUtil.access$handleCutoutMaterial(makeStoryUtil, keep, overlayInfo, editBean, textMap, this) == coroutineSuspended) {
                                        return coroutineSuspended;
                                    }
                                    step = 1;
                                    continue;
                                } else if (typeRef.element == SourceType.FACE_CARTOON || typeRef.element == SourceType.FACE_AGE) {
                                    MakeStoryUtil makeStoryUtil = MakeStoryUtil.INSTANCE;
                                    String originalPath = resource.getOriginalPath();
                                    this.scope = coroutineScope;
                                    this.clipInfos = clips;
                                    this.trackInfos = selectedClips;
                                    this.albumInfos = albumBeans;
                                    this.coverHolder = ratioRef;
                                    this.iterator = beanIterator;
                                    this.albumEdit = editBean;
                                    this.mediaResource = storyEditor;
                                    this.clipInfo = resource;
                                    this.sourceHolder = overlayInfo;
                                    this.typeHolder = typeRef;
                                    this.albumBean = matchedBean;
                                    this.startTime = currentTimeMillis;
                                    this.lapTime = loopStartTime;
                                    this.hashCode = hashCodeToClip;
                                    this.state = 2;
                                    materialResult = makeStoryUtil.handleChangeFaceMaterial(originalPath, sourceType, storyEditor, this);
                                    if (materialResult == coroutineSuspended) {
                                        return coroutineSuspended;
                                    }
                                    step = 2;
                                    continue;
                                }
                            }
                            step = 1;
                            continue;
                        }
                        case 2: {
                            String mediaPath = (String) materialResult;
                            if (mediaPath != null) {
                                resource.setMediaPath(mediaPath);
                            }
                        }
                        // falls through
                        case 1: {
                            if (overlayInfo != null) {
                                overlayInfo.setFilePath(resource.getMediaPath());
                                VideoClipUtils clipUpdater = VideoClipUtils.INSTANCE;
                                HashMap<String, String> materialMap = storyEditor.materialMap;
                                this.scope = coroutineScope;
                                this.clipInfos = clips;
                                this.trackInfos = selectedClips;
                                this.albumInfos = albumBeans;
                                this.coverHolder = ratioRef;
                                this.iterator = beanIterator;
                                this.albumEdit = editBean;
                                this.mediaResource = storyEditor;
                                this.clipInfo = resource;
                                this.sourceHolder = overlayInfo;
                                this.typeHolder = typeRef;
                                this.albumBean = matchedBean;
                                this.startTime = currentTimeMillis;
                                this.lapTime = loopStartTime;
                                this.hashCode = hashCodeToClip;
                                this.state = 3;
                                if (clipUpdater.cropPicClip(overlayInfo, editBean, materialMap, this) == coroutineSuspended) {
                                    return coroutineSuspended;
                                }
                                step = 3;
                                continue;
                            }
                        }
                        // falls through
                        case 3: {
                            mainInfo = null;
                            for (Object item : clips) {
                                ClipInfo candidate = (ClipInfo) item;
                                if (candidate != null && candidate.getHashCodeToClip() == hashCodeToClip) {
                                    mainInfo = candidate;
                                    break;
                                }
                            }
                            if (mainInfo != null) {
                                mainInfo.setFilePath(resource.getMediaPath());
                                VideoClipUtils clipUpdater = VideoClipUtils.INSTANCE;
                                float ratio = ((Number) ratioRef.element).floatValue();
                                this.scope = coroutineScope;
                                this.clipInfos = clips;
                                this.trackInfos = selectedClips;
                                this.albumInfos = albumBeans;
                                this.coverHolder = ratioRef;
                                this.iterator = beanIterator;
                                this.albumEdit = storyEditor;
                                this.mediaResource = resource;
                                this.clipInfo = overlayInfo;
                                this.sourceHolder = typeRef;
                                this.typeHolder = mainInfo;
                                this.albumBean = matchedBean;
                                this.startTime = currentTimeMillis;
                                this.lapTime = loopStartTime;
                                this.state = 4;
                                if (clipUpdater.cropNormalClip(mainInfo, editBean, ratio, this) == coroutineSuspended) {
                                    return coroutineSuspended;
                                }
                                step = 4;
                                continue;
                            }
                        }
                        // falls through
                        case 4: {
                            if (MakeStoryUtil.INSTANCE.isDebug()) {
                                Log.d(StringDecoder.decode(""),
                                        StringDecoder.decode("") + matchedBean
                                        + StringDecoder.decode("") + overlayInfo
                                        + StringDecoder.decode("") + mainInfo);
                            }
                            List<Clip> mainClips = storyEditor.getClipList();
                            if (mainClips != null) {
                                Clip matchedClip = null;
                                for (Clip clip : mainClips) {
                                    if (Intrinsics.areEqual(mainInfo == null ? null : mainInfo.getClip(), clip)) {
                                        matchedClip = clip;
                                        break;
                                    }
                                }
                                if (MakeStoryUtil.INSTANCE.isDebug()) {
                                    Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), matchedClip));
                                }
                                if (matchedClip != null) {
                                    matchedClip.setContentName(resource.getMediaPath());
                                }
                            }
                            List<OverlayClip> overlayClips = storyEditor.getSubtitles();
                            if (overlayClips != null) {
                                OverlayClip matchedOverlay = null;
                                for (OverlayClip clip : overlayClips) {
                                    if (Intrinsics.areEqual(overlayInfo == null ? null : overlayInfo.getOverlayClip(), clip)) {
                                        matchedOverlay = clip;
                                        break;
                                    }
                                }
                                if (MakeStoryUtil.INSTANCE.isDebug()) {
                                    Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), matchedOverlay));
                                }
                                Clip overlayClipInfo;
                                if (matchedOverlay == null) {
                                    overlayClipInfo = null;
                                } else {
                                    overlayClipInfo = matchedOverlay.getClipInfo();
                                }
                                if (overlayClipInfo != null) {
                                    overlayClipInfo.setContentName(resource.getMediaPath());
                                }
                                if (typeRef.element == SourceType.CUTOUT || typeRef.element == SourceType.FACE_CARTOON || typeRef.element == SourceType.FACE_AGE) {
                                    Clip originalClipInfo;
                                    if (matchedOverlay == null) {
                                        originalClipInfo = null;
                                    } else {
                                        originalClipInfo = matchedOverlay.getClipInfo();
                                    }
                                    if (originalClipInfo != null) {
                                        originalClipInfo.setContentName(resource.getOriginalPath());
                                    }
                                }
                            }
                            step = 0;
                            continue;
                        }
                    }
                }
            }
            CartoonFilter cartoonFilter = CartoonFilter.INSTANCE;
            StoryEditor targetEditor = editor;
            Continuation<Object> completion = (Continuation) this;
            this.startTime = currentTimeMillis;
            this.state = 6;
            if (cartoonFilter.processAllOverlayClips(targetEditor, completion) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        if (MakeStoryUtil.INSTANCE.isDebug()) {
            Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Boxing.boxLong(System.currentTimeMillis() - currentTimeMillis)));
        }
        return Unit.INSTANCE;
    }
}
