package renvolix;

import android.app.Activity;
import android.util.Log;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.bean.Clip;
import com.garrilia.story.bean.ClipSourceType;
import com.garrilia.story.bean.MediaResource;
import com.garrilia.story.bean.OverlayClip;
import com.garrilia.story.bean.SourceType;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.utils.CartoonFilter;
import com.garrilia.story.zennovik.data.ClipInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;

public final class MakeStoryIntellectPresenter extends BasePresenter3<StoryView> implements PresenterContract<StoryView> {

    private Job presentationJob;
    private long lastRunTime;

    @Override
    public void release() {
        if (AppFlagsMutable.isDebug()) {
            Log.d(AppFlagsMutable.getMessage(), StringDecoder.decode(""));
        }
        Job job = this.presentationJob;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
    }

    public void makeStory(final Activity activity, final StoryEditor storyEditorBase, final Story story, final List<MediaResource> list, AdType adType) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(story, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(adType, StringDecoder.decode(""));
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore calls that come within one second of the previous one
        if (currentTimeMillis - this.lastRunTime < 1000) {
            if (AppFlagsMutable.isDebug()) {
                Log.d(AppFlagsMutable.getMessage(), StringDecoder.decode(""));
                return;
            }
            return;
        }
        this.lastRunTime = currentTimeMillis;
        Collection collection = (Collection) list;
        if (collection == null || collection.isEmpty()) {
            return;
        }
        runOnIO((Function2) new MakeStoryCoroutine(storyEditorBase, story, this, null));
    }

