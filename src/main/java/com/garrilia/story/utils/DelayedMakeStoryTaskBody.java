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
import renvolix.CommonUtils3;
import renvolix.StoryEditor;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.Continuation;
import renvolix.PhotoCutoutHelper;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

@DebugMetadata(f = "MakeStoryUtil.kt", l = {672, 679, 690, 757, 758}, m = "invokeSuspend", c = "")
final class DelayedMakeStoryTaskBody extends SuspendLambda implements Function2<Object, Object, Object> {
    // state saved across suspension points; the slots hold different values per label
    Object clipInfos;
    Object overlayInfos;
    Object albumBeans;
    Object beanIterator;
    Object savedBean;
    Object savedEditor;
    Object savedScope;
    Object savedMedia;
    Object savedInfo;
    Object savedTypeRef;
    long startTime;
    long lastStamp;
    int clipHashCode;
    int label;

    private Object scope;

    final StoryEditor editor;

    final Context context;

    final List<AlbumEditBean> albumBeanList;

    final boolean copyMode;

    final CoroutineScope parentScope;

    DelayedMakeStoryTaskBody(StoryEditor storyEditorBase, Context context, List<AlbumEditBean> list, boolean z, CoroutineScope scope, Continuation<? super DelayedMakeStoryTaskBody> continuation) {
        super(2, (Continuation) continuation);
        this.editor = storyEditorBase;
        this.context = context;
        this.albumBeanList = list;
        this.copyMode = z;
        this.parentScope = scope;
    }

