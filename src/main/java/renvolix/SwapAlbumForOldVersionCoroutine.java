package renvolix;

import android.content.Context;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.bean.Clip;
import com.garrilia.story.bean.MediaResource;
import com.garrilia.story.bean.OverlayClip;
import com.garrilia.story.utils.MakeStoryUtil;
import com.garrilia.story.zennovik.data.ClipInfo;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;

@DebugMetadata(f = "MakeStorySwapPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.MakeStorySwapPresenter$swapAlbumForOldVersion$1")
final class SwapAlbumForOldVersionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final List<Triple<Boolean, String, MediaResource>> materials;
    final List<AlbumEditBean> albums;
    final MakeStorySwapPresenter presenter;
    final StoryEditor editor;
    final Context context;

    SwapAlbumForOldVersionCoroutine(List<Triple<Boolean, String, MediaResource>> list, List<AlbumEditBean> list2, MakeStorySwapPresenter makeStorySwapPresenter, StoryEditor storyEditorBase, Context context, Continuation<? super SwapAlbumForOldVersionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.materials = list;
        this.albums = list2;
        this.presenter = makeStorySwapPresenter;
        this.editor = storyEditorBase;
        this.context = context;
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((SwapAlbumForOldVersionCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new SwapAlbumForOldVersionCoroutine(materials, albums, presenter, editor, context, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            if (materials.size() != albums.size()) {
                MakeStorySwapPresenter makeStorySwapPresenter = presenter;
                MakeStorySwapPresenter.access$runOnUI(makeStorySwapPresenter, (Function2) new SwapAlbumResetCoroutine(makeStorySwapPresenter, null));
                return Unit.INSTANCE;
            }
            ArrayList<ClipInfo> clips = editor.clipList;
            ArrayList<ClipInfo> selectedClips = editor.trackList;
            List<Triple<Boolean, String, MediaResource>> list = materials;
            List<AlbumEditBean> list2 = albums;
            int i = 0;
            for (Object next : (Iterable) new ArrayList(list)) {
                int i2 = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                Triple triple = (Triple) next;
                AlbumEditBean albumEditBean = list2.get(i);
                MediaResource mediaResource = albumEditBean.getMediaResource();
                if (!Intrinsics.areEqual((Object) mediaResource == null ? null : mediaResource.getOriginalPath(), (Object) ((MediaResource) triple.getThird()).getOriginalPath())) {
                    if (albumEditBean.getMediaResource() != null) {
                        int hashCodeToClip = albumEditBean.getHashCodeToClip();
                        if (MakeStorySwapPresenter.Companion.isDebug()) {
                            Log.d(MakeStorySwapPresenter.Companion.getTag(), StringDecoder.decode(""));
                        }
                        // first clip bound to the replaced album item
                        ClipInfo matchedClip = null;
                        for (ClipInfo clipInfo : clips) {
                            if (clipInfo.getHashCodeToClip() == hashCodeToClip) {
                                matchedClip = clipInfo;
                                break;
                            }
                        }
                        Clip clip;
                        if (matchedClip == null) {
                            clip = null;
                        } else {
                            clip = matchedClip.getClip();
                        }
                        if (clip != null) {
                            clip.setCropMedia(null);
                        }
                        ClipInfo matchedSelectedClip = null;
                        for (ClipInfo clipInfo : selectedClips) {
                            if (clipInfo.getHashCodeToClip() == hashCodeToClip) {
                                matchedSelectedClip = clipInfo;
                                break;
                            }
                        }
                        Clip clip2;
                        if (matchedSelectedClip == null) {
                            clip2 = null;
                        } else {
                            OverlayClip overlayClip = matchedSelectedClip.getOverlayClip();
                            if (overlayClip == null) {
                                clip2 = null;
                            } else {
                                clip2 = overlayClip.getClipInfo();
                            }
                        }
                        if (clip2 != null) {
                            clip2.setCropMedia(null);
                        }
                    }
                } else {
                    MediaResource mediaResource2 = albumEditBean.getMediaResource();
                    if (mediaResource2 != null) {
                        MediaResource mediaResource3 = albumEditBean.getMediaResource();
                        String str = "";
                        if (mediaResource3 != null) {
                            String originalPath = mediaResource3.getOriginalPath();
                            if (originalPath != null) {
                                str = originalPath;
                            }
                        }
                        mediaResource2.setMediaPath(str);
                    }
                }
                i = i2;
            }
            MakeStorySwapPresenter makeStorySwapPresenter2 = presenter;
            MakeStorySwapPresenter.access$setJob(makeStorySwapPresenter2, MakeStoryUtil.INSTANCE.makeStoryWithCallback(context, editor, albums, (Function1) new SwapAlbumCallback(makeStorySwapPresenter2)));
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }
}
