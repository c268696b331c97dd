package renvolix;

import android.graphics.Bitmap;
import android.util.Log;

import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;
import com.veltatix.base.bean.MediaData;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.RatioType;
import com.garrilia.story.bean.RatioTypeWrapper;
import com.garrilia.story.zennovik.data.ClipInfo;
import com.garrilia.story.zennovik.util.ClipUtil;
import com.garrilia.story.zennovik.widget.ModeConstants;
import com.garrilia.story.zennovik.widget.StoryExpertView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;

public final class MakeClipPresenter extends BasePresenter3<ExportListener> implements PresenterContract<ExportListener> {
    public final ArrayList<ClipInfo> clips = new ArrayList<>();
    private boolean compileFailed;
    private boolean compileResult;
    private boolean compiling;
    private boolean hardwareError;
    private NvsTimeline timeline;
    private long startTime = System.currentTimeMillis();
    private final ArrayList<RatioTypeWrapper> ratioWrappers = new ArrayList<>(8);

    public MakeClipPresenter() {
        ratioWrappers.add(new RatioTypeWrapper(RatioType.RATIO_1_1, 1.0f));
        ratioWrappers.add(new RatioTypeWrapper(RatioType.RATIO_9_16, 0.5625f));
        ratioWrappers.add(new RatioTypeWrapper(RatioType.RATIO_16_9, 1.7777778f));
        ratioWrappers.add(new RatioTypeWrapper(RatioType.RATIO_4_3, 1.3333334f));
        ratioWrappers.add(new RatioTypeWrapper(RatioType.RATIO_3_4, 0.75f));
        ratioWrappers.add(new RatioTypeWrapper(RatioType.RATIO_4_5, 0.8f));
        ratioWrappers.add(new RatioTypeWrapper(RatioType.RATIO_5_4, 1.25f));
        ratioWrappers.add(new RatioTypeWrapper(RatioType.RATIO_21_9, 2.3333333f));
    }

    public final NvsTimeline getTimeline() {
        return timeline;
    }

    public final void setTimeline(NvsTimeline nvsTimeline) {
        this.timeline = nvsTimeline;
    }

    public void createTimeline(ArrayList<MediaData> mediaDatas) {
        Intrinsics.checkNotNullParameter(mediaDatas, StringDecoder.decode(""));
        for (MediaData mediaData : mediaDatas) {
            clips.add(new ClipInfo(null, mediaData.getPath(), 0L, mediaData.getDuration() * 1000L, 0L, null,  0, 113, null));
            clips.add(new ClipInfo(null, mediaData.getPath(), 0L, mediaData.getDuration() * 1000L, 0L, null, 0, 113, null));
        }
        NvsVideoResolution resolve = ImageLoader.getVideoResolution(mediaDatas.get(0).getPath());
        NvsStreamingContext instance = NvsStreamingContext.getInstance();
        if (instance != null) {
            resolve.imagePAR = new NvsRational(1, 1);
            NvsAudioResolution nvsAudioResolution = new NvsAudioResolution();
            nvsAudioResolution.sampleRate = 44100;
            nvsAudioResolution.channelCount = 2;
            NvsTimeline createTimeline = instance.createTimeline(resolve, new NvsRational(25, 1), nvsAudioResolution);
            if (createTimeline != null) {
                NvsVideoTrack appendVideoTrack = createTimeline.appendVideoTrack();
                Intrinsics.checkNotNullExpressionValue(appendVideoTrack, StringDecoder.decode(""));
                appendFirstClip(appendVideoTrack);
            }
            setTimeline(createTimeline);
        }
    }

