package com.veltatix.cutsame.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;
import com.veltatix.base.model.BaseActivity;
import com.veltatix.base.utils.BitmapSaver;
import com.veltatix.base.utils.CollectionUtils;
import com.veltatix.base.utils.FileUtils;
import com.veltatix.base.utils.LogUtils;
import com.veltatix.base.utils.MediaScanHelper;
import com.veltatix.base.utils.TimeFormatUtils;
import com.veltatix.cutsame.bean.TemplateSegment;
import com.veltatix.cutsame.bean.TrackSelection;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.engine.bean.TimelineDataUtil;
import com.veltatix.engine.local.LClipInfo;
import com.veltatix.engine.local.LMeicamAudioClip;
import com.veltatix.engine.local.LMeicamAudioTrack;
import com.veltatix.engine.local.LMeicamStickerCaptionTrack;
import com.veltatix.engine.local.LMeicamStickerClip;
import com.veltatix.engine.local.LMeicamVideoClip;
import com.veltatix.engine.local.LMeicamVideoFx;
import com.veltatix.engine.local.LMeicamVideoTrack;
import com.veltatix.engine.local.LTimelineData;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.draft.DraftManager;
import com.veltatix.myvideo.helper.ClipProcessor;
import com.veltatix.myvideo.view.editview.CompileProgress;
import com.garrilia.story.album.helper.ClipCountHelper;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.config.BuildConfig;
import com.garrilia.story.base.utils.AppPathUtils;
import com.garrilia.story.base.utils.TextFileWriter;
import com.garrilia.story.bean.EditorClip;
import com.garrilia.story.bean.ExportConfig;
import com.garrilia.story.upload.UploadService;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import renvolix.CaptionEditor;
import renvolix.NetworkUtils;
import renvolix.ScreenUtils;
import renvolix.ToastUtils;

public final class ExportTemplateActivity extends BaseActivity implements View.OnClickListener {

    private static final String COVER_FILE_NAME = StringDecoder.decode("");
    private static final String RESERVED_KEY_ONE = StringDecoder.decode("");
    private static final String RESERVED_KEY_TWO = StringDecoder.decode("");
    private static final String RESERVED_KEY_THREE = StringDecoder.decode("");
    private static final String RESERVED_KEY_FOUR = StringDecoder.decode("");
    public static final Companion Companion = new Companion(null);

    private EditText nameInput;
    private TextView nameNumberView;
    private ImageView coverView;
    private String outputPath;
    private String stickerDir;
    private String audioDir;
    private String videoDir;
    private String timelineJsonPath;
    private String coverPath;
    private String templateName;
    private String baseDir;
    private String timestampDir;
    private ConstraintLayout generatePanel;
    private ConstraintLayout uploadPanel;
    private CompileProgress compileProgress;
    private TextView progressText;
    private Button cancelButton;

    private boolean compiling;
    private Job exportJob;
    private Job uploadJob;
    private String savedDraftName;
    private long draftTimestamp = System.currentTimeMillis();

    public ExportTemplateActivity() {
        String dir = AppPathUtils.getBaseDir();
        baseDir = dir == null ? "" : dir;
        timestampDir = baseDir + File.separator + System.currentTimeMillis();
        FileUtils.clearDir(baseDir);
        FileUtils.createDir(baseDir);

        stickerDir = timestampDir + File.separator + StringDecoder.decode("");
        FileUtils.createDir(stickerDir);

        audioDir = timestampDir + File.separator + StringDecoder.decode("");
        FileUtils.createDir(audioDir);

        videoDir = timestampDir + File.separator + StringDecoder.decode("");
        FileUtils.createDir(videoDir);

        timelineJsonPath = timestampDir + File.separator + StringDecoder.decode("");
        FileUtils.createFile(timelineJsonPath);
    }

    private View toolbar;
    private Button exportButton;
    private Bitmap coverBitmap;
    private NvsTimeline timeline;
    private NvsStreamingContext streamingContext;
    private final String tag = StringDecoder.decode("");
    private List<? extends TrackSelection> trackSelections;
    private final boolean debug = BuildConfig.DEBUG;
    private final List<TemplateSegment> selectedSegments = new ArrayList<>();
    private float aspectRatio;
    private ArrayList<EditorClip> editorClips = new ArrayList<>();

