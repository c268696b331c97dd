package renvolix;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.utils.BitmapUtil;
import com.garrilia.story.bean.BackgroundTypeJsonSerializer;
import com.garrilia.story.bean.BaseBackgroundType;
import com.garrilia.story.bean.BaseKeyFrameCurve;
import com.garrilia.story.bean.KeyFrameCurveJsonSerializer;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.database.StoryDatabase;
import com.garrilia.story.database.StoryDatabaseProvider;
import com.garrilia.story.utils.WatermarkUtils;
import com.garrilia.story.zennovik.util.ClipUtil;
import com.garrilia.story.zennovik.util.EditStateHolder;
import com.garrilia.story.zennovik.widget.StoryExpertView;

import java.io.File;
import java.lang.reflect.Type;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.Regex;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Pair;
import com.google.gson.GsonBuilder;

public final class MakeStoryPresenter extends BasePresenter3<MyStoryView> implements PresenterContract<MyStoryView> {
    public static final Companion companion = new Companion(null);
    private static final String TAG = StringDecoder.decode("");
    public static final boolean DEBUG = BuildConfig.DEBUG;
    private long startTime = System.currentTimeMillis();
    private boolean compileResult;
    private boolean watermarkPending;
    private boolean compiling;
    private boolean hardwareError;

    public final void setCompiling(boolean z) {
        this.compiling = z;
    }

    public final boolean isCompiling() {
        return this.compiling;
    }