    public final Object invokeWith(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((DelayedMakeStoryTaskBody) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        DelayedMakeStoryTaskBody task = new DelayedMakeStoryTaskBody(this.editor, this.context, this.albumBeanList, this.copyMode, this.parentScope, (Continuation) continuation);
        task.scope = obj;
        return (Continuation) task;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invokeWith((CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        long startTime = 0L;
        finished: {
            processed: {
                long stamp = 0L;
                long start = 0L;
                MediaResource mediaResource = null;
                ArrayList albumBeans = null;
                Ref.ObjectRef typeRef = null;
                ArrayList clipInfos = null;
                ClipInfo overlayInfo = null;
                ArrayList overlayInfos = null;
                Iterator beanIterator = null;
                StoryEditor editor = null;
                int hashCode = 0;
                Object suspendedMarker = null;
                CoroutineScope faceScope = null;
                StoryEditor currentEditor = null;
                AlbumEditBean currentBean = null;
                Iterator currentIterator = null;
                ArrayList currentAlbumBeans = null;
                ArrayList currentOverlayInfos = null;
                Ref.ObjectRef sourceTypeRef = null;
                ClipInfo faceInfo = null;
                Object faceResult = null;
                MediaResource faceMedia = null;
                long faceStart = 0L;
                ArrayList currentClipInfos = null;
                long faceStamp = 0L;
                long cutoutStamp = 0L;
                long cutoutStart = 0L;
                Ref.ObjectRef cutoutTypeRef = null;
                ClipInfo cutoutInfo = null;
                MediaResource cutoutMedia = null;
                StoryEditor cutoutEditor = null;
                AlbumEditBean cutoutBean = null;
                Iterator cutoutIterator = null;
                ArrayList cutoutAlbumBeans = null;
                ArrayList cutoutOverlayInfos = null;
                Object iterationMarker = null;
                int currentHashCode = 0;
                CoroutineScope loopScope = null;
                CoroutineScope activeScope = null;
                CoroutineScope resumedScope = null;
                Object effectMarker = null;
                long currentStamp = 0L;
                int step;
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) {
                                if (label != 4) {
                                    if (label != 5) {
                                        throw new IllegalStateException(StringDecoder.decode(""));
                                    }
                                    startTime = this.startTime;
                                    ResultKt.throwOnFailure(obj);
                                    break finished;
                                }
                                startTime = this.startTime;
                                ResultKt.throwOnFailure(obj);
                                break processed;
                            }
                            hashCode = this.clipHashCode;
                            stamp = this.lastStamp;
                            start = this.startTime;
                            typeRef = (Ref.ObjectRef) this.savedMedia;
                            overlayInfo = (ClipInfo) this.savedScope;
                            mediaResource = (MediaResource) this.savedEditor;
                            editor = (StoryEditor) this.savedBean;
                            beanIterator = (Iterator) this.beanIterator;
                            albumBeans = (ArrayList) this.albumBeans;
                            overlayInfos = (ArrayList) this.overlayInfos;
                            clipInfos = (ArrayList) this.clipInfos;
                            resumedScope = (CoroutineScope) this.scope;
                            ResultKt.throwOnFailure(obj);
                            effectMarker = coroutine_suspended;
                            step = 3;
                        } else {
                            suspendedMarker = coroutine_suspended;
                            currentHashCode = this.clipHashCode;
                            faceStamp = this.lastStamp;
                            faceStart = this.startTime;
                            sourceTypeRef = (Ref.ObjectRef) this.savedTypeRef;
                            faceInfo = (ClipInfo) this.savedInfo;
                            faceMedia = (MediaResource) this.savedMedia;
                            faceScope = (CoroutineScope) this.savedScope;
                            currentEditor = (StoryEditor) this.savedEditor;
                            currentBean = (AlbumEditBean) this.savedBean;
                            currentIterator = (Iterator) this.beanIterator;
                            currentAlbumBeans = (ArrayList) this.albumBeans;
                            currentOverlayInfos = (ArrayList) this.overlayInfos;
                            currentClipInfos = (ArrayList) this.clipInfos;
                            activeScope = (CoroutineScope) this.scope;
                            ResultKt.throwOnFailure(obj);
                            faceResult = obj;
                            step = 0;
                        }
                    } else {
                        suspendedMarker = coroutine_suspended;
                        currentHashCode = this.clipHashCode;
                        cutoutStamp = this.lastStamp;
                        cutoutStart = this.startTime;
                        cutoutTypeRef = (Ref.ObjectRef) this.savedInfo;
                        cutoutInfo = (ClipInfo) this.savedMedia;
                        cutoutMedia = (MediaResource) this.savedScope;
                        cutoutEditor = (StoryEditor) this.savedEditor;
                        cutoutBean = (AlbumEditBean) this.savedBean;
                        cutoutIterator = (Iterator) this.beanIterator;
                        cutoutAlbumBeans = (ArrayList) this.albumBeans;
                        cutoutOverlayInfos = (ArrayList) this.overlayInfos;
                        clipInfos = (ArrayList) this.clipInfos;
                        activeScope = (CoroutineScope) this.scope;
                        ResultKt.throwOnFailure(obj);
                        step = 2;
                    }
                } else {
                    ResultKt.throwOnFailure(obj);
                    loopScope = (CoroutineScope) this.scope;
                    CartoonFilter.INSTANCE.clearCache();
                    if (this.editor.effectMap.isEmpty()) {
                        PhotoCutoutHelper.INSTANCE.clearCutoutCache();
                    }
                    if (this.editor.subtitleMap.isEmpty()) {
                        ChangeFaceHelper.INSTANCE.clearCache();
                    }
                    startTime = System.currentTimeMillis();
                    CommonUtils3.getDefaultInstance().initAssets(this.context);
                    currentClipInfos = new ArrayList<>((Collection) this.editor.clipList);
                    currentOverlayInfos = new ArrayList<>((Collection) this.editor.trackList);
                    currentAlbumBeans = new ArrayList<>((Collection) this.editor.segmentList);
                    currentStamp = System.currentTimeMillis();
                    currentIterator = this.albumBeanList.iterator();
                    iterationMarker = coroutine_suspended;
                    step = 1;
                }
                loop: while (true) {
                    AlbumEditBean bean;
                    switch (step) {
                        case 0:
                            {
                                // result of the face material conversion
                                String facePath = (String) faceResult;
                                if (facePath != null) {
                                    faceMedia.setMediaPath(facePath);
                                    albumBeans = currentAlbumBeans;
                                    mediaResource = faceMedia;
                                    clipInfos = currentClipInfos;
                                    editor = currentEditor;
                                    typeRef = sourceTypeRef;
                                    bean = currentBean;
                                    overlayInfo = faceInfo;
                                    stamp = faceStamp;
                                    beanIterator = currentIterator;
                                    overlayInfos = currentOverlayInfos;
                                    start = faceStart;
                                    break;
                                }
                                CoroutineScopeKt.cancel(faceScope, new CancellationException());
                                return Unit.INSTANCE;
                            }
                        case 1:
                            {
                                if (currentIterator.hasNext()) {
                                    currentBean = (AlbumEditBean) currentIterator.next();
                                    if (MakeStoryUtil.INSTANCE.isDebug()) {
                                        Log.d(StringDecoder.decode(""),
                                                Intrinsics.stringPlus(StringDecoder.decode(""),
                                                Boxing.boxBoolean(CoroutineScopeKt.isActive(loopScope))));
                                    }
                                    if (!CoroutineScopeKt.isActive(loopScope)) {
                                        return Unit.INSTANCE;
                                    }
                                    MediaResource currentMedia = currentBean.getMediaResource();
                                    if (currentMedia == null) {
                                        step = 1;
                                        continue;
                                    }
                                    boolean copy = this.copyMode;
                                    currentEditor = this.editor;
                                    CoroutineScope outerScope = this.parentScope;
                                    currentHashCode = currentBean.getHashCodeToClip();
                                    Iterator albumIterator = currentAlbumBeans.iterator();
                                    Object foundBean;
                                    do {
                                        if (!albumIterator.hasNext()) {
                                            foundBean = null;
                                            break;
                                        }
                                        foundBean = albumIterator.next();
                                    } while ((((AlbumEditBean) foundBean).getHashCodeToClip() == currentHashCode ? 1 : 0) == 0);
                                    AlbumEditBean matchedBean = (AlbumEditBean) foundBean;
                                    if (matchedBean != null) {
                                        matchedBean.setMediaResource(currentMedia);
                                    }
                                    Iterator overlayIterator = currentOverlayInfos.iterator();
                                    Object foundInfo;
                                    do {
                                        if (!overlayIterator.hasNext()) {
                                            foundInfo = null;
                                            break;
                                        }
                                        foundInfo = overlayIterator.next();
                                    } while ((((ClipInfo) foundInfo).getHashCodeToClip() == currentHashCode ? 1 : 0) == 0);
                                    ClipInfo matchedInfo = (ClipInfo) foundInfo;
                                    OverlayClip overlayClip;
                                    Clip overlaySource;
                                    ClipSourceType sourceType;
                                    if (matchedInfo != null && (overlayClip = matchedInfo.getOverlayClip()) != null
                                            && (overlaySource = overlayClip.getClipInfo()) != null) {
                                        sourceType = overlaySource.getSourceType();
                                    } else {
                                        sourceType = null;
                                    }
                                    sourceTypeRef = new Ref.ObjectRef<>();
                                    SourceType type;
                                    if (sourceType == null) {
                                        type = null;
                                    } else {
                                        type = sourceType.getKey();
                                    }
                                    sourceTypeRef.element = type;
                                    if (sourceTypeRef.element == SourceType.CUTOUT) {
                                        MakeStoryUtil util = MakeStoryUtil.INSTANCE;
                                        HashMap<String, String> cutoutMap = currentEditor.effectMap;
                                        this.scope = loopScope;
                                        this.clipInfos = currentClipInfos;
                                        this.overlayInfos = currentOverlayInfos;
                                        this.albumBeans = currentAlbumBeans;
                                        this.beanIterator = currentIterator;
                                        this.savedBean = currentBean;
                                        this.savedEditor = currentEditor;
                                        this.savedScope = currentMedia;
                                        this.savedMedia = matchedInfo;
                                        this.savedInfo = sourceTypeRef;
                                        this.startTime = startTime;
                                        this.lastStamp = currentStamp;
                                        this.clipHashCode = currentHashCode;
                                        this.label = 1;
                                        Object cutoutResult = MakeStoryUtil.access$handleCutoutMaterial(util, copy, matchedInfo, currentBean, cutoutMap, this);
                                        suspendedMarker = iterationMarker;
                                        if (cutoutResult == suspendedMarker) {
                                            return suspendedMarker;
                                        }
                                        cutoutMedia = currentMedia;
                                        cutoutEditor = currentEditor;
                                        cutoutBean = currentBean;
                                        cutoutIterator = currentIterator;
                                        cutoutAlbumBeans = currentAlbumBeans;
                                        cutoutOverlayInfos = currentOverlayInfos;
                                        cutoutInfo = matchedInfo;
                                        activeScope = loopScope;
                                        clipInfos = currentClipInfos;
                                        cutoutStart = startTime;
                                        cutoutTypeRef = sourceTypeRef;
                                        cutoutStamp = currentStamp;
                                        step = 2;
                                        continue;
                                    }
                                    suspendedMarker = iterationMarker;
                                    if (sourceTypeRef.element != SourceType.FACE_CARTOON && sourceTypeRef.element != SourceType.FACE_AGE) {
                                        overlayInfo = matchedInfo;
                                        activeScope = loopScope;
                                        typeRef = sourceTypeRef;
                                        bean = currentBean;
                                        albumBeans = currentAlbumBeans;
                                        mediaResource = currentMedia;
                                        clipInfos = currentClipInfos;
                                        editor = currentEditor;
                                        stamp = currentStamp;
                                        beanIterator = currentIterator;
                                        start = startTime;
                                        overlayInfos = currentOverlayInfos;
                                        break;
                                    }
                                    MakeStoryUtil util = MakeStoryUtil.INSTANCE;
                                    String originalPath = currentMedia.getOriginalPath();
                                    this.scope = loopScope;
                                    this.clipInfos = currentClipInfos;
                                    this.overlayInfos = currentOverlayInfos;
                                    this.albumBeans = currentAlbumBeans;
                                    this.beanIterator = currentIterator;
                                    this.savedBean = currentBean;
                                    this.savedEditor = currentEditor;
                                    this.savedScope = outerScope;
                                    this.savedMedia = currentMedia;
                                    this.savedInfo = matchedInfo;
                                    this.savedTypeRef = sourceTypeRef;
                                    this.startTime = startTime;
                                    faceInfo = matchedInfo;
                                    faceStamp = this.lastStamp = currentStamp;
                                    this.clipHashCode = currentHashCode;
                                    this.label = 2;
                                    faceResult = util.handleChangeFaceMaterial(originalPath, sourceType, currentEditor, this);
                                    if (faceResult == suspendedMarker) {
                                        return suspendedMarker;
                                    }
                                    faceScope = outerScope;
                                    activeScope = loopScope;
                                    faceMedia = currentMedia;
                                    faceStart = startTime;
                                    step = 0;
                                    continue;
                                }
                                coroutine_suspended = iterationMarker;
                                if (MakeStoryUtil.INSTANCE.isDebug()) {
                                    Log.d(StringDecoder.decode(""),
                                            Intrinsics.stringPlus(StringDecoder.decode(""),
                                            Boxing.boxLong(System.currentTimeMillis() - currentStamp)));
                                }
                                CartoonFilter filter = CartoonFilter.INSTANCE;
                                StoryEditor storyEditor = this.editor;
                                Continuation<Object> continuation = (Continuation) this;
                                this.scope = null;
                                this.clipInfos = null;
                                this.overlayInfos = null;
                                this.albumBeans = null;
                                this.beanIterator = null;
                                this.savedBean = null;
                                this.savedEditor = null;
                                this.savedScope = null;
                                this.savedMedia = null;
                                this.startTime = startTime;
                                this.label = 4;
                                if (filter.processAllClips(storyEditor, continuation) == coroutine_suspended) {
                                    return coroutine_suspended;
                                }
                                break loop;
                            }
                        case 2:
                            bean = cutoutBean;
                            typeRef = cutoutTypeRef;
                            overlayInfos = cutoutOverlayInfos;
                            overlayInfo = cutoutInfo;
                            mediaResource = cutoutMedia;
                            editor = cutoutEditor;
                            beanIterator = cutoutIterator;
                            albumBeans = cutoutAlbumBeans;
                            stamp = cutoutStamp;
                            start = cutoutStart;
                            break;
                        default:
                            {
                                Iterator clipIterator = ((Iterable) clipInfos).iterator();
                                Object candidate;
                                Object found;
                                do {
                                    if (!clipIterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = candidate = clipIterator.next();
                                } while ((((ClipInfo) candidate).getHashCodeToClip() == hashCode ? 1 : 0) == 0);
                                ClipInfo clipInfo = (ClipInfo) found;
                                if (clipInfo != null) {
                                    clipInfo.setFilePath(mediaResource.getMediaPath());
                                }
                                if (MakeStoryUtil.INSTANCE.isDebug()) {
                                    String tag = StringDecoder.decode("");
                                    String prefix = StringDecoder.decode("");
                                    String contentID;
                                    Clip clip;
                                    if (clipInfo != null && (clip = clipInfo.getClip()) != null) {
                                        contentID = clip.getContentID();
                                    } else {
                                        contentID = null;
                                    }
                                    Log.d(tag, Intrinsics.stringPlus(prefix, contentID));
                                    String overlayTag = StringDecoder.decode("");
                                    String overlayPrefix = StringDecoder.decode("");
                                    String overlayContentID;
                                    OverlayClip overlayClip;
                                    Clip overlaySource;
                                    if (overlayInfo != null && (overlayClip = overlayInfo.getOverlayClip()) != null
                                            && (overlaySource = overlayClip.getClipInfo()) != null) {
                                        overlayContentID = overlaySource.getContentID();
                                    } else {
                                        overlayContentID = null;
                                    }
                                    Log.d(overlayTag, Intrinsics.stringPlus(overlayPrefix, overlayContentID));
                                }
                                List<Clip> sourceClips = editor.getClipList();
                                if (sourceClips != null) {
                                    Iterator sourceIterator = ((Iterable) sourceClips).iterator();
                                    Clip candidateClip;
                                    Clip infoClip;
                                    Object foundClip;
                                    do {
                                        if (!sourceIterator.hasNext()) {
                                            foundClip = null;
                                            break;
                                        }
                                        Object next;
                                        foundClip = next = sourceIterator.next();
                                        candidateClip = (Clip) next;
                                        if (clipInfo == null) {
                                            infoClip = null;
                                        } else {
                                            infoClip = clipInfo.getClip();
                                        }
                                    } while (!Intrinsics.areEqual(infoClip, candidateClip));
                                    Clip sourceClip = (Clip) foundClip;
                                    if (MakeStoryUtil.INSTANCE.isDebug()) {
                                        Log.d(StringDecoder.decode(""),
                                                Intrinsics.stringPlus(StringDecoder.decode(""),
                                                sourceClip));
                                    }
                                    if (sourceClip != null) {
                                        sourceClip.setContentName(mediaResource.getMediaPath());
                                    }
                                    Unit unit = Unit.INSTANCE;
                                }
                                List<OverlayClip> overlayClips = editor.getSubtitles();
                                if (overlayClips != null) {
                                    Iterator overlayIterator = ((Iterable) overlayClips).iterator();
                                    Object foundOverlay;
                                    OverlayClip candidateOverlay;
                                    do {
                                        if (!overlayIterator.hasNext()) {
                                            foundOverlay = null;
                                            break;
                                        }
                                        foundOverlay = overlayIterator.next();
                                        candidateOverlay = (OverlayClip) foundOverlay;
                                    } while (!Intrinsics.areEqual(overlayInfo == null ? null : overlayInfo.getOverlayClip(), candidateOverlay));
                                    OverlayClip matchedOverlay = (OverlayClip) foundOverlay;
                                    if (MakeStoryUtil.INSTANCE.isDebug()) {
                                        String tag = StringDecoder.decode("");
                                        String prefix = StringDecoder.decode("");
                                        String contentID;
                                        Clip overlaySource;
                                        if (matchedOverlay != null && (overlaySource = matchedOverlay.getClipInfo()) != null) {
                                            contentID = overlaySource.getContentID();
                                        } else {
                                            contentID = null;
                                        }
                                        Log.d(tag, Intrinsics.stringPlus(prefix, contentID));
                                    }
                                    Clip overlayClipInfo;
                                    if (matchedOverlay == null) {
                                        overlayClipInfo = null;
                                    } else {
                                        overlayClipInfo = matchedOverlay.getClipInfo();
                                    }
                                    if (overlayClipInfo != null) {
                                        overlayClipInfo.setContentName(mediaResource.getMediaPath());
                                    }
                                    if (typeRef.element == SourceType.CUTOUT || typeRef.element == SourceType.FACE_CARTOON
                                            || typeRef.element == SourceType.FACE_AGE) {
                                        Clip originalClip;
                                        if (matchedOverlay == null) {
                                            originalClip = null;
                                        } else {
                                            originalClip = matchedOverlay.getClipInfo();
                                        }
                                        if (originalClip != null) {
                                            originalClip.setContentName(mediaResource.getOriginalPath());
                                        }
                                    }
                                    if (MakeStoryUtil.INSTANCE.isDebug()) {
                                        String tag = StringDecoder.decode("");
                                        String prefix = StringDecoder.decode("");
                                        String contentName;
                                        Clip overlaySource;
                                        if (matchedOverlay != null && (overlaySource = matchedOverlay.getClipInfo()) != null) {
                                            contentName = overlaySource.getContentName();
                                        } else {
                                            contentName = null;
                                        }
                                        Log.d(tag, Intrinsics.stringPlus(prefix, contentName));
                                    }
                                    Unit unit = Unit.INSTANCE;
                                }
                                loopScope = resumedScope;
                                currentClipInfos = clipInfos;
                                iterationMarker = effectMarker;
                                currentOverlayInfos = overlayInfos;
                                currentStamp = stamp;
                                currentIterator = beanIterator;
                                currentAlbumBeans = albumBeans;
                                startTime = start;
                                step = 1;
                                continue;
                            }
                    }
                    if (overlayInfo != null) {
                        overlayInfo.setFilePath(mediaResource.getMediaPath());
                    }
                    VideoClipUtils effectUtil = VideoClipUtils.INSTANCE;
                    HashMap<String, String> captionMap = editor.materialMap;
                    this.scope = activeScope;
                    this.clipInfos = clipInfos;
                    this.overlayInfos = overlayInfos;
                    this.albumBeans = albumBeans;
                    this.beanIterator = beanIterator;
                    this.savedBean = editor;
                    this.savedEditor = mediaResource;
                    this.savedScope = overlayInfo;
                    this.savedMedia = typeRef;
                    this.savedInfo = null;
                    this.savedTypeRef = null;
                    this.startTime = start;
                    this.lastStamp = stamp;
                    this.clipHashCode = currentHashCode;
                    this.label = 3;
                    hashCode = currentHashCode;
                    Object effectResult = effectUtil.cropPicClip(overlayInfo, bean, captionMap, this);
                    effectMarker = suspendedMarker;
                    if (effectResult == effectMarker) {
                        return effectMarker;
                    }
                    resumedScope = activeScope;
                    step = 3;
                }
            }
            CartoonFilter filter = CartoonFilter.INSTANCE;
            StoryEditor storyEditor = this.editor;
            Continuation<Object> continuation = (Continuation) this;
            this.startTime = startTime;
            this.label = 5;
            if (filter.processAllOverlayClips(storyEditor, continuation) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        if (MakeStoryUtil.INSTANCE.isDebug()) {
            Log.d(StringDecoder.decode(""),
                    Intrinsics.stringPlus(StringDecoder.decode(""), Boxing.boxLong(System.currentTimeMillis() - startTime)));
        }
        return Unit.INSTANCE;
    }
}