    private final void setupListeners() {
        Button button = this.exportButton;
        if (button != null) {
            button.setOnClickListener(this);
        }
        View view = this.toolbar;
        if (view != null) {
            view.setOnClickListener(this);
        }
        Button button2 = this.cancelButton;
        if (button2 != null) {
            button2.setOnClickListener(this);
        }

        NvsStreamingContext nvsStreamingContext = this.streamingContext;
        if (nvsStreamingContext != null) {
            nvsStreamingContext.setCompileCallback(new NvsStreamingContext.CompileCallback() {
                @Override
                public void onCompileFailed(NvsTimeline timeline) {
                }

                @Override
                public void onCompileFinished(NvsTimeline timeline) {
                    if (new File(outputPath).exists()) {
                        MediaScanHelper.scanFileWithMime(outputPath, StringDecoder.decode(""));
                    }
                }

                @Override
                public void onCompileProgress(NvsTimeline timeline, int progress) {
                    updateProgress(Math.min(progress, 98));
                }
            });
        }
        NvsStreamingContext nvsStreamingContext2 = this.streamingContext;
        if (nvsStreamingContext2 != null) {
            nvsStreamingContext2.setCompileCallback2((timeline, success) -> {
                onCompileCallback(this, timeline, success);
            });
        }
        EditText editText = this.nameInput;
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int str_length = s.length();
                    String ss = s.toString();
                    if (str_length > 14) {
                        EditText editText = nameInput;
                        if (editText == null) return;
                        String sss = ss.substring(0, 14);
                        editText.setText(sss);
                        editText.requestFocus();
                        editText.setSelection(editText.getText().length());
                    } else {
                        int number = 14 - str_length;
                        TextView textView = nameNumberView;
                        if (textView != null) {
                            textView.setText(String.valueOf(number));
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    private final void showUploadPanel() {
        ConstraintLayout constraintLayout = this.uploadPanel;
        if (constraintLayout != null) {
            constraintLayout.setFocusable(true);
            constraintLayout.requestFocus();
            constraintLayout.setVisibility(View.VISIBLE);
        }
        ConstraintLayout constraintLayout2 = this.generatePanel;
        if (constraintLayout2 != null) {
            constraintLayout2.setVisibility(View.GONE);
        }
    }

    private final void collectSelectedClips() {
        Intrinsics.checkNotNull(this.trackSelections);
        int count = this.trackSelections.size();
        for (int i = 0; i < count; i++) {
            Intrinsics.checkNotNull(trackSelections);
            TrackSelection selection = trackSelections.get(i);
            if (!selection.skip) {
                TemplateSegment segment = selection.segment;
                if (segment != null && segment.isSelected()) {
                    selectedSegments.add(segment);
                }
            }
        }
    }

    private final void saveCoverImage() {
        coverPath = new StringBuilder().append(baseDir).append(File.separator).append(COVER_FILE_NAME).toString();
        if (coverPath != null) {
            FileUtils.deleteFile(coverPath);
            BitmapSaver.saveBitmapToFile(coverBitmap, new File(coverPath), Bitmap.CompressFormat.PNG);
        }
    }

    private final void releaseResources() {
        Job job = this.exportJob;
        if (job != null)
            job.cancel((java.util.concurrent.CancellationException) null);
        Job job_2 = this.uploadJob;
        if (job_2 != null)
            job_2.cancel((java.util.concurrent.CancellationException) null);
        FileUtils.clearDir(baseDir);
    }

    private final void onClickExport() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, R.string.tips_network_error);
            return;
        }
        EditText editText = this.nameInput;
        Editable text;
        if (editText != null && (text = editText.getText()) != null) {
            templateName = text.toString();
        } else {
            templateName = null;
        }
        if (TextUtils.isEmpty(templateName)) {
            ToastUtils.show(this, R.string.activity_cut_export_template_please_input_template_name);
            return;
        }
        //生成工程草稿
        if (TextUtils.isEmpty(this.savedDraftName)) {
            DraftManager.getInstance().saveDraft(templateName + "" + draftTimestamp, CaptionEditor.getInstance().getTimeline().getDuration(), coverBitmap);
            this.savedDraftName = templateName;
        } else {
            if (!Intrinsics.areEqual(this.savedDraftName, templateName)) {
                DraftManager.getInstance().renameDraft(this.savedDraftName + "" + draftTimestamp, templateName + "" + draftTimestamp);
                this.savedDraftName = templateName;
            }
        }

        exportJob = BuildersKt.launch(CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new OnClickExportContinuation(null));
    }