    public void fillDataToTemplate(StoryTemplate storyTemplate, Story story, List<MediaResource> list) {
        Intrinsics.checkNotNullParameter(storyTemplate, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(story, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
        this.presentationJob = runOnIO((Function2) new FillTemplateCoroutine(storyTemplate, story, this, list, null));
    }

    // Copies paths and media from the source editor into the target when both have the same layout
    private final boolean syncEditorData(StoryEditor storyEditorBase, StoryEditor storyEditorBase2) {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<ClipInfo> clips = storyEditorBase2.clipList;
        ArrayList<ClipInfo> selectedClips = storyEditorBase2.trackList;
        ArrayList<AlbumEditBean> albumBeans = storyEditorBase2.segmentList;
        Collection collection = clips;
        if ((collection == null || collection.isEmpty()) || clips.size() != storyEditorBase.clipList.size() || selectedClips.size() != storyEditorBase.trackList.size() || albumBeans.size() != storyEditorBase.segmentList.size()) {
            return false;
        }
        int i2 = 0;
        for (Object obj : storyEditorBase.clipList) {
            int i3 = i2 + 1;
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ClipInfo clipInfo = (ClipInfo) obj;
            ClipInfo clipInfo2 = (ClipInfo) clips.get(i2);
            clipInfo2.setFilePath(clipInfo.getFilePath());
            Clip clip = clipInfo2.getClip();
            if (clip != null) {
                Clip clip2 = clipInfo.getClip();
                String contentName = clip2 == null ? null : clip2.getContentName();
                clip.setContentName(contentName == null ? "" : contentName);
            }
            i2 = i3;
        }
        int i4 = 0;
        for (Object obj2 : storyEditorBase.trackList) {
            int i5 = i4 + 1;
            if (i4 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ClipInfo clipInfo3 = (ClipInfo) obj2;
            ClipInfo clipInfo4 = (ClipInfo) selectedClips.get(i4);
            clipInfo4.setFilePath(clipInfo3.getFilePath());
            OverlayClip overlayClip = clipInfo4.getOverlayClip();
            Clip clipInfo5 = overlayClip == null ? null : overlayClip.getClipInfo();
            if (clipInfo5 != null) {
                OverlayClip overlayClip2 = clipInfo3.getOverlayClip();
                Clip overlayClipInfo;
                String contentName;
                if (overlayClip2 == null || (overlayClipInfo = overlayClip2.getClipInfo()) == null
                        || (contentName = overlayClipInfo.getContentName()) == null) {
                    contentName = "";
                }
                clipInfo5.setContentName(contentName);
            }
            i4 = i5;
        }
        int i6 = 0;
        for (Object obj3 : storyEditorBase.segmentList) {
            int i7 = i6 + 1;
            if (i6 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            AlbumEditBean albumEditBean = (AlbumEditBean) obj3;
            AlbumEditBean albumEditBean2 = (AlbumEditBean) albumBeans.get(i6);
            MediaResource mediaResource = albumEditBean.getMediaResource();
            if (mediaResource != null) {
                albumEditBean2.setMediaResource(new MediaResource(mediaResource.getMediaUri(), mediaResource.getMediaPath(), mediaResource.getItem(), mediaResource.getOriginalPath()));
            }
            i6 = i7;
        }
        if (AppFlagsMutable.isDebug()) {
            Log.d(AppFlagsMutable.getMessage(), StringDecoder.decode("") + (System.currentTimeMillis() - currentTimeMillis));
        }
        return true;
    }

    public static final Object access$handleClipAndOverlay(MakeStoryIntellectPresenter presenter, CoroutineScope scope,
            StoryEditor editor, ArrayList list, Continuation continuation) {
        return presenter.handleClipAndOverlay(scope, editor, list, continuation);
    }

    // Resumable state machine: links every bean's media to its clip and overlay, then runs both CartoonFilter steps
    private final Object handleClipAndOverlay(CoroutineScope scope, StoryEditor editor, ArrayList<AlbumEditBean> list,
            Continuation<? super Unit> continuation) {
        @DebugMetadata(f = "MakeStoryIntellectPresenter.kt", l = {89, 128, 129}, m = "handleClipAndOverlay", c = "com.garrilia.story.presenter.MakeStoryIntellectPresenter")
        final class HandleClipAndOverlayContinuation extends ContinuationImpl {
            Object L$0;
            Object L$1;
            Object L$2;
            Object L$3;
            Object L$4;
            Object L$5;
            Object L$6;
            Object L$7;
            long J$0;
            int I$0;
            Object result;
            int label;

            HandleClipAndOverlayContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return MakeStoryIntellectPresenter.access$handleClipAndOverlay(MakeStoryIntellectPresenter.this, null, null, null, (Continuation) this);
            }
        }
        HandleClipAndOverlayContinuation state;
        if ((Object) continuation instanceof HandleClipAndOverlayContinuation
                && ((state = (HandleClipAndOverlayContinuation) (Object) continuation).label & 0x80000000) != 0) {
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new HandleClipAndOverlayContinuation(continuation);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = state.label;
        long applyStart;
        afterApply: {
            StoryEditor currentEditor;
            afterPrepare: {
                int clipHash = 0;
                long startTime;
                ClipInfo matchedClipInfo = null;
                MediaResource mediaResource = null;
                Iterator beanIterator;
                ArrayList albumBeans;
                ArrayList selectedClips;
                ArrayList clips;
                CoroutineScope savedScope = null;
                Object savedSuspended = null;
                Object suspendedMarker = null;
                CoroutineScope currentScope = null;
                int resumed;
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) {
                                throw new IllegalStateException(StringDecoder.decode(""));
                            }
                            applyStart = state.J$0;
                            ResultKt.throwOnFailure(result);
                            break afterApply;
                        }
                        applyStart = state.J$0;
                        currentEditor = (StoryEditor) state.L$0;
                        ResultKt.throwOnFailure(result);
                        break afterPrepare;
                    }
                    clipHash = state.I$0;
                    startTime = state.J$0;
                    matchedClipInfo = (ClipInfo) state.L$7;
                    mediaResource = (MediaResource) state.L$6;
                    beanIterator = (Iterator) state.L$5;
                    albumBeans = (ArrayList) state.L$4;
                    selectedClips = (ArrayList) state.L$3;
                    clips = (ArrayList) state.L$2;
                    currentEditor = (StoryEditor) state.L$1;
                    savedScope = (CoroutineScope) state.L$0;
                    ResultKt.throwOnFailure(result);
                    savedSuspended = suspended;
                    resumed = 1;
                } else {
                    ResultKt.throwOnFailure(result);
                    startTime = System.currentTimeMillis();
                    CartoonFilter.INSTANCE.clearCache();
                    clips = editor.clipList;
                    selectedClips = editor.trackList;
                    albumBeans = editor.segmentList;
                    beanIterator = list.iterator();
                    suspendedMarker = suspended;
                    currentScope = scope;
                    currentEditor = editor;
                    resumed = 0;
                }
                while (true) {
                    if (resumed != 0) {
                        Iterator iterator = ((Iterable) clips).iterator();
                        Object candidate;
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                        } while ((((ClipInfo) candidate).getHashCodeToClip() == clipHash ? 1 : 0) == 0);
                        ClipInfo info = (ClipInfo) candidate;
                        if (info != null) {
                            info.setFilePath(mediaResource.getMediaPath());
                        }
                        List<Clip> clipList = currentEditor.getClipList();
                        if (clipList != null) {
                            Iterator clipIterator = ((Iterable) clipList).iterator();
                            Object found;
                            Clip clip;
                            Clip infoClip;
                            do {
                                if (!clipIterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = clipIterator.next();
                                clip = (Clip) found;
                                if (info == null) {
                                    infoClip = null;
                                } else {
                                    infoClip = info.getClip();
                                }
                            } while (!Intrinsics.areEqual(infoClip, clip));
                            Clip matchedClip = (Clip) found;
                            if (matchedClip != null) {
                                matchedClip.setContentName(mediaResource.getMediaPath());
                            }
                        }
                        List<OverlayClip> overlayClipList = currentEditor.getSubtitles();
                        if (overlayClipList != null) {
                            Iterator overlayIterator = ((Iterable) overlayClipList).iterator();
                            Object found;
                            OverlayClip overlayClip;
                            do {
                                if (!overlayIterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = overlayIterator.next();
                                overlayClip = (OverlayClip) found;
                            } while (!Intrinsics.areEqual(matchedClipInfo == null ? null : matchedClipInfo.getOverlayClip(), overlayClip));
                            OverlayClip matchedOverlay = (OverlayClip) found;
                            Clip overlayClipInfo;
                            if (matchedOverlay == null) {
                                overlayClipInfo = null;
                            } else {
                                overlayClipInfo = matchedOverlay.getClipInfo();
                            }
                            if (overlayClipInfo != null) {
                                overlayClipInfo.setContentName(mediaResource.getMediaPath());
                            }
                            SourceType key;
                            Clip clipInfo;
                            ClipSourceType sourceType;
                            if (matchedOverlay != null && (clipInfo = matchedOverlay.getClipInfo()) != null
                                    && (sourceType = clipInfo.getSourceType()) != null) {
                                key = sourceType.getKey();
                            } else {
                                key = null;
                            }
                            if (key == SourceType.CUTOUT) {
                                matchedOverlay.getClipInfo().setContentName(mediaResource.getOriginalPath());
                            }
                        }
                        suspendedMarker = savedSuspended;
                        currentScope = savedScope;
                        resumed = 0;
                        continue;
                    }
                    if (!beanIterator.hasNext()) {
                        break;
                    }
                    AlbumEditBean bean = (AlbumEditBean) beanIterator.next();
                    if (!CoroutineScopeKt.isActive(currentScope)) {
                        break;
                    }
                    if (AppFlagsMutable.isDebug()) {
                        String tag = AppFlagsMutable.getMessage();
                        String prefix = StringDecoder.decode("");
                        MediaResource resource = bean.getMediaResource();
                        Log.d(tag, Intrinsics.stringPlus(prefix,
                                resource == null ? (Object) null : (Object) resource.getMediaPath()));
                    }
                    mediaResource = bean.getMediaResource();
                    if (mediaResource == null) {
                        resumed = 0;
                        continue;
                    }
                    clipHash = bean.getHashCodeToClip();
                    Iterator albumIterator = ((Iterable) albumBeans).iterator();
                    Object candidate;
                    do {
                        if (!albumIterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = albumIterator.next();
                    } while ((((AlbumEditBean) candidate).getHashCodeToClip() == clipHash ? 1 : 0) == 0);
                    AlbumEditBean matchedBean = (AlbumEditBean) candidate;
                    if (matchedBean != null) {
                        matchedBean.setMediaResource(mediaResource);
                    }
                    Iterator selectedIterator = ((Iterable) selectedClips).iterator();
                    Object selectedCandidate;
                    do {
                        if (!selectedIterator.hasNext()) {
                            selectedCandidate = null;
                            break;
                        }
                        selectedCandidate = selectedIterator.next();
                    } while ((((ClipInfo) selectedCandidate).getHashCodeToClip() == clipHash ? 1 : 0) == 0);
                    matchedClipInfo = (ClipInfo) selectedCandidate;
                    if (matchedClipInfo != null) {
                        matchedClipInfo.setFilePath(mediaResource.getMediaPath());
                    }
                    VideoClipUtils helper = VideoClipUtils.INSTANCE;
                    HashMap<String, String> map = currentEditor.materialMap;
                    state.L$0 = currentScope;
                    state.L$1 = currentEditor;
                    state.L$2 = clips;
                    state.L$3 = selectedClips;
                    state.L$4 = albumBeans;
                    state.L$5 = beanIterator;
                    state.L$6 = mediaResource;
                    state.L$7 = matchedClipInfo;
                    state.J$0 = startTime;
                    state.I$0 = clipHash;
                    state.label = 1;
                    if (helper.cropPicClip(matchedClipInfo, bean, map, state) == suspendedMarker) {
                        return suspendedMarker;
                    }
                    savedSuspended = suspendedMarker;
                    savedScope = currentScope;
                    resumed = 1;
                }
                if (AppFlagsMutable.isDebug()) {
                    Log.d(AppFlagsMutable.getMessage(),
                            Intrinsics.stringPlus(StringDecoder.decode(""),
                            Boxing.boxLong(System.currentTimeMillis() - startTime)));
                }
                applyStart = System.currentTimeMillis();
                CartoonFilter filter = CartoonFilter.INSTANCE;
                state.L$0 = currentEditor;
                state.L$1 = null;
                state.L$2 = null;
                state.L$3 = null;
                state.L$4 = null;
                state.L$5 = null;
                state.L$6 = null;
                state.L$7 = null;
                state.J$0 = applyStart;
                state.label = 2;
                if (filter.processAllClips(currentEditor, state) == suspendedMarker) {
                    return suspendedMarker;
                }
                suspended = suspendedMarker;
            }
            CartoonFilter filter = CartoonFilter.INSTANCE;
            state.L$0 = null;
            state.J$0 = applyStart;
            state.label = 3;
            if (filter.processAllOverlayClips(currentEditor, state) == suspended) {
                return suspended;
            }
        }
        if (AppFlagsMutable.isDebug()) {
            Log.d(AppFlagsMutable.getMessage(),
                    Intrinsics.stringPlus(StringDecoder.decode(""),
                    Boxing.boxLong(System.currentTimeMillis() - applyStart)));
        }
        return Unit.INSTANCE;
    }

    public static final Job access$runOnUI(MakeStoryIntellectPresenter presenter, Function2 block) {
        return presenter.runOnUI(block);
    }

    public static final void access$assignMediaToBeans(MakeStoryIntellectPresenter presenter, ArrayList list, List list1) {
        presenter.assignMediaToBeans(list, list1);
    }

    // Hands the resources to the beans in turn, starting over when there are fewer resources than beans
    static void assignMediaToBeans(ArrayList<AlbumEditBean> list, List<MediaResource> list1) {
        int size = list1.size();
        if (size <= 0) {
            return;
        }
        int index = 0;
        int position = 0;
        for (Object o : list) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            AlbumEditBean bean = (AlbumEditBean) o;
            int nextPosition = position + 1;
            int resourceIndex = position % size;
            if (resourceIndex < 0 || resourceIndex >= list1.size()) {
                break;
            }
            MediaResource resource = list1.get(resourceIndex);
            String path = FileHelper.getFilePath(BaseApplication.Companion.getContext(), resource.getMediaUri());
            CharSequence sequence = (CharSequence) path;
            if ((sequence != null && sequence.length() != 0 ? 0 : 1) != 0) {
                path = resource.getMediaPath();
            }
            bean.setMediaResource(new MediaResource(resource.getMediaUri(), path == null ? "" : path, resource.getItem(),
                    path = path == null ? "" : path));
            position = nextPosition;
            index = nextIndex;
        }
    }

    public static final boolean access$syncEditorData(MakeStoryIntellectPresenter presenter, StoryEditor editor,
            StoryEditor target) {
        return presenter.syncEditorData(editor, target);
    }

}
