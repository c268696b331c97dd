package renvolix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.android.R;
import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.bean.Clip;
import com.garrilia.story.bean.MediaResource;
import com.garrilia.story.bean.OverlayClip;
import com.garrilia.story.bean.RatioType;
import com.garrilia.story.utils.MakeStoryUtil;
import com.garrilia.story.zennovik.data.ClipInfo;
import com.garrilia.story.zennovik.widget.StoryExpertView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class StoryMakeCoroutine extends AbstractSuspendLambda implements BinaryCallback {
    public final int $processType;
    public final Object $this;
    public final Object $p1;
    public final Object $p2;
    public final Object $p4;
    public final Object this$0;

    public StoryMakeCoroutine(Object $this, Object p1, Object p2, Object p4, Object extra, Continuation continuation, int processType) {
        super(2, continuation);
        this.$processType = processType;
        this.$this = $this;
        this.$p1 = p1;
        this.$p2 = p2;
        this.$p4 = p4;
        this.this$0 = extra;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Unit unit = Unit.INSTANCE;
        switch (this.$processType) {
            case 0: {
                AppInitUtils.rethrowIfThrowable($result);
                TimelineRatioHelper storyPresenter = (TimelineRatioHelper) this.$this;
                NvsTimeline timeLine = (NvsTimeline) this.$p1;
                Bitmap thumbBitmap = (Bitmap) this.$p2;
                StoryExpertView view = (StoryExpertView) this.$p4;
                RatioType ratioType = (RatioType) this.this$0;
                storyPresenter.recording = false;
                storyPresenter.playing = false;
                storyPresenter.initialized = false;
                ObjectHolder makeStoryPath = new ObjectHolder(0);
                String userPath = (String) (makeStoryPath.value = AdUtils.getCameraDir());
                boolean debug = DebugFlags.debugEnabled;
                if (debug) {
                    Log.d("make_clip", "tryAgain makeStoryPath:" + userPath);
                }
                CharSequence str = (CharSequence) makeStoryPath.value;
                if (str != null && str.length() != 0) {
                    String newStoryDir = AdUtils.getNewStoryDir();
                    if (newStoryDir != null && newStoryDir.length() != 0) {
                        String absolutePath = (String) (makeStoryPath.value = makeStoryPath.value + File.separator + "Zennovik_" + storyPresenter.startTime + ".mp4");
                        if (debug) {
                            Log.d("make_clip", "tryAgain makeStoryPath absolutePath:" + absolutePath);
                        }
                        NvsStreamingContext streamingContext = NvsStreamingContext.getInstance();
                        if (debug) {
                            Log.d("make_clip", "tryAgain thumbBitmap:" + thumbBitmap);
                            LogUtils.logValue(timeLine.getDuration(), "tryAgain timeLine.duration:", "make_clip");
                        }
                        streamingContext.setCompileCallback2(new MakeClipCallbacks(storyPresenter, 2));
                        streamingContext.setHardwareErrorCallback(new MakeClipCallbacks(storyPresenter, 3));
                        streamingContext.setCompileCallback(new ClipCompileCallback(storyPresenter, timeLine, makeStoryPath, view));
                        storyPresenter.playing = true;
                        streamingContext.setCustomCompileVideoHeight(((Number) ImageCropHelper.computeCompileSize(ratioType, timeLine.getVideoRes() != null ? timeLine.getVideoRes().imageHeight : 1080, 4).second).intValue());
                        if (!streamingContext.compileTimeline(timeLine, 0L, timeLine.getDuration(), (String) makeStoryPath.value, 256, 2, 1)) {
                            storyPresenter.playing = false;
                            ExportListener listener3 = (ExportListener) storyPresenter.getView();
                            if (listener3 != null) {
                                ExportListener.DefaultImpls.notifyState$default(listener3, 1, null, "tryAgain unknown 2", storyPresenter.startTime, 0, 2, null);
                            }
                        }
                    } else {
                        ExportListener listener2 = (ExportListener) storyPresenter.getView();
                        if (listener2 != null) {
                            ExportListener.DefaultImpls.notifyState$default(listener2, 0, null, "find MyStory path error", storyPresenter.startTime, 0, 3, null);
                        }
                    }
                } else {
                    ExportListener listener = (ExportListener) storyPresenter.getView();
                    if (listener != null) {
                        ExportListener.DefaultImpls.notifyState$default(listener, 0, null, "find user path error", storyPresenter.startTime, 0, 3, null);
                    }
                }
                return unit;
            }
            case 1: {
                StoryEditor story = (StoryEditor) this.$p4;
                StoryBaseFragment presenter = (StoryBaseFragment) this.$p2;
                AppInitUtils.rethrowIfThrowable($result);
                List mediaList = (List) this.$this;
                int size = mediaList.size();
                List albumList = (List) this.$p1;
                if (size != albumList.size()) {
                    presenter.launch((kotlin.jvm.functions.Function2) new StoryTaskCoroutine2(presenter, null, 6));
                } else {
                    ArrayList clips = story.clipList;
                    ArrayList overlayClips = story.trackList;
                    ArrayList mediaCopy = new ArrayList<>((Collection) mediaList);
                    int count = mediaCopy.size();
                    int index = 0;
                    int position = 0;
                    while (position < count) {
                        Object item = mediaCopy.get(position);
                        position++;
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        kotlin.Triple entry = (kotlin.Triple) item;
                        AlbumEditBean bean = (AlbumEditBean) albumList.get(index);
                        MediaResource mediaResource = bean.getMediaResource();
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(mediaResource != null ? mediaResource.getOriginalPath() : null,
                                ((MediaResource) entry.getThird()).getOriginalPath())) {
                            if (bean.getMediaResource() != null) {
                                int hashCodeToClip = bean.getHashCodeToClip();
                                if (StoryBaseFragment.DEBUG_MODE) {
                                    Log.d("make_story_p",
                                            "swapAlbumForOldVersion \u6e05\u7406\u4ea4\u6362\u4e4b\u524d\u88c1\u526a\u7684\u8bb0\u5f55\u4fe1\u606f");
                                }
                                int clipCount = clips.size();
                                int clipIndex = 0;
                                Object foundClip;
                                do {
                                    if (clipIndex >= clipCount) {
                                        foundClip = null;
                                        break;
                                    }
                                    foundClip = clips.get(clipIndex);
                                    clipIndex++;
                                } while (((ClipInfo) foundClip).getHashCodeToClip() != hashCodeToClip);
                                ClipInfo info = (ClipInfo) foundClip;
                                if (info != null) {
                                    Clip clip = info.getClip();
                                    if (clip != null) {
                                        clip.setCropMedia(null);
                                    }
                                }
                                int overlayCount = overlayClips.size();
                                int overlayIndex = 0;
                                Object foundOverlay;
                                do {
                                    if (overlayIndex >= overlayCount) {
                                        foundOverlay = null;
                                        break;
                                    }
                                    foundOverlay = overlayClips.get(overlayIndex);
                                    overlayIndex++;
                                } while (((ClipInfo) foundOverlay).getHashCodeToClip() != hashCodeToClip);
                                ClipInfo overlayInfo = (ClipInfo) foundOverlay;
                                if (overlayInfo != null) {
                                    OverlayClip overlayClip = overlayInfo.getOverlayClip();
                                    if (overlayClip != null) {
                                        Clip clipInfo = overlayClip.getClipInfo();
                                        if (clipInfo != null) {
                                            clipInfo.setCropMedia(null);
                                        }
                                    }
                                }
                            }
                        } else {
                            MediaResource mediaResource1 = bean.getMediaResource();
                            if (mediaResource1 != null) {
                                MediaResource mediaResource2 = bean.getMediaResource();
                                String originalPath;
                                if (mediaResource2 == null
                                        || (originalPath = mediaResource2.getOriginalPath()) == null) {
                                    originalPath = "";
                                }
                                mediaResource1.setMediaPath(originalPath);
                            }
                        }
                        index = nextIndex;
                    }
                    MakeStoryUtil util = MakeStoryUtil.INSTANCE;
                    Context context = (Context) this.this$0;
                    SwapAlbumCallback callback = new SwapAlbumCallback(presenter);
                    if (util.isDebug()) {
                        Log.d("MakeStoryUtil", "gotoMakeVideo template");
                    }
                    kotlinx.coroutines.Job task = util.makeStoryWithCallback(context, story, albumList, callback);
                    presenter.presenter = task;
                }
                return unit;
            }
            default: {
                Activity activity = (Activity) this.$p4;
                AppInitUtils.rethrowIfThrowable($result);
                BillingCallback l = (BillingCallback) ((SubscriptionPresenter) this.$this).getView();
                if (l != null) {
                    l.onPurchases((ArrayList) this.$p1, false);
                }
                if (((BooleanHolder) this.$p2).value) {
                    ToastUtils.show(activity, R.string.toast_billing_reset_success, 0);
                } else if ((List) this.this$0 != null) {
                    ToastUtils.show(activity, R.string.toast_restore_ads_success, 0);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("", 22));
                }
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.$processType) {
            case 0:
                return new StoryMakeCoroutine((TimelineRatioHelper) this.$this, (NvsTimeline) this.$p1, (Bitmap) this.$p2, (StoryExpertView) this.$p4, (RatioType) this.this$0, continuation, 0);
            case 1:
                return new StoryMakeCoroutine((List) this.$this, (List) this.$p1, (StoryBaseFragment) this.$p2, (StoryEditor) this.$p4, (Context) this.this$0, continuation, 1);
            default:
                return new StoryMakeCoroutine((SubscriptionPresenter) this.$this, (ArrayList) this.$p1, (BooleanHolder) this.$p2, (Activity) this.$p4, (List) this.this$0, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.$processType) {
            case 0: {
                StoryMakeCoroutine coroutine = (StoryMakeCoroutine) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                StoryMakeCoroutine coroutine = (StoryMakeCoroutine) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                StoryMakeCoroutine coroutine = (StoryMakeCoroutine) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }
}