    private final void resetUi() {
        ConstraintLayout constraintLayout = this.uploadPanel;
        if (constraintLayout != null) {
            constraintLayout.setVisibility(View.GONE);
        }
        ConstraintLayout constraintLayout2 = this.uploadPanel;
        if (constraintLayout2 != null) {
            constraintLayout2.setFocusable(false);
        }
        CompileProgress compileProgress = this.compileProgress;
        if (compileProgress != null) {
            compileProgress.setProgress(0);
        }
        TextView textView = this.progressText;
        if (textView != null) {
            textView.setText(StringDecoder.decode(""));
        }
        ConstraintLayout constraintLayout3 = this.generatePanel;
        if (constraintLayout3 != null) {
            constraintLayout3.setVisibility(View.VISIBLE);
        }
    }

    private final boolean startCompile() {
        outputPath = new StringBuilder().append("").append(AppPathUtils.getOutputDir()).append(File.separator).append(AppPathUtils.generateFileName(null, 1, null)).toString();
        NvsStreamingContext nvsStreamingContext = this.streamingContext;
        Intrinsics.checkNotNull(nvsStreamingContext);
        int streamEngineState = nvsStreamingContext.getStreamingEngineState();
        if (streamEngineState != 0 && streamEngineState != 4) {
            return false;
        }

        if (TimelineData.getInstance().getMakeRatio() == 0) {
            NvsStreamingContext nvsStreamingContext2 = this.streamingContext;
            Intrinsics.checkNotNull(nvsStreamingContext2);
            nvsStreamingContext2.setCustomCompileVideoHeight(TimelineDataUtil.getCustomHeight(720, aspectRatio));
        }
        NvsStreamingContext nvsStreamingContext3 = this.streamingContext;
        Intrinsics.checkNotNull(nvsStreamingContext3);
        NvsTimeline nvsTimeline = timeline;
        Intrinsics.checkNotNull(nvsTimeline);
        return nvsStreamingContext3.compileTimeline(nvsTimeline, 0L, nvsTimeline.getDuration(), outputPath, 256, 2, 32);
    }

    private final void uploadNow() {
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        uploadJob = BuildersKt.launch(scope, (CoroutineContext) Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                new UploadNowContinuation(null));
    }

    public final void handleCompileResult(boolean z) {
        if (!z) {
            resetUi();
        } else {
            uploadNow();
        }
    }

    private final void onUploadSuccess() {
        ConstraintLayout constraintLayout2 = this.uploadPanel;
        if (constraintLayout2 != null) {
            constraintLayout2.setVisibility(View.GONE);
        }
        ToastUtils.show(this, R.string.upload_success);
        Intent intent = new Intent(this, DraftEditActivity.class);
        intent.addFlags(603979776);
        startActivity(intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_export_template;
    }

    public final void updateProgress(int progress) {
        compileProgress.setProgress(progress);
        String a = progress + "";
        progressText.setText(a);
    }

    @Override
    protected void initData(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializable = intent.getSerializableExtra(StringDecoder.decode(""));
            trackSelections = (List<TrackSelection>) serializable;
        }

        if (CollectionUtils.isEmpty(trackSelections)) return;

        CaptionEditor engineManager = CaptionEditor.getInstance();
        if (engineManager == null) return;

        timeline = CaptionEditor.getInstance().getTimeline();
        if (timeline == null) {
            LogUtils.e(StringDecoder.decode(""));
            return;
        }

        streamingContext = engineManager.getStreamingContext();
        aspectRatio = TimelineData.getInstance().getMakeRatio();
        if (aspectRatio == 0) {
            aspectRatio = TimelineDataUtil.getTemplateAspectRatio();
        }

        coverBitmap = streamingContext == null ? null : streamingContext.grabImageFromTimeline(timeline, 0L, null);
        collectSelectedClips();
    }

