package renvolix;

import kotlin.Lazy;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

import android.content.Context;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.database.MyStoryDao;
import com.garrilia.story.database.StoryDatabase;
import com.garrilia.story.database.StoryDatabaseProvider;
import com.garrilia.story.utils.MakeStoryUtil;

import java.io.File;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class MyStoryDraftPresenter extends BasePresenter3<MyStoryContract.View2> implements MyStoryDraftContract {
    public static final String TAG = StringDecoder.decode("");
    public static final Companion INSTANCE = new Companion(null);
    private static final boolean DEBUG = BuildConfig.DEBUG;

    /**
     * . 加载中标记，防止多次点击造成的重复加载
     */
    private boolean loading;
    private kotlinx.coroutines.Job videoJob;
    public kotlinx.coroutines.Job copyJob;

    /**
     * . 制作视频，完成后在主线程通知view层
     */
    private Object dealWithMakeVideo(
            Context context,
            final MyStoryData myStoryData,
            final StoryTemplate storyTemplate,
            Continuation<? super Unit> continuation
    ) {
        kotlinx.coroutines.CancellableContinuationImpl cancellable =
                new kotlinx.coroutines.CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        kotlinx.coroutines.CancellableContinuationImpl cancellableImpl = cancellable;
        cancellableImpl.initCancellability();
        kotlinx.coroutines.CancellableContinuation callbackContinuation = (kotlinx.coroutines.CancellableContinuation) cancellableImpl;
        this.copyJob = MakeStoryUtil.INSTANCE.makeStory(
                context,
                (StoryEditor) ((Lazy) StoryContainer.lock).getValue(),
                myStoryData,
                storyTemplate,
                (Function2) new MakeVideoCallback(callbackContinuation, this, myStoryData)
        );
        Object result = cancellableImpl.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * . 使用先前保存的草稿json文件制作新视频
     */
    private void useOldTemplate(MyStoryData myStory) {
        this.videoJob = runOnIO(new UseOldTemplateJob(myStory, this, null));
    }

    /**
     * . 将旧目录下的草稿素材拷贝到新的存储目录，并更新数据库记录
     */
    private void copyStoryFiles() {
        String tempDir = com.garrilia.story.utils.PathUtils.getStoryTempPath();
        if (tempDir == null) {
            return;
        }
        String filesDir = StoragePaths.getFilesDir();
        if (filesDir == null) {
            return;
        }
        StoryDatabaseProvider companion = StoryDatabase.companion;
        Context app = AppContext2.getContext();
        Intrinsics.checkNotNullExpressionValue(app, StringDecoder.decode(""));
        StoryDatabase database = companion.getInstance(app);
        MyStoryDao myStoryDao = database.myStoryDao();
        MyStoryData[] allArray = myStoryDao.getAll();
        if (DEBUG) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(allArray == null ? null : Integer.valueOf(allArray.length));
            Log.d(TAG, sb.toString());
        }
        if (allArray != null) {
            for (MyStoryData data : allArray) {
                if (StringsKt.contains((CharSequence) data.getAbsolutePath(), (CharSequence) filesDir, false)) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }
                    String absolutePath = data.getAbsolutePath();
                    File src = new File(absolutePath);
                    if (!src.exists()) {
                        if (DEBUG) {
                            Log.d(TAG, StringDecoder.decode(""));
                        }
                    } else {
                        String str = tempDir + File.separator + src.getName();
                        File outPath = new File(str);
                        if (!outPath.exists()) {
                            outPath.mkdirs();
                        }
                        File file = new File(data.getJsonFilePath());
                        File jsonFile = new File(str, file.getName());
                        if (file.exists()) {
                            kotlin.io.FilesKt.copyTo(file, jsonFile, true, kotlin.io.ConstantsKt.DEFAULT_BUFFER_SIZE);
                            File thumbFile = new File(data.getThumb());
                            File thumbDest = new File(str, thumbFile.getName());
                            if (thumbFile.exists()) {
                                kotlin.io.FilesKt.copyTo(thumbFile, thumbDest, true, kotlin.io.ConstantsKt.DEFAULT_BUFFER_SIZE);
                            }
                            Object thumbName = MyStoryData.THUMB_NAME;
                            long id = data.getId();
                            String name = data.getName();
                            String thumbPath = thumbDest.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(thumbPath, StringDecoder.decode(""));
                            long time = data.getTime();
                            String jsonPath = jsonFile.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(jsonPath, StringDecoder.decode(""));
                            int updated = myStoryDao.update(new MyStoryData(id, name, thumbPath, time, str, jsonPath,
                                    data.getDuration(), data.getRatio(), data.getNotCopyRes(), data.getAbsolutePath(),
                                    0, 0, 0L, 0, 0, null));
                            if (DEBUG) {
                                StringBuilder sb3 = new StringBuilder();
                                sb3.append(StringDecoder.decode(""));
                                sb3.append(updated);
                                Log.d(TAG, sb3.toString());
                            }
                        } else if (DEBUG) {
                            Log.d(TAG, StringDecoder.decode(""));
                        }
                    }
                } else if (DEBUG) {
                    Log.d(TAG, StringDecoder.decode(""));
                }
            }
        }
    }


    public final void cancelJobs() {
        kotlinx.coroutines.Job job = this.videoJob;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        kotlinx.coroutines.Job job2 = this.copyJob;
        if (job2 != null) {
            job2.cancel((java.util.concurrent.CancellationException) null);
        }
        this.copyJob = null;
        this.videoJob = null;
    }

    /**
     * . 加载草稿数据，type为0时先拷贝素材到新的存储目录
     */
    @Override
    public void loadStoryData(int type) {
        if (!this.loading) {
            this.loading = true;
            runOnIO(new LoadStoryDataJob(type, this, null));
        }
    }

    /**
     * . 删除单个视频
     */
    @Override
    public void deleteStoryData(final int position, MyStoryData myStoryData) {
        Intrinsics.checkNotNullParameter(myStoryData, StringDecoder.decode(""));
        runOnIO(new DeleteStoryDataJob(myStoryData, null));
        @DebugMetadata(f = "MyStoryDraftPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.MyStoryDraftPresenter$deleteStoryData$2")
        final class DeleteStoryDataUiJob extends SuspendLambda implements Function2<Object, Object, Object> {

            int label;

            DeleteStoryDataUiJob(Continuation<? super DeleteStoryDataUiJob> completion) {
                super(2, (Continuation) completion);
            }

            public final Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> continuation) {
                return ((DeleteStoryDataUiJob) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation) new DeleteStoryDataUiJob((Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object continuation) {
                return invoke((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                kotlin.ResultKt.throwOnFailure(result);
                MyStoryContract.View2 view = (MyStoryContract.View2) MyStoryDraftPresenter.this.getView();
                if (view != null) {
                    view.onStoryDeleted(position);
                }
                return Unit.INSTANCE;
            }
        }
        runOnUI(new DeleteStoryDataUiJob(null));
    }

    /**
     * . 重新编辑视频，使用旧模板重新制作
     */
    @Override
    public void editStory(MyStoryData myStoryData) {
        Intrinsics.checkNotNullParameter(myStoryData, StringDecoder.decode(""));
        if (DEBUG) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(myStoryData.getFlag());
            Log.d(TAG, sb.toString());
        }
        MyStoryContract.View2 view = (MyStoryContract.View2) getView();
        if (view != null) {
            view.showLoading();
        }
        useOldTemplate(myStoryData);
    }

    /**
     * . 更新模板数据
     */
    @Override
    public void updateTemplate(MyStoryData data, final int position) {
        Intrinsics.checkNotNullParameter(data, StringDecoder.decode(""));
        runOnIO(new UpdateTemplateJob(data, null));
        @DebugMetadata(f = "MyStoryDraftPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.MyStoryDraftPresenter$updateTemplate$2")
        final class UpdateTemplateUiJob extends SuspendLambda implements Function2<Object, Object, Object> {

            int label;

            UpdateTemplateUiJob(Continuation<? super UpdateTemplateUiJob> completion) {
                super(2, (Continuation) completion);
            }

            public final Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> continuation) {
                return ((UpdateTemplateUiJob) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation) new UpdateTemplateUiJob((Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object continuation) {
                return invoke((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                kotlin.ResultKt.throwOnFailure(result);
                MyStoryContract.View2 view = (MyStoryContract.View2) MyStoryDraftPresenter.this.getView();
                if (view != null) {
                    view.onStoryRenamed(position);
                }
                return Unit.INSTANCE;
            }
        }
        runOnUI(new UpdateTemplateUiJob(null));
    }

    /**
     * . 已有导出的视频则直接回调，否则使用旧模板重新制作视频
     */
    @Override
    public void checkExportedVideo(MyStoryData data, kotlin.jvm.functions.Function0<Unit> actionCallback) {
        Intrinsics.checkNotNullParameter(data, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(actionCallback, StringDecoder.decode(""));
        String exportPath = data.getExportVideoPath();
        Boolean booleanValue;
        if (exportPath == null) {
            booleanValue = null;
        } else {
            boolean needMake = true;
            if (exportPath.length() > 0 && new File(exportPath).exists()) {
                actionCallback.invoke();
                needMake = false;
            }
            booleanValue = needMake;
        }
        if (!Intrinsics.areEqual(booleanValue, Boolean.valueOf(false))) {
            MyStoryContract.View2 view = (MyStoryContract.View2) getView();
            if (view != null) {
                view.showLoading();
            }
            useOldTemplate(data);
        }
    }

    public static final Object accessDealWithMakeVideo(MyStoryDraftPresenter presenter, Context context, MyStoryData data,
                                                       StoryTemplate template, Continuation continuation) {
        return presenter.dealWithMakeVideo(context, data, template, continuation);
    }

    public static final kotlinx.coroutines.Job accessRunOnUI(MyStoryDraftPresenter presenter, Function2 block) {
        return presenter.runOnUI(block);
    }

    public static final void accessCopyStoryFiles(MyStoryDraftPresenter presenter) {
        presenter.copyStoryFiles();
    }

    public static final void setCopyJob(MyStoryDraftPresenter presenter, kotlinx.coroutines.Job job) {
        presenter.copyJob = job;
    }

    public static final void setLoading(MyStoryDraftPresenter presenter, boolean loading) {
        presenter.loading = loading;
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

        public final boolean isDebug() {
            return MyStoryDraftPresenter.isDebugEnabled();
        }
    }
}