    public void compileWithPreview(NvsTimeline nvsTimeline, Bitmap bitmap, StoryExpertView storyExpertView, int i, int i2, RatioType ratioType) {
        Intrinsics.checkNotNullParameter(storyExpertView, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(ratioType, StringDecoder.decode(""));
        this.compileFailed = false;
        this.compiling = false;
        this.hardwareError = false;
        this.startTime = System.currentTimeMillis();
        Ref.ObjectRef<String> objectRef = new Ref.ObjectRef<>();
        objectRef.element = com.garrilia.story.utils.PathUtils.getStoryFilesPath();
        if (AppFlagsMutable.isDebug()) {
            Log.d(AppFlagsMutable.getMessage(), Intrinsics.stringPlus(StringDecoder.decode(""), objectRef.element));
        }
        String baseDir = objectRef.element;
        if (baseDir == null || baseDir.length() == 0) {
            ExportListener view = getView();
            if (view != null) {
                ExportListener.DefaultImpls.notifyState$default(view, 0, null, StringDecoder.decode(""), this.startTime, i, 3, null);
            }
            return;
        }
        String temDir = com.garrilia.story.utils.PathUtils.getStoryTempPath();
        if (temDir == null || temDir.length() == 0) {
            ExportListener view2 = getView();
            if (view2 != null) {
                ExportListener.DefaultImpls.notifyState$default(view2, 0, null, StringDecoder.decode(""), this.startTime, i, 3, null);
            }
            return;
        }
        String prefix = StringDecoder.decode("");
        objectRef.element = "" + objectRef.element + File.separator + prefix + "_" + this.startTime + StringDecoder.decode("");
        if (AppFlagsMutable.isDebug()) {
            Log.d(AppFlagsMutable.getMessage(), Intrinsics.stringPlus(StringDecoder.decode(""), objectRef.element));
        }
        Object compileTimeline = null;
        if (nvsTimeline != null) {
            NvsStreamingContext instance = NvsStreamingContext.getInstance();
            if (AppFlagsMutable.isDebug()) {
                Log.d(AppFlagsMutable.getMessage(), Intrinsics.stringPlus(StringDecoder.decode(""), bitmap));
                Log.d(AppFlagsMutable.getMessage(), Intrinsics.stringPlus(StringDecoder.decode(""), Long.valueOf(nvsTimeline.getDuration())));
            }
            MakeClipPresenter make = this;
            instance.setCompileCallback2((timeline, result) -> {
                Intrinsics.checkNotNullParameter(make, StringDecoder.decode(""));
                if (AppFlagsMutable.isDebug()) {
                    Log.d(AppFlagsMutable.getMessage(), Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(result)));
                }
                make.compileResult = result;
            });

            instance.setHardwareErrorCallback((code, description) -> {
                Intrinsics.checkNotNullParameter(make, StringDecoder.decode(""));
                make.hardwareError = true;
                if (AppFlagsMutable.isDebug()) {
                    Log.d(AppFlagsMutable.getMessage(), Intrinsics.stringPlus(StringDecoder.decode(""), description));
                }
            });

            instance.setCompileCallback(new NvsStreamingContext.CompileCallback() {

                private int progress;

                @Override
                public void onCompileProgress(NvsTimeline timeline, int progress) {
                    this.progress = progress;
                }

                @Override
                public void onCompileFailed(NvsTimeline timeline) {
                    if (AppFlagsMutable.isDebug()) {
                        Log.d(AppFlagsMutable.getMessage(), StringDecoder.decode(""));
                    }
                    compileFailed = true;
                }

                @Override
                public void onCompileFinished(NvsTimeline timeline) {
                    if (AppFlagsMutable.isDebug()) {
                        Log.d(AppFlagsMutable.getMessage(), StringDecoder.decode(""));
                        Log.d(AppFlagsMutable.getMessage(), Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(compileResult)));
                    }
                    if (compileFailed) {
                        if (hardwareError) {
                            // After a hardware error, compile again through compileVideo
                            runOnUI(new ApplyCompileCoroutine(MakeClipPresenter.this, nvsTimeline, bitmap, storyExpertView, i, i2, ratioType, null));
                        } else {
                            ExportListener view3 = getView();
                            if (view3 != null) {
                                ExportListener.DefaultImpls.notifyState$default(view3, 1, null, StringDecoder.decode(""), startTime, i, 2, null);
                            }
                            compiling = false;
                        }
                        return;
                    }
                    if (compileResult) {
                        if (AppFlagsMutable.isDebug()) {
                            Log.d(AppFlagsMutable.getMessage(), StringDecoder.decode(""));
                        }
                        FileUtils3.deletePath(objectRef.element);
                        ExportListener view3 = getView();
                        if (view3 != null) {
                            ExportListener.DefaultImpls.notifyState$default(view3, 3, null, StringDecoder.decode(""), startTime, i, 2, null);
                        }
                    } else {
                        runOnIO(new PostSaveCoroutine(MakeClipPresenter.this, storyExpertView, objectRef, null));
                    }
                    compiling = false;
                }
            });

            setCompiling(true);
            int imageHeight = 1080;
            if (nvsTimeline.getVideoRes() != null) {
                imageHeight = nvsTimeline.getVideoRes().imageHeight;
            }
            Pair2<Integer, Integer> canvasSize = ClipUtil.INSTANCE.getCanvasSize(ratioType, imageHeight, i2);
            instance.setCustomCompileVideoHeight(canvasSize.getSecond());
            if (AppFlagsMutable.isDebug()) {
                NvsVideoResolution videoRes = nvsTimeline.getVideoRes();
                NvsVideoResolution videoRes1 = nvsTimeline.getVideoRes();
                Log.d(AppFlagsMutable.getMessage(), StringDecoder.decode("") + (videoRes == null ? null : Integer.valueOf(videoRes.imageWidth)) + StringDecoder.decode("") + (videoRes1 == null ? null : Integer.valueOf(videoRes1.imageHeight)));
                Log.d(AppFlagsMutable.getMessage(), StringDecoder.decode("") + canvasSize.getFirst() + StringDecoder.decode("") + canvasSize.getSecond());
            }
            compileTimeline = instance.compileTimeline(nvsTimeline, 0L, nvsTimeline.getDuration(), objectRef.element, 256, 2, 0);
        }
        if (AppFlagsMutable.isDebug()) {
            Log.d(AppFlagsMutable.getMessage(), Intrinsics.stringPlus(StringDecoder.decode(""), compileTimeline));
        }
        if (Intrinsics.areEqual(compileTimeline, (Object) false)) {
            this.compiling = false;
            ExportListener view3 = getView();
            if (view3 != null) {
                ExportListener.DefaultImpls.notifyState$default(view3, 1, null, StringDecoder.decode(""), this.startTime, i, 2, null);
            }
        }
    }

    private final void appendFirstClip(NvsVideoTrack videoTrack) {
        Collection<ClipInfo> collection = (Collection<ClipInfo>) clips;
        if (!(collection == null || collection.isEmpty())) {
            ClipInfo clipInfo = clips.get(0);
            NvsVideoClip appendClip = videoTrack.appendClip(clipInfo.getFilePath(), clipInfo.getTrimIn(), clipInfo.getTrimOut());
            if (appendClip == null) {
            }
        }
    }

    private final void handleAfter(StoryExpertView binding, String str) {
        if (binding.interrupted) {
            FileUtils3.deletePath(str);
        }
        Ref.ObjectRef<String> objectRef = new Ref.ObjectRef<>();
        objectRef.element = str;

        CoroutineScope scopeSync = CoroutineScopeKt.MainScope();

        CoroutineScope scope = scopeSync;

        binding.setOnExpertAniListener((StoryExpertView.ExpertAniListener) new HandleAfterListener(binding, objectRef, scope, this, str));

        BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new HandleAfterCoroutine(binding, null));
    }

    private final void compileVideo(NvsTimeline timeline, Bitmap bitmap, StoryExpertView storyExpertView, int timeLineId, int fps, RatioType ratioType) {
        String path;
        compileFailed = false;
        compiling = false;
        hardwareError = false;
        Ref.ObjectRef<String> compileOutputPath = new Ref.ObjectRef<>();
        compileOutputPath.element = com.garrilia.story.utils.PathUtils.getStoryFilesPath();
        if (AppFlagsMutable.isDebug()) {
            Log.d(AppFlagsMutable.getMessage(), Intrinsics.stringPlus(StringDecoder.decode(""), compileOutputPath.element));
        }
        String baseDir = compileOutputPath.element;
        if ((baseDir == null || baseDir.length() == 0)) {
            ExportListener view = (ExportListener) getView();
            if (view != null) {
                ExportListener.DefaultImpls.notifyState$default(view, 0, null,
                        StringDecoder.decode(""), startTime, timeLineId, 3, null);
            }

            return;
        }
        String temDir = com.garrilia.story.utils.PathUtils.getStoryTempPath();
        if (temDir == null || temDir.length() == 0) {
            ExportListener view = (ExportListener) getView();
            if (view != null) {
                ExportListener.DefaultImpls.notifyState$default(view, 0, null,
                        StringDecoder.decode(""), startTime, timeLineId, 3, null);
            }

            return;
        }
        path = StringDecoder.decode("");
        compileOutputPath.element = "" + compileOutputPath.element + File.separator + path + "_" + startTime + StringDecoder.decode("");
        if (AppFlagsMutable.isDebug()) {
            Log.d(AppFlagsMutable.getMessage(), Intrinsics.stringPlus(StringDecoder.decode(""), compileOutputPath.element));
        }
        NvsStreamingContext context = NvsStreamingContext.getInstance();
        if (AppFlagsMutable.isDebug()) {
            Log.d(AppFlagsMutable.getMessage(), Intrinsics.stringPlus(StringDecoder.decode(""), bitmap));
            Log.d(AppFlagsMutable.getMessage(), Intrinsics.stringPlus(StringDecoder.decode(""), Long.valueOf(timeline.getDuration())));
        }
        context.setCompileCallback2((timeline1, result) -> {
            if (AppFlagsMutable.isDebug()) {
                Log.d(AppFlagsMutable.getMessage(), Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(result)));
            }
            compileResult = result;
        });
        context.setHardwareErrorCallback((code, description) -> {
            hardwareError = true;
            ExportListener view = (ExportListener) getView();
            if (view != null) {
                view.onHardwareError(StringDecoder.decode("") + code + StringDecoder.decode("") + description, timeLineId);
            }
        });
        context.setCompileCallback(new NvsStreamingContext.CompileCallback() {
            private int progress;

            @Override
            public void onCompileFailed(NvsTimeline timeline1) {
                if (AppFlagsMutable.isDebug()) {
                    Log.d(AppFlagsMutable.getMessage(), StringDecoder.decode(""));
                }
                compileFailed = true;
            }

            @Override
            public void onCompileFinished(NvsTimeline timeline1) {
                if (AppFlagsMutable.isDebug()) {
                    Log.d(AppFlagsMutable.getMessage(), StringDecoder.decode(""));
                    Log.d(AppFlagsMutable.getMessage(), Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(compileResult)));
                }
                if (compileFailed) {
                    timeline.deleteWatermark();
                    String tip = StringDecoder.decode("");
                    if (hardwareError) {
                        tip = StringDecoder.decode("");
                    }
                    ExportListener view3 = (ExportListener) getView();
                    if (view3 != null)
                        ExportListener.DefaultImpls.notifyState$default(view3, 1, null, tip, startTime, timeLineId, 2, null);
                    compiling = false;
                    return;
                }
                if (compileResult) {
                    if (AppFlagsMutable.isDebug()) {
                        Log.d(AppFlagsMutable.getMessage(), StringDecoder.decode(""));
                    }
                    FileUtils3.deletePath(compileOutputPath.element);
                    timeline.deleteWatermark();
                    ExportListener view4 = (ExportListener) getView();
                    if (view4 != null) {
                        ExportListener.DefaultImpls.notifyState$default(view4, 3, null, StringDecoder.decode(""), startTime, timeLineId, 2, null);
                    }
                } else {
                    runOnIO(new RetryCoroutine(MakeClipPresenter.this, storyExpertView, compileOutputPath, null));
                }
                compiling = false;
            }

            @Override
            public void onCompileProgress(NvsTimeline timeline1, int progress) {
                this.progress = progress;
            }
        });
        compiling = true;
        int compileHeight = 1080;
        if (timeline.getVideoRes() != null) {
            compileHeight = timeline.getVideoRes().imageHeight;
        }
        Pair2<Integer, Integer> result = ClipUtil.INSTANCE.getCanvasSize(ratioType, compileHeight, fps);
        context.setCustomCompileVideoHeight(result.getSecond());

        if (!context.compileTimeline(timeline, 0, timeline.getDuration(), compileOutputPath.element, 256, 2, 1)) {
            compiling = false;
            ExportListener view5 = (ExportListener) getView();
            if (view5 != null)
                ExportListener.DefaultImpls.notifyState$default(view5, 1, null, StringDecoder.decode(""), startTime, timeLineId, 2, null);
        }
    }

    public void release() {
        NvsTimeline timeline = this.timeline;
        if (timeline != null) {
            NvsStreamingContext.getInstance().removeTimeline(timeline);
        }
        NvsStreamingContext.getInstance().clearCachedResources(false);
    }

    public void updateTrimPoints(List<Pair<Long, Long>> trimPoints) {
        Intrinsics.checkNotNullParameter(trimPoints, StringDecoder.decode(""));
        if (clips.size() != trimPoints.size()) {
            return;
        }
        NvsTimeline nvsTimeline = this.timeline;
        if (nvsTimeline != null) {
            if (AppFlagsMutable.isDebug()) {
                Log.d(AppFlagsMutable.getMessage(), Intrinsics.stringPlus(StringDecoder.decode(""), Long.valueOf(nvsTimeline.getDuration())));
            }
            NvsVideoTrack videoTrack = nvsTimeline.getVideoTrackByIndex(0);
            if (videoTrack != null && clips.size() == trimPoints.size()) {
                int index = 0;
                for (Object obj : clips) {
                    int i3 = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    ClipInfo clipInfo = (ClipInfo) obj;
                    Pair<Long, Long> pair = trimPoints.get(index);
                    clipInfo.setTrimIn(pair.getFirst());
                    clipInfo.setTrimOut(pair.getSecond());
                    NvsVideoClip clipByIndex = videoTrack.getClipByIndex(index);
                    if (clipByIndex != null) {
                        clipByIndex.changeTrimInPoint(clipInfo.getTrimIn(), true);
                        clipByIndex.changeTrimOutPoint(clipInfo.getTrimOut(), true);
                    }
                    index = i3;
                }
                if (AppFlagsMutable.isDebug()) {
                    Log.d(AppFlagsMutable.getMessage(), Intrinsics.stringPlus(StringDecoder.decode(""), Long.valueOf(videoTrack.getDuration())));
                }
            }
        }
    }

    public void applyTrimRanges(int i, List<Pair<Long, Long>> trimPoints) {
        Intrinsics.checkNotNullParameter(trimPoints, StringDecoder.decode(""));
        NvsTimeline nvsTimeline = this.timeline;
        if (nvsTimeline != null) {
            if (AppFlagsMutable.isDebug()) {
                Log.d(AppFlagsMutable.getMessage(), Intrinsics.stringPlus(StringDecoder.decode(""), Long.valueOf(nvsTimeline.getDuration())));
            }
            NvsVideoTrack videoTrack = nvsTimeline.getVideoTrackByIndex(0);
            if (videoTrack != null) {
                videoTrack.removeAllClips();
                if (clips.size() == trimPoints.size()) {
                    int index = 0;
                    for (Object obj : clips) {
                        int i4 = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        ClipInfo clipInfo = (ClipInfo) obj;
                        Pair<Long, Long> pair = trimPoints.get(index);
                        clipInfo.setTrimIn(pair.getFirst());
                        clipInfo.setTrimOut(pair.getSecond());
                        if (i == ModeConstants.getSecondMode()) {
                            videoTrack.appendClip(clipInfo.getFilePath(), clipInfo.getTrimIn(), clipInfo.getTrimOut());
                            index = i4;
                        } else {
                            // Outside the second mode only the first clip goes back on the track
                            videoTrack.appendClip(clipInfo.getFilePath(), clipInfo.getTrimIn(), clipInfo.getTrimOut());
                            return;
                        }
                    }
                    if (AppFlagsMutable.isDebug()) {
                        Log.d(AppFlagsMutable.getMessage(), Intrinsics.stringPlus(StringDecoder.decode(""), Long.valueOf(videoTrack.getDuration())));
                    }
                }
            }
        }
    }

    public final void setCompiling(boolean z) {
        this.compiling = z;
    }

    public final boolean isCompiling() {
        return this.compiling;
    }

    public final RatioType getClosestRatioType() {
        float f;
        NvsTimeline nvsTimeline = this.timeline;
        if (nvsTimeline == null) {
            return RatioType.RATIO_9_16;
        }
        if (nvsTimeline.getVideoRes() != null) {
            f = ((float) nvsTimeline.getVideoRes().imageWidth) / ((float) nvsTimeline.getVideoRes().imageHeight);
        } else {
            f = 1.0f;
        }
        Object obj = this.ratioWrappers.get(0);
        Intrinsics.checkNotNullExpressionValue(obj, StringDecoder.decode(""));
        RatioTypeWrapper ratioTypeWrapper = (RatioTypeWrapper) obj;
        int size = this.ratioWrappers.size();
        for (int i = 1; i < size; i++) {
            float f2 = this.ratioWrappers.get(i).getRatio() - f;
            float ratio = ratioTypeWrapper.getRatio() - f;
            if (Math.abs(f2) < Math.abs(ratio)) {
                Object obj2 = this.ratioWrappers.get(i);
                Intrinsics.checkNotNullExpressionValue(obj2, StringDecoder.decode(""));
                ratioTypeWrapper = (RatioTypeWrapper) obj2;
            }
        }
        return ratioTypeWrapper.getRatioType();
    }

    public static final Job access$launchOnIo(MakeClipPresenter presenter, Function2 block) {
        return presenter.runOnIO(block);
    }

    public static final Job access$launchAsync(MakeClipPresenter presenter, Function2 block) {
        return presenter.runOnUI(block);
    }

    public static final void startCompile(MakeClipPresenter presenter, NvsTimeline timeline, Bitmap bitmap, StoryExpertView view, int timeLineId, int fps, RatioType ratioType) {
        presenter.compileVideo(timeline, bitmap, view, timeLineId, fps, ratioType);
    }

    public static final void startHandleAfter(MakeClipPresenter presenter, StoryExpertView view, String path) {
        presenter.handleAfter(view, path);
    }

    public static final void access$setCompileFailed$p(MakeClipPresenter presenter, boolean compileFailed) {
        presenter.compileFailed = compileFailed;
    }

    public static final boolean access$getCompileResult$p(MakeClipPresenter presenter) {
        return presenter.compileResult;
    }

    public static final boolean access$getCompileFailed$p(MakeClipPresenter presenter) {
        return presenter.compileFailed;
    }

    public static final boolean access$getHardwareError$p(MakeClipPresenter presenter) {
        return presenter.hardwareError;
    }

    public static final long access$getStartTime$p(MakeClipPresenter presenter) {
        return presenter.startTime;
    }
}