    @Override
    protected void initView() {
        this.toolbar = findViewById(R.id.toolbar);
        ViewGroup.LayoutParams layoutParams = this.toolbar == null ? null : this.toolbar.getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layoutParams;
        layoutParams2.topMargin = (int) (ScreenUtils.getStatusBarHeight() + getResources().getDimension(R.dimen.title_margin_top));
        if (this.toolbar != null) {
            this.toolbar.setLayoutParams(layoutParams2);
        }
        this.coverView = (ImageView) findViewById(R.id.iv_cover);
        this.generatePanel = (ConstraintLayout) findViewById(R.id.ll_generate_template);
        this.uploadPanel = (ConstraintLayout) findViewById(R.id.ll_template_upload_progress);
        this.compileProgress = (CompileProgress) findViewById(R.id.generate_template_progress);
        this.progressText = (TextView) findViewById(R.id.tv_generate_template_progress);
        this.cancelButton = (Button) findViewById(R.id.btn_generate_template_cancel);
        this.nameInput = (EditText) findViewById(R.id.et_input_template_name);
        this.exportButton = (Button) findViewById(R.id.btn_export_template);
        Button button = this.exportButton;
        if (button != null) {
            button.setText(getResources().getString(R.string.activity_cut_export_template_confirm_upload_template));
        }
        this.nameNumberView = (TextView) findViewById(R.id.tv_name_number);

        ConstraintLayout constraintLayout = this.generatePanel;
        if (constraintLayout != null) {
            constraintLayout.setVisibility(View.VISIBLE);
        }
        TextView textView = this.nameNumberView;
        if (textView != null) {
            textView.setText(StringDecoder.decode(""));
        }
        setupListeners();
        if (this.coverView != null) {
            this.coverView.postDelayed(() -> {
                updateCoverImage(this);
            }, 100L);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_export_template:
                onClickExport();
                return;
            case R.id.btn_generate_template_cancel:
                NvsStreamingContext nvsStreamingContext = streamingContext;
                if (nvsStreamingContext != null)
                    nvsStreamingContext.stop();

                NvsStreamingContext nvsStreamingContext2 = streamingContext;
                if (nvsStreamingContext2 != null)
                    nvsStreamingContext2.setCompileConfigurations(null);

                Job job = exportJob;
                if (job != null)
                    job.cancel((java.util.concurrent.CancellationException) null);

                Job job_2 = uploadJob;
                if (job_2 != null)
                    job_2.cancel((java.util.concurrent.CancellationException) null);
                ToastUtils.show(this, R.string.activity_cut_export_template_cancel);
                resetUi();
                return;
            case R.id.toolbar:
                finish();
                return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            releaseResources();
        }
    }

    class OnClickExportContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
        Object pendingActivity;
        int label;

        OnClickExportContinuation(Continuation<? super OnClickExportContinuation> dVar) {
            super(2, (Continuation) dVar);
        }