    public void saveTemplateToDraft(StoryEditor storyEditorBase, NvsTimeline nvsTimeline, Bitmap bitmap) {
        Integer payTypeFromData = null;
        StoryTemplate template;
        if (storyEditorBase == null) {
            template = null;
        } else {
            template = storyEditorBase.getStoryTemplate();
        }
        if (template == null) {
            return;
        }
        Story story = storyEditorBase.story;
        MyStoryData storyData = storyEditorBase.draftData;
        Integer payed;
        if (story == null) {
            payed = null;
        } else {
            payed = story.isPayed();
        }
        if (payed == null) {
            if (storyData == null) {
                payed = null;
            } else {
                payed = storyData.getStoryIsPayed();
            }
            if (payed == null) {
                return;
            }
        }
        int isPayed = payed;
        Integer storyPayType;
        if (story == null) {
            storyPayType = null;
        } else {
            storyPayType = story.getPayType();
        }
        int payType;
        if (storyPayType == null) {
            if (storyData != null) {
                payTypeFromData = storyData.getStoryPayType();
            }
            if (payTypeFromData == null) {
                return;
            }
            payType = payTypeFromData;
        } else {
            payType = storyPayType;
        }
        if (nvsTimeline == null) {
            return;
        }
        StoryTemplate draftTemplate = template;
        @DebugMetadata(f = "MakeStoryPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.MakeStoryPresenter$saveTemplateToDraft$1")
        final class SaveDraftTask extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            SaveDraftTask(Continuation<? super SaveDraftTask> completion) {
                super(2, (Continuation) completion);
            }

            public final Object a(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((SaveDraftTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation) new SaveDraftTask((Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                return a((CoroutineScope) scope, (Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    String message = StringDecoder.decode("");
                    throw new IllegalStateException(message);
                }
                ResultKt.throwOnFailure(result);
                long currentTimeMillis = System.currentTimeMillis();
                String baseDir = com.garrilia.story.utils.PathUtils.getStoryTempPath();
                if (MakeStoryPresenter.companion.isDebug()) {
                    Log.d(MakeStoryPresenter.companion.getTag(), StringDecoder.decode("") + baseDir);
                }
                if (baseDir == null || baseDir.length() == 0) {
                    MyStoryView makeStoryView = MakeStoryPresenter.this.getView();
                    if (makeStoryView != null) {
                        makeStoryView.setSaveEnabled(false);
                    }
                    return Unit.INSTANCE;
                }
                MyStoryData data = storyData;
                String storyName = data == null
                        ? StringsKt.replace(draftTemplate.getName(), StringDecoder.decode(""), StringDecoder.decode(""),
                        false) : data.getName();
                long id = draftTemplate.getId();
                if (MakeStoryPresenter.companion.isDebug()) {
                    Log.d(MakeStoryPresenter.companion.getTag(), StringDecoder.decode("") + draftTemplate.getName());
                }
                String coverDir = "" + baseDir + File.separator + currentTimeMillis + "_" + storyName;
                if (MakeStoryPresenter.companion.isDebug()) {
                    Log.d(MakeStoryPresenter.companion.getTag(), StringDecoder.decode("") + coverDir);
                }
                File coverDirFile = new File(coverDir);
                if (!coverDirFile.exists()) {
                    coverDirFile.mkdirs();
                }
                if (MakeStoryPresenter.companion.isDebug()) {
                    Log.d(MakeStoryPresenter.companion.getTag(),
                            StringDecoder.decode("") + (System.currentTimeMillis() - currentTimeMillis));
                }
                Pair saveResult = MakeStoryPresenter.saveCoverBitmap(MakeStoryPresenter.this, coverDir, bitmap);
                if (MakeStoryPresenter.companion.isDebug()) {
                    Log.d(MakeStoryPresenter.companion.getTag(),
                            StringDecoder.decode("") + (System.currentTimeMillis() - currentTimeMillis));
                    Log.d(MakeStoryPresenter.companion.getTag(), StringDecoder.decode("") + saveResult);
                }
                if ((Boolean) saveResult.getFirst() && coverDirFile.exists()) {
                    String json = new GsonBuilder().registerTypeAdapter((Type) BaseBackgroundType.class, new BackgroundTypeJsonSerializer())
                            .registerTypeAdapter((Type) BaseKeyFrameCurve.class, new KeyFrameCurveJsonSerializer()).create().toJson(draftTemplate);
                    String templateFileName = StringDecoder.decode("");
                    File templateFile = new File(coverDir, templateFileName);
                    boolean fileContentWrite = FileUtils.writeText(templateFile, json);
                    if (MakeStoryPresenter.companion.isDebug()) {
                        Log.d(MakeStoryPresenter.companion.getTag(), StringDecoder.decode("") + fileContentWrite);
                    }
                    if (coverDirFile.exists() && fileContentWrite) {
                        MyStoryData linkedData = storyData;
                        if (linkedData != null) {
                            if (linkedData.getCategory() == 1) {
                                MakeStoryPresenter.removeStoryOf(MakeStoryPresenter.this, linkedData);
                            }
                        }
                        String replaceWatermarkImg = coverDir + File.separator + StringDecoder.decode("");
                        String exportVideoPath = templateFile.getAbsolutePath();
                        int duration = (int) (nvsTimeline.getDuration() / 1000);
                        float ratio = ClipUtil.INSTANCE.getRatioValue(storyEditorBase.getRatioType());
                        Object thumbName = MyStoryData.THUMB_NAME;
                        MyStoryData myStoryData = new MyStoryData(0L, storyName, replaceWatermarkImg, currentTimeMillis, coverDir,
                                exportVideoPath, duration, ratio, true, null, 0, 1, id, isPayed, payType, null);
                        StoryDatabaseProvider databaseCompanion = StoryDatabase.companion;
                        Context context = AppContextHolder.getContext();
                        databaseCompanion.getInstance(context).myStoryDao().insert(myStoryData);
                        KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Boolean.TRUE);
                        if (MakeStoryPresenter.companion.isDebug()) {
                            Log.d(MakeStoryPresenter.companion.getTag(),
                                    StringDecoder.decode("") + (System.currentTimeMillis() - currentTimeMillis));
                        }
                        MakeStoryPresenter presenter = MakeStoryPresenter.this;
                        MakeStoryPresenter.launchOnUIOf(presenter, new DraftSucceededStep(presenter, null));
                        return Unit.INSTANCE;
                    }
                    if (MakeStoryPresenter.companion.isDebug()) {
                        Log.d(MakeStoryPresenter.companion.getTag(), StringDecoder.decode(""));
                    }
                    FileUtils3.deletePath(coverDir);
                    MakeStoryPresenter presenter = MakeStoryPresenter.this;
                    MakeStoryPresenter.launchOnUIOf(presenter, new DraftCleanupStep(presenter, null));
                    return Unit.INSTANCE;
                }
                if (MakeStoryPresenter.companion.isDebug()) {
                    Log.d(MakeStoryPresenter.companion.getTag(), StringDecoder.decode(""));
                    Log.d(MakeStoryPresenter.companion.getTag(), StringDecoder.decode("") + coverDirFile.exists());
                    Log.d(MakeStoryPresenter.companion.getTag(), StringDecoder.decode("") + saveResult.getSecond());
                }
                MakeStoryPresenter presenter = MakeStoryPresenter.this;
                MakeStoryPresenter.launchOnUIOf(presenter, new DraftFailedStep(presenter, null));
                return Unit.INSTANCE;
            }
        }
        runOnIO(new SaveDraftTask(null));
    }

    public void saveStoryTemplate(StoryEditor editor, NvsTimeline timeline, Bitmap bitmap, StoryExpertView view, int mode, int flags) {
        Integer missingHeight = null;
        StoryTemplate template;
        if (editor == null) {
            template = null;
        } else {
            template = editor.getStoryTemplate();
        }
        if (template == null) {
            return;
        }
        this.watermarkPending = false;
        this.compiling = false;
        this.hardwareError = false;
        this.startTime = System.currentTimeMillis();
        Ref.ObjectRef<String> path = new Ref.ObjectRef<>();
        path.element = com.garrilia.story.utils.PathUtils.getStoryFilesPath();
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + path.element);
        }
        CharSequence baseDir = path.element;
        if (baseDir == null || baseDir.length() == 0) {
            MyStoryView makeStoryView = getView();
            if (makeStoryView != null) {
                MyStoryView.updateStoryInfoWithDefaults(makeStoryView, 0, null, StringDecoder.decode(""), this.startTime, mode,
                        null, 35);
            }
            return;
        }
        String tempDir = com.garrilia.story.utils.PathUtils.getStoryTempPath();
        if (tempDir == null || tempDir.length() == 0) {
            MyStoryView makeStoryView = getView();
            if (makeStoryView != null) {
                MyStoryView.updateStoryInfoWithDefaults(makeStoryView, 0, null, StringDecoder.decode(""), this.startTime, mode,
                        null, 35);
            }
            return;
        }
        EditStateHolder.INSTANCE.setSelectedSticker(editor);
        CharSequence name = template.getName();
        String fileName = new Regex(StringDecoder.decode("")).replace(name, "");
        long templateId = template.getId();
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + template.getName());
            Log.d(TAG, StringDecoder.decode("") + fileName + StringDecoder.decode("") + flags);
        }
        path.element = "" + path.element + File.separator + fileName + "_" + this.startTime + StringDecoder.decode("");
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + path.element);
        }
        Boolean compiled;
        if (timeline == null) {
            compiled = null;
        } else {
            NvsStreamingContext streamingContext = NvsStreamingContext.getInstance();
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + bitmap);
                Log.d(TAG, StringDecoder.decode("") + timeline.getDuration());
            }
            MakeStoryPresenter presenter = this;
            streamingContext.setCompileCallback2((compiledTimeline, canceled) -> onCompileResult(presenter, compiledTimeline, canceled));
            streamingContext.setHardwareErrorCallback((errorType, message) -> onHardwareError(presenter, errorType, message));
            StoryTemplate callbackTemplate = template;
            NvsStreamingContext.CompileCallback callback = new NvsStreamingContext.CompileCallback() {
                private int progress;

                @Override
                public void onCompileFailed(NvsTimeline failedTimeline) {
                    if (MakeStoryPresenter.companion.isDebug()) {
                        Log.d(MakeStoryPresenter.companion.getTag(), StringDecoder.decode(""));
                    }
                    MakeStoryPresenter.setWatermarkPending(MakeStoryPresenter.this, true);
                }

                @Override
                public void onCompileFinished(NvsTimeline finishedTimeline) {
                    if (MakeStoryPresenter.companion.isDebug()) {
                        Log.d(MakeStoryPresenter.companion.getTag(),
                                StringDecoder.decode("") + MakeStoryPresenter.getCompileResult(MakeStoryPresenter.this));
                    }
                    if (MakeStoryPresenter.isWatermarkPending(MakeStoryPresenter.this)) {
                        if (MakeStoryPresenter.isHardwareError(MakeStoryPresenter.this)) {
                            MakeStoryPresenter owner = MakeStoryPresenter.this;
                            MakeStoryPresenter.launchOnUIOf(owner, new SaveTemplateAfterCompile(owner, editor, timeline, callbackTemplate,
                                    bitmap, view, mode, flags, null));
                        } else {
                            timeline.deleteWatermark();
                            MyStoryView makeStoryView = MakeStoryPresenter.this.getView();
                            if (makeStoryView != null) {
                                long time = MakeStoryPresenter.getStartTime(MakeStoryPresenter.this);
                                MyStoryView.updateStoryInfoWithDefaults(makeStoryView, 1, null, StringDecoder.decode(""), time,
                                        mode, null, 34);
                            }
                            MakeStoryPresenter.this.setCompiling(false);
                        }
                    } else {
                        if (MakeStoryPresenter.getCompileResult(MakeStoryPresenter.this)) {
                            if (MakeStoryPresenter.companion.isDebug()) {
                                Log.d(MakeStoryPresenter.companion.getTag(), StringDecoder.decode(""));
                            }
                            FileUtils3.deletePath(path.element);
                            timeline.deleteWatermark();
                            MyStoryView makeStoryView = MakeStoryPresenter.this.getView();
                            if (makeStoryView != null) {
                                long time = MakeStoryPresenter.getStartTime(MakeStoryPresenter.this);
                                MyStoryView.updateStoryInfoWithDefaults(makeStoryView, 3, null, StringDecoder.decode(""), time,
                                        mode, null, 34);
                            }
                        } else {
                            MakeStoryPresenter owner = MakeStoryPresenter.this;
                            MakeStoryPresenter.runOnIOOf(owner, new SaveTemplateDraft(owner, editor, timeline, view, path, tempDir,
                                    callbackTemplate, fileName, bitmap, templateId, mode, flags, null));
                        }
                        MakeStoryPresenter.this.setCompiling(false);
                    }
                    streamingContext.setCompileCallback(null);
                }

                @Override
                public void onCompileProgress(NvsTimeline progressTimeline, int progress) {
                    this.progress = progress;
                }
            };
            streamingContext.setCompileCallback(callback);
            setCompiling(true);
            int videoHeight = timeline.getVideoRes() != null ? timeline.getVideoRes().imageHeight : 1080;
            Pair2 canvasSize = ClipUtil.INSTANCE.getCanvasSize(editor.getRatioType(), videoHeight, flags);
            streamingContext.setCustomCompileVideoHeight(((Number) canvasSize.getSecond()).intValue());
            if (DEBUG) {
                NvsVideoResolution videoRes = timeline.getVideoRes();
                Integer width = videoRes == null ? null : Integer.valueOf(videoRes.imageWidth);
                NvsVideoResolution videoRes1 = timeline.getVideoRes();
                Integer height = videoRes1 != null ? Integer.valueOf(videoRes1.imageHeight) : missingHeight;
                Log.d(TAG, StringDecoder.decode("") + width + StringDecoder.decode("") + height);
                Log.d(TAG, StringDecoder.decode("") + ((Number) canvasSize.getFirst()).intValue() + StringDecoder.decode("")
                        + ((Number) canvasSize.getSecond()).intValue());
            }
            // bit 0x10 of flags leaves the watermark out
            if ((flags & 0x10) == 0) {
                WatermarkUtils.INSTANCE.addWatermark(timeline, editor.templateName);
            }
            compiled = streamingContext.compileTimeline(timeline, 0L, timeline.getDuration(), path.element, 256, 2, 0);
        }
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + compiled);
        }
        if (Boolean.FALSE.equals(compiled)) {
            this.compiling = false;
            MyStoryView makeStoryView = getView();
            if (makeStoryView != null) {
                long time = this.startTime;
                MyStoryView.updateStoryInfoWithDefaults(makeStoryView, 1, null, StringDecoder.decode(""), time, mode, null, 34);
            }
        }
    }

    public void reportTemplateUse(String templateName) {
        runOnIO(new ReportTemplateUse(templateName, null));
    }

    public static final Pair saveCoverBitmap(MakeStoryPresenter presenter, String dir, Bitmap bitmap) {
        return presenter.saveCover(dir, bitmap);
    }

    private final Pair<Boolean, String> saveCover(String dir, Bitmap bitmap) {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        Pair<Boolean, String> result = new Pair<>(true, StringDecoder.decode(""));
        if (bitmap != null) {
            try {
                long currentTimeMillis = System.currentTimeMillis();
                File dirFile = new File(dir);
                if (!dirFile.exists()) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }
                    result = new Pair<>(false, StringDecoder.decode(""));
                } else {
                    File coverFile = new File(dirFile, StringDecoder.decode(""));
                    BitmapUtil bitmapUtils = BitmapUtil.INSTANCE;
                    String absolutePath = coverFile.getAbsolutePath();
                    bitmapUtils.saveBitmapAsPng(bitmap, absolutePath);
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode("") + (System.currentTimeMillis() - currentTimeMillis));
                    }
                }
            } catch (Exception e) {
                result = new Pair<>(false, StringDecoder.decode("") + e.getMessage());
            }
        }
        return result;
    }

    public static final Job runOnIOOf(MakeStoryPresenter presenter, Function2 block) {
        return presenter.runOnIO(block);
    }

    private final void removeStory(MyStoryData data) {
        FileUtils3.deletePath(data.getAbsolutePath());
        runOnIO(new DeleteStoryRecord(data, null));
    }

    private final void recompileTimeline(StoryEditor editor, NvsTimeline timeline, StoryTemplate template, Bitmap bitmap,
            StoryExpertView view, int mode, int flags) {
        this.watermarkPending = false;
        this.compiling = false;
        this.hardwareError = false;
        Ref.ObjectRef<String> path = new Ref.ObjectRef<>();
        path.element = com.garrilia.story.utils.PathUtils.getStoryFilesPath();
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + path.element);
        }
        CharSequence baseDir = path.element;
        if (baseDir == null || baseDir.length() == 0) {
            MyStoryView makeStoryView = getView();
            if (makeStoryView != null) {
                MyStoryView.updateStoryInfoWithDefaults(makeStoryView, 0, null, StringDecoder.decode(""), this.startTime, mode,
                        null, 35);
            }
            return;
        }
        String tempDir = com.garrilia.story.utils.PathUtils.getStoryTempPath();
        if (tempDir == null || tempDir.length() == 0) {
            MyStoryView makeStoryView = getView();
            if (makeStoryView != null) {
                MyStoryView.updateStoryInfoWithDefaults(makeStoryView, 0, null, StringDecoder.decode(""), this.startTime, mode,
                        null, 35);
            }
            return;
        }
        EditStateHolder.INSTANCE.setSelectedSticker(editor);
        String fileName = StringsKt.replace(template.getName(), StringDecoder.decode(""), StringDecoder.decode(""), false);
        long templateId = template.getId();
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + template.getName());
            Log.d(TAG, StringDecoder.decode("") + fileName);
        }
        path.element = "" + path.element + File.separator + fileName + "_" + this.startTime + StringDecoder.decode("");
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + path.element);
        }
        NvsStreamingContext streamingContext = NvsStreamingContext.getInstance();
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + bitmap);
            Log.d(TAG, StringDecoder.decode("") + timeline.getDuration());
        }
        MakeStoryPresenter presenter = this;
        streamingContext.setCompileCallback2((compiledTimeline, canceled) -> onRetryCompileResult(presenter, compiledTimeline, canceled));
        streamingContext.setCompileCallback(new NvsStreamingContext.CompileCallback() {
            private int progress;

            @Override
            public void onCompileFailed(NvsTimeline failedTimeline) {
                if (MakeStoryPresenter.companion.isDebug()) {
                    Log.d(MakeStoryPresenter.companion.getTag(), StringDecoder.decode(""));
                }
                MakeStoryPresenter.setWatermarkPending(MakeStoryPresenter.this, true);
            }

            @Override
            public void onCompileFinished(NvsTimeline finishedTimeline) {
                if (MakeStoryPresenter.companion.isDebug()) {
                    Log.d(MakeStoryPresenter.companion.getTag(), StringDecoder.decode(""));
                    Log.d(MakeStoryPresenter.companion.getTag(),
                            StringDecoder.decode("") + MakeStoryPresenter.getCompileResult(MakeStoryPresenter.this));
                }
                if (MakeStoryPresenter.isWatermarkPending(MakeStoryPresenter.this)) {
                    timeline.deleteWatermark();
                    MyStoryView makeStoryView = MakeStoryPresenter.this.getView();
                    if (makeStoryView != null) {
                        long time = MakeStoryPresenter.getStartTime(MakeStoryPresenter.this);
                        MyStoryView.updateStoryInfoWithDefaults(makeStoryView, 1, null, StringDecoder.decode(""), time, mode, null,
                                34);
                    }
                    MakeStoryPresenter.this.setCompiling(false);
                } else {
                    if (MakeStoryPresenter.getCompileResult(MakeStoryPresenter.this)) {
                        if (MakeStoryPresenter.companion.isDebug()) {
                            Log.d(MakeStoryPresenter.companion.getTag(), StringDecoder.decode(""));
                        }
                        FileUtils3.deletePath(path.element);
                        timeline.deleteWatermark();
                        MyStoryView makeStoryView = MakeStoryPresenter.this.getView();
                        if (makeStoryView != null) {
                            long time = MakeStoryPresenter.getStartTime(MakeStoryPresenter.this);
                            MyStoryView.updateStoryInfoWithDefaults(makeStoryView, 3, null, StringDecoder.decode(""), time, mode,
                                    null, 34);
                        }
                    } else {
                        MakeStoryPresenter owner = MakeStoryPresenter.this;
                        MakeStoryPresenter.runOnIOOf(owner, new RetrySaveTemplate(owner, editor, timeline, view, path, tempDir, template,
                                fileName, bitmap, templateId, mode, flags, null));
                    }
                    MakeStoryPresenter.this.setCompiling(false);
                }
            }

            @Override
            public void onCompileProgress(NvsTimeline progressTimeline, int progress) {
                this.progress = progress;
            }
        });
        this.compiling = true;
        int videoHeight = timeline.getVideoRes() != null ? timeline.getVideoRes().imageHeight : 1080;
        streamingContext.setCustomCompileVideoHeight(
                ((Number) ClipUtil.INSTANCE.getCanvasSize(editor.getRatioType(), videoHeight, flags).getSecond()).intValue());
        if (!streamingContext.compileTimeline(timeline, 0L, timeline.getDuration(), path.element, 256, 2, 1)) {
            this.compiling = false;
            MyStoryView makeStoryView = getView();
            if (makeStoryView != null) {
                long time = this.startTime;
                MyStoryView.updateStoryInfoWithDefaults(makeStoryView, 1, null, StringDecoder.decode(""), time, mode, null, 34);
            }
        }
    }

    private final void exportTemplate(StoryEditor editor, NvsTimeline timeline, StoryExpertView view, String videoPath,
            String tempDir, StoryTemplate template, String fileName, Bitmap bitmap, long templateId, int mode, int flags) {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        if (view.interrupted && (flags & 0x10) == 0) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            FileUtils3.deletePath(videoPath);
            timeline.deleteWatermark();
            NvsStreamingContext streamingContext = NvsStreamingContext.getInstance();
            if (streamingContext != null) {
                streamingContext.seekTimeline(timeline, streamingContext.getTimelineCurrentPosition(timeline), 1, 0);
            }
            return;
        }
        MyStoryData data = editor.draftData;
        String name;
        if (data == null || (name = data.getName()) == null) {
            name = fileName;
        }
        String outputDir = tempDir + File.separator + startTime + "_" + name;
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + outputDir);
        }
        File outputDirFile = new File(outputDir);
        if (!outputDirFile.exists()) {
            outputDirFile.mkdirs();
        }
        File templateFile = new File(outputDir, StringDecoder.decode(""));
        Ref.ObjectRef<String> videoPathRef = new Ref.ObjectRef<>();
        videoPathRef.element = videoPath;
        Ref.ObjectRef<String> outputDirRef = new Ref.ObjectRef<>();
        outputDirRef.element = outputDir;
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        view.setOnExpertAniListener(new ExpertAnimationListener(videoPath, outputDir, view, outputDirRef, videoPathRef, scope, timeline,
                data, editor, name, this, templateFile, templateId, mode));
        long currentTimeMillis = System.currentTimeMillis();
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + (System.currentTimeMillis() - currentTimeMillis));
        }
        Pair<Boolean, String> saveResult = saveCover(outputDir, bitmap);
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + (System.currentTimeMillis() - currentTimeMillis));
            Log.d(TAG, StringDecoder.decode("") + saveResult);
        }
        if (saveResult.getFirst().booleanValue() && outputDirFile.exists()) {
            String json = new GsonBuilder().registerTypeAdapter((Type) BaseBackgroundType.class, new BackgroundTypeJsonSerializer())
                    .registerTypeAdapter((Type) BaseKeyFrameCurve.class, new KeyFrameCurveJsonSerializer()).create().toJson(template);
            boolean fileContentWrite = FileUtils.writeText(templateFile, json);
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + fileContentWrite);
            }
            if (outputDirFile.exists() && fileContentWrite) {
                view.setExpertVideoFinish();
                return;
            }
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            @DebugMetadata(f = "MakeStoryPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.MakeStoryPresenter$saveStoryTemplate$4")
            final class SaveFailedStep extends SuspendLambda implements Function2<Object, Object, Object> {
                int label;

                SaveFailedStep(Continuation<? super SaveFailedStep> completion) {
                    super(2, (Continuation) completion);
                }

                public final Object a(CoroutineScope scope, Continuation<? super Unit> completion) {
                    return ((SaveFailedStep) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation) new SaveFailedStep((Continuation) completion);
                }

                @Override
                public Object invoke(Object scope, Object completion) {
                    return a((CoroutineScope) scope, (Continuation) completion);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (label != 0) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure(result);
                    MyStoryView makeStoryView = MakeStoryPresenter.this.getView();
                    if (makeStoryView != null) {
                        MyStoryView.updateStoryInfoWithDefaults(makeStoryView, 0, null, StringDecoder.decode(""),
                                MakeStoryPresenter.getStartTime(MakeStoryPresenter.this), mode, null, 35);
                    }
                    return Unit.INSTANCE;
                }
            }
            runOnUI(new SaveFailedStep(null));
            return;
        }
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
            Log.d(TAG, StringDecoder.decode("") + outputDirFile.exists());
            Log.d(TAG, StringDecoder.decode("") + saveResult.getSecond());
        }
        runOnUI(new ShowSaveResult(saveResult, this, mode, null));
    }

    private static final void onHardwareError(MakeStoryPresenter presenter, int errorType, String message) {
        presenter.hardwareError = true;
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + message);
        }
    }

    private static final void onCompileResult(MakeStoryPresenter presenter, NvsTimeline timeline, boolean result) {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + result);
        }
        presenter.compileResult = result;
    }

    public static final void saveStoryRecordOf(MakeStoryPresenter presenter, MyStoryData data) {
        presenter.saveStoryRecord(data);
    }

    public static final void compileTimelineForSave(MakeStoryPresenter presenter, StoryEditor editor, NvsTimeline timeline,
            StoryTemplate template, Bitmap bitmap, StoryExpertView view, int mode, int flags) {
        presenter.recompileTimeline(editor, timeline, template, bitmap, view, mode, flags);
    }

    public static final void exportStoryTemplate(MakeStoryPresenter presenter, StoryEditor editor, NvsTimeline timeline,
            StoryExpertView view, String videoPath, String tempDir, StoryTemplate template, String fileName, Bitmap bitmap,
            long templateId, int mode, int flags) {
        presenter.exportTemplate(editor, timeline, view, videoPath, tempDir, template, fileName, bitmap, templateId, mode, flags);
    }

    public static final void setWatermarkPending(MakeStoryPresenter presenter, boolean pending) {
        presenter.watermarkPending = pending;
    }

    public static final boolean getCompileResult(MakeStoryPresenter presenter) {
        return presenter.compileResult;
    }

    public static final Job launchOnUIOf(MakeStoryPresenter presenter, Function2 block) {
        return presenter.runOnUI(block);
    }

    private final void saveStoryRecord(MyStoryData data) {
        runOnIO(new UpsertStoryRecord(data, null));
    }

    private static final void onRetryCompileResult(MakeStoryPresenter presenter, NvsTimeline timeline, boolean result) {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + result);
        }
        presenter.compileResult = result;
    }

    public static final void removeStoryOf(MakeStoryPresenter presenter, MyStoryData data) {
        presenter.removeStory(data);
    }

    public static final boolean isWatermarkPending(MakeStoryPresenter presenter) {
        return presenter.watermarkPending;
    }

    public static final long getStartTime(MakeStoryPresenter presenter) {
        return presenter.startTime;
    }

    public static final boolean isHardwareError(MakeStoryPresenter presenter) {
        return presenter.hardwareError;
    }

    public static final String getTagValue() {
        return TAG;
    }

    public static final boolean isDebugEnabled() {
        return DEBUG;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTag() {
            return MakeStoryPresenter.getTagValue();
        }

        public final boolean isDebug() {
            return MakeStoryPresenter.isDebugEnabled();
        }
    }
}