        public final Object invokeOn(CoroutineScope scope, Continuation<? super Unit> dVar) {
            return ((OnClickExportContinuation) (Object) create(scope, dVar)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
            return (Continuation) new OnClickExportContinuation((Continuation) dVar);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            return invokeOn((CoroutineScope) obj, (Continuation) obj2);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object a = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ExportTemplateActivity target = null;
            boolean copied = false;
            switch (label) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    ExportTemplateActivity.showUploadPanel(ExportTemplateActivity.this);//显示进度条
                    label = 1;
                    if (BuildersKt.withContext((CoroutineContext) Dispatchers.getIO(),
                            new ExportCoverCoroutine(ExportTemplateActivity.this, null), this) == a) {
                        return a;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(obj);
                    break;
                case 2:
                    target = (ExportTemplateActivity) pendingActivity;
                    ResultKt.throwOnFailure(obj);
                    copied = true;
                    break;
                default:
                    throw new IllegalStateException(StringDecoder.decode(""));
            }
            // 资源已复制过时直接合成
            if (!copied && !ExportTemplateActivity.isCompiling(ExportTemplateActivity.this)) {
                target = ExportTemplateActivity.this;
                pendingActivity = target;
                label = 2;
                obj = BuildersKt.withContext((CoroutineContext) Dispatchers.getIO(),
                        new CopyResourceCoroutine(ExportTemplateActivity.this, null), this);
                if (obj == a) {
                    return a;
                }
                copied = true;
            }
            if (copied) {
                Boolean success = (Boolean) obj;
                if (!success) {
                    ToastUtils.show(ExportTemplateActivity.this, R.string.error_tip_message);
                    return Unit.INSTANCE;
                }
                ExportTemplateActivity.setCompiling(target, success.booleanValue());
            }
            if (!ExportTemplateActivity.startCompileFromActivity(ExportTemplateActivity.this)) {
                ToastUtils.show(ExportTemplateActivity.this, R.string.error_tip_message);
                ExportTemplateActivity.resetUi(ExportTemplateActivity.this);
            }
            return Unit.INSTANCE;
        }

        /**
         * 复制资源文件到文件夹
         */
        class CopyResourceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;
            final ExportTemplateActivity activity;

            CopyResourceCoroutine(ExportTemplateActivity activity, Continuation<? super CopyResourceCoroutine> dVar) {
                super(2, (Continuation) dVar);
                this.activity = activity;
            }

            public final Object invokeOn(CoroutineScope scope, Continuation<? super Boolean> dVar) {
                return ((CopyResourceCoroutine) (Object) create(scope, dVar)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
                return (Continuation) new CopyResourceCoroutine(activity, (Continuation) dVar);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                return invokeOn((CoroutineScope) obj, (Continuation) obj2);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object a = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (label) {
                    case 0:
                        ResultKt.throwOnFailure(obj);
                        String name = ExportTemplateActivity.getTemplateName(activity);
                        Intrinsics.checkNotNull(name);
                        this.label = 1;
                        obj = ExportTemplateActivity.copyUploadResource(activity, name, this);
                        if (obj == a) {
                            return a;
                        }
                        break;
                    case 1:
                        ResultKt.throwOnFailure(obj);
                        break;
                    default:
                        throw new IllegalStateException(StringDecoder.decode(""));
                }
                return obj;
            }
        }

        /**
         * 保存封面图片
         */
        class ExportCoverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;
            final ExportTemplateActivity activity;

            ExportCoverCoroutine(ExportTemplateActivity activity, Continuation<? super ExportCoverCoroutine> dVar) {
                super(2, (Continuation) dVar);
                this.activity = activity;
            }

            public final Object invokeOn(CoroutineScope scope, Continuation<? super Unit> dVar) {
                return ((ExportCoverCoroutine) (Object) create(scope, dVar)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
                return (Continuation) new ExportCoverCoroutine(activity, (Continuation) dVar);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                return invokeOn((CoroutineScope) obj, (Continuation) obj2);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                ResultKt.throwOnFailure(obj);
                ExportTemplateActivity.saveCoverImage(activity);
                return Unit.INSTANCE;
            }
        }
    }

    class UploadNowContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
        int label;

        UploadNowContinuation(Continuation<? super UploadNowContinuation> dVar) {
            super(2, (Continuation) dVar);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            return invokeOn((CoroutineScope) obj, (Continuation) obj2);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
            return (Continuation) new UploadNowContinuation((Continuation) dVar);
        }

        public final Object invokeOn(CoroutineScope scope, Continuation<? super Unit> dVar) {
            return ((UploadNowContinuation) (Object) create(scope, dVar)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object a = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (label) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    String targetPath = Intrinsics.stringPlus(ExportTemplateActivity.getTimestampDir(ExportTemplateActivity.this), StringDecoder.decode(""));
                    TextFileWriter.INSTANCE.write(ExportTemplateActivity.getTimestampDir(ExportTemplateActivity.this), targetPath);
                    String cover = ExportTemplateActivity.getCoverPath(ExportTemplateActivity.this);
                    Intrinsics.checkNotNull(cover);
                    String output = ExportTemplateActivity.getOutputPath(ExportTemplateActivity.this);
                    Intrinsics.checkNotNull(output);
                    String name = ExportTemplateActivity.getTemplateName(ExportTemplateActivity.this);
                    Intrinsics.checkNotNull(name);
                    String jsonTxt = new Gson().toJson(new ExportConfig(5, StringDecoder.decode(""), ExportTemplateActivity.getEditorClips(ExportTemplateActivity.this)));
                    Function1 uploadProgressCallback = new UploadProgressCallback(ExportTemplateActivity.this);
                    label = 1;
                    if (UploadService.uploadTemplate(cover, output, targetPath, name, jsonTxt, 4, uploadProgressCallback, null, this, 128, null)
                            == a) {
                        return a;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(obj);
                    break;
                default:
                    throw new IllegalStateException(StringDecoder.decode(""));
            }
            return Unit.INSTANCE;
        }

        class UploadProgressCallback extends Lambda implements Function1 {
            final ExportTemplateActivity activity;

            UploadProgressCallback(ExportTemplateActivity exportTemplateActivity) {
                super(1);
                this.activity = exportTemplateActivity;
            }

            public final void onUploadResult(int i) {
                if (i != 0) {
                    if (i != 2) {
                        ExportTemplateActivity.resetUi(activity);
                        ToastUtils.show(activity, R.string.error_tip_message);
                        return;
                    }
                    ExportTemplateActivity.resetUi(activity);
                    ToastUtils.show(activity, R.string.network_strayed_try);
                    return;
                }
                ExportTemplateActivity.onUploadSuccess(activity);
                activity.updateProgress(100);
            }

            @Override
            public Object invoke(Object obj) {
                onUploadResult(((Number) obj).intValue());
                return Unit.INSTANCE;
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private static final void onCompileCallback(ExportTemplateActivity exportTemplateActivity, NvsTimeline nvsTimeline, boolean z) {
        NvsStreamingContext nvsStreamingContext;
        if (!z) {
            nvsStreamingContext = exportTemplateActivity.streamingContext;
            if (nvsStreamingContext != null)
                nvsStreamingContext.setCompileConfigurations(null);
        } else {
            ToastUtils.show(exportTemplateActivity, R.string.activity_cut_export_template_cancel);
        }
        exportTemplateActivity.handleCompileResult(!z);
    }

    private static final void updateCoverImage(ExportTemplateActivity exportTemplateActivity) {
        ImageView imageView = exportTemplateActivity.coverView;
        if (imageView != null) {
            imageView.setImageBitmap(exportTemplateActivity.coverBitmap);
        }
    }

    /**
     * 拷贝资源到文件
     */
    private final Object copyUploadResource(String str, Continuation<? super Boolean> d_2Var) {
        final class copyUploadResource extends ContinuationImpl {
            String name;
            ClipProcessor processor;
            LTimelineData data;
            Iterator trackIterator;
            Iterator clipIterator;
            long inPoint;
            Object result;
            int label;

            copyUploadResource(Continuation dVar) {
                super(dVar);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                this.result = obj;
                this.label |= Integer.MIN_VALUE;
                return ExportTemplateActivity.copyUploadResource(ExportTemplateActivity.this, null, this);
            }
        }

        copyUploadResource continuation;
        if (d_2Var instanceof copyUploadResource
                && (((copyUploadResource) d_2Var).label & Integer.MIN_VALUE) != 0) {
            continuation = (copyUploadResource) d_2Var;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new copyUploadResource(d_2Var);
        }

        Object obj = continuation.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = continuation.label;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                break;
            case 1:
            case 2:
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }

        ClipProcessor clipProcessor;
        LTimelineData timelineData;
        Iterator trackIterator;
        Iterator clipIterator;
        long inPoint = 0L;
        try {
            if (label == 0) {
                clipProcessor = new ClipProcessor();
                timelineData = TimelineData.getInstance().parseToLocalData();
                trackIterator = timelineData.getMeicamAudioTrackList().iterator();
                clipIterator = null;
            } else {
                // 恢复挂起前保存的状态
                str = continuation.name;
                clipProcessor = continuation.processor;
                timelineData = continuation.data;
                trackIterator = continuation.trackIterator;
                clipIterator = continuation.clipIterator;
                inPoint = continuation.inPoint;
                ResultKt.throwOnFailure(obj);
                if (!((Boolean) obj)) {
                    return Boxing.boxBoolean(false);
                }
            }

            if (label != 2) {
                // 音频片段
                while (true) {
                    if (clipIterator != null) {
                        while (clipIterator.hasNext()) {
                            LClipInfo info = (LClipInfo) clipIterator.next();
                            if (info instanceof LMeicamAudioClip) {
                                continuation.name = str;
                                continuation.processor = clipProcessor;
                                continuation.data = timelineData;
                                continuation.trackIterator = trackIterator;
                                continuation.clipIterator = clipIterator;
                                continuation.label = 1;
                                obj = clipProcessor.processAudioClip(this, audioDir, (LMeicamAudioClip) info, continuation);
                                if (obj == suspended) {
                                    return suspended;
                                }
                                if (!((Boolean) obj)) {
                                    return Boxing.boxBoolean(false);
                                }
                            }
                        }
                    }
                    if (!trackIterator.hasNext()) {
                        break;
                    }
                    clipIterator = ((LMeicamAudioTrack) trackIterator.next()).getClipInfoList().iterator();
                }

                // 贴纸片段
                List<LMeicamStickerCaptionTrack> captionTrackList = timelineData.getMeicamStickerCaptionTrackList();
                for (LMeicamStickerCaptionTrack track : captionTrackList) {
                    List<LClipInfo> clipInfoList = track.getClipInfoList();
                    for (LClipInfo info : clipInfoList) {
                        if (info instanceof LMeicamStickerClip
                                && !clipProcessor.processStickerClip(stickerDir, (LMeicamStickerClip) info)) {
                            return Boxing.boxBoolean(false);
                        }
                    }
                }
                trackIterator = selectedSegments.iterator();
                clipIterator = null;
            }

            // 锁定选中的视频片段
            while (true) {
                if (clipIterator != null) {
                    while (clipIterator.hasNext()) {
                        LClipInfo info = (LClipInfo) clipIterator.next();
                        if (info instanceof LMeicamVideoClip && ((LMeicamVideoClip) info).getInPoint() == inPoint) {
                            LMeicamVideoClip clip = (LMeicamVideoClip) info;
                            clip.setLocked(true);
                            if (clip.getVideoReverse()) {
                                clip.setFilePath(clip.getReverseFilePath());
                                clip.setVideoReverse(false);
                                clip.setConvertSuccess(false);
                                clip.setReverseFilePath(null);
                            }
                            NvsVideoResolution videoResolution = timelineData.getVideoResolution();
                            continuation.name = str;
                            continuation.processor = clipProcessor;
                            continuation.data = timelineData;
                            continuation.trackIterator = trackIterator;
                            continuation.clipIterator = clipIterator;
                            continuation.inPoint = inPoint;
                            continuation.label = 2;
                            obj = clipProcessor.processVideoClip(this, videoDir, clip, videoResolution, continuation);
                            if (obj == suspended) {
                                return suspended;
                            }
                            if (!((Boolean) obj)) {
                                return Boxing.boxBoolean(false);
                            }
                        }
                    }
                }
                if (!trackIterator.hasNext()) {
                    break;
                }
                TemplateSegment segment = (TemplateSegment) trackIterator.next();
                inPoint = segment.getInPoint();
                List<LClipInfo> clipInfoList = ((LMeicamVideoTrack) timelineData.getMeicamVideoTrackList().get(segment.getTrackIndex()))
                        .getClipInfoList();
                clipIterator = clipInfoList.iterator();
            }

            // 可替换的视频片段
            int requiredCount = 0;
            List<LMeicamVideoTrack> videoTrackList = timelineData.getMeicamVideoTrackList();
            for (LMeicamVideoTrack track : videoTrackList) {
                List<LClipInfo> clipInfoList = track.getClipInfoList();
                int index = 0;
                for (LClipInfo info : clipInfoList) {
                    int clipIndex = index;
                    index++;
                    if (!(info instanceof LMeicamVideoClip) || ((LMeicamVideoClip) info).isLocked()) {
                        continue;
                    }
                    LMeicamVideoClip clip = (LMeicamVideoClip) info;
                    if (Intrinsics.areEqual(clip.getVideoType(), StringDecoder.decode(""))) {
                        clip.setLocked(true);
                        continue;
                    }
                    requiredCount++;
                    editorClips.add(new EditorClip(track.getIndex(), clipIndex, clip.getInPoint(),
                            clip.getOutPoint() - clip.getInPoint()));
                    clip.setCurveSpeed("");
                    clip.setSpeed(1.0);
                    clip.setTrimIn(0L);
                    clip.setTrimOut(clip.getOutPoint() - clip.getInPoint());
                    clip.setReverse(false);
                    LMeicamVideoFx videoFx = clip.getVideoFx(StringDecoder.decode(""));
                    if (videoFx != null) {
                        float floatVal = videoFx.getFloatVal(StringDecoder.decode(""));
                        videoFx.setFloatVal(StringDecoder.decode(""), Math.abs(floatVal));
                    }
                    if (clip.getTrackIndex() == 0) {
                        LMeicamVideoFx videoFx1 = clip.getVideoFx(StringDecoder.decode(""));
                        if (videoFx1 != null) {
                            videoFx1.setFloatVal(StringDecoder.decode(""), 1.0F);
                            videoFx1.setFloatVal(StringDecoder.decode(""), 1.0F);
                            videoFx1.setFloatVal(StringDecoder.decode(""), 0.0F);
                            videoFx1.setFloatVal(StringDecoder.decode(""), 0.0F);
                            videoFx1.setFloatVal(StringDecoder.decode(""), 0.0F);
                        }
                        Iterator<LMeicamVideoFx> fxIterator = clip.getVideoFxs().iterator();
                        while (fxIterator.hasNext()) {
                            LMeicamVideoFx fx = fxIterator.next();
                            if (Intrinsics.areEqual(fx.getType(), StringDecoder.decode(""))
                                    && (Intrinsics.areEqual(fx.getSubType(), StringDecoder.decode(""))
                                    || Intrinsics.areEqual(fx.getSubType(), StringDecoder.decode("")))) {
                                fxIterator.remove();
                            }
                        }
                    }
                    if (clip.getVideoReverse()) {
                        clip.setVideoReverse(false);
                        clip.setConvertSuccess(false);
                        clip.setReverseFilePath(null);
                    }
                }
            }

            List list = editorClips;
            if (list.size() > 1) {
                CollectionsKt.sortWith(list, new InPointComparator());
            }
            timelineData.setProjectId(UUID.randomUUID().toString());
            timelineData.setProjectName(str);
            timelineData.setProjectDuring(TimeFormatUtils.formatDuration(timelineData.getDuration()));
            timelineData.setMaxRequiredClipsCount(requiredCount);
            timelineData.setMinRequiredClipsCount(ClipCountHelper.Companion.getMinRequiredCount(requiredCount));
            timelineData.setDurationSecond(timelineData.getDuration() / 1000000L);
            String json = timelineData.toJson();
            File file = new File(timelineJsonPath);
            FilesKt.writeText(file, json, kotlin.text.Charsets.UTF_8);
            return Boxing.boxBoolean(true);
        } catch (Exception e) {
            e.printStackTrace();
            return Boxing.boxBoolean(false);
        }
    }

    public static final Object copyUploadResource(ExportTemplateActivity exportTemplateActivity, String name, Continuation continuation) {
        return exportTemplateActivity.copyUploadResource(name, continuation);
    }

    public static final String getTimestampDir(ExportTemplateActivity exportTemplateActivity) {
        return exportTemplateActivity.timestampDir;
    }

    public static final void onUploadSuccess(ExportTemplateActivity exportTemplateActivity) {
        exportTemplateActivity.onUploadSuccess();
    }

    public static final EditText getNameInput(ExportTemplateActivity exportTemplateActivity) {
        return exportTemplateActivity.nameInput;
    }

    public static final TextView getNameNumberView(ExportTemplateActivity exportTemplateActivity) {
        return exportTemplateActivity.nameNumberView;
    }

    public static final String getCoverPath(ExportTemplateActivity exportTemplateActivity) {
        return exportTemplateActivity.coverPath;
    }

    public static final boolean isCompiling(ExportTemplateActivity exportTemplateActivity) {
        return exportTemplateActivity.compiling;
    }

    public static final ArrayList getEditorClips(ExportTemplateActivity exportTemplateActivity) {
        return exportTemplateActivity.editorClips;
    }

    public static final String getOutputPath(ExportTemplateActivity exportTemplateActivity) {
        return exportTemplateActivity.outputPath;
    }

    public static final void saveCoverImage(ExportTemplateActivity exportTemplateActivity) {
        exportTemplateActivity.saveCoverImage();
    }

    public static final void setCompiling(ExportTemplateActivity exportTemplateActivity, boolean z) {
        exportTemplateActivity.compiling = z;
    }

    public static final void showUploadPanel(ExportTemplateActivity exportTemplateActivity) {
        exportTemplateActivity.showUploadPanel();
    }

    public static final String getTemplateName(ExportTemplateActivity exportTemplateActivity) {
        return exportTemplateActivity.templateName;
    }

    public static final void resetUi(ExportTemplateActivity exportTemplateActivity) {
        exportTemplateActivity.resetUi();
    }

    public static final boolean startCompileFromActivity(ExportTemplateActivity exportTemplateActivity) {
        return exportTemplateActivity.startCompile();
    }
}
