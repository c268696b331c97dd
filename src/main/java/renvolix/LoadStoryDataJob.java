package renvolix;

import android.content.Context;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.database.StoryDatabase;
import com.garrilia.story.database.StoryDatabaseProvider;

import java.io.File;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "MyStoryDraftPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.MyStoryDraftPresenter$loadStoryData$1")
final class LoadStoryDataJob extends SuspendLambda implements Function2<Object, Object, Object> {

    int label;
    final /* synthetic */ int type;
    final /* synthetic */ MyStoryDraftPresenter presenter;

    LoadStoryDataJob(int type, MyStoryDraftPresenter myStoryDraftPresenter, Continuation<? super LoadStoryDataJob> continuation) {
        super(2, (Continuation) continuation);
        this.type = type;
        this.presenter = myStoryDraftPresenter;
    }

    public final Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((LoadStoryDataJob) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new LoadStoryDataJob(this.type, this.presenter, (Continuation) completion);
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
        if (type == 0) {
            MyStoryDraftPresenter.accessCopyStoryFiles(presenter);
        }
        if (MyStoryDraftPresenter.INSTANCE.isDebug()) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        String tempDir = com.garrilia.story.utils.PathUtils.getStoryTempPath();
        if (tempDir == null || tempDir.length() == 0) {
            MyStoryDraftPresenter.accessRunOnUI(presenter, new LoadStoryDataClearJob(presenter, null));
            return Unit.INSTANCE;
        }
        File file = new File(tempDir);
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null && files.length != 0) {
                MyStoryData[] datas;
                if (type == 0) {
                    StoryDatabaseProvider companion = StoryDatabase.companion;
                    Context app = AppContext2.getContext();
                    Intrinsics.checkNotNullExpressionValue(app, StringDecoder.decode(""));
                    datas = companion.getInstance(app).myStoryDao().getAll();
                } else if (type == 1) {
                    StoryDatabaseProvider companion = StoryDatabase.companion;
                    Context app = AppContext2.getContext();
                    Intrinsics.checkNotNullExpressionValue(app, StringDecoder.decode(""));
                    datas = companion.getInstance(app).myStoryDao().getTypeOneList();
                } else {
                    StoryDatabaseProvider companion = StoryDatabase.companion;
                    Context app = AppContext2.getContext();
                    Intrinsics.checkNotNullExpressionValue(app, StringDecoder.decode(""));
                    datas = companion.getInstance(app).myStoryDao().getOtherTypeList();
                }
                if (MyStoryDraftPresenter.INSTANCE.isDebug()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(""));
                    sb.append(datas == null ? null : Integer.valueOf(datas.length));
                    Log.d(StringDecoder.decode(""), sb.toString());
                }
                MyStoryDraftPresenter.accessRunOnUI(presenter, new LoadStoryDataResultJob(presenter, datas, null));
                return Unit.INSTANCE;
            }
            MyStoryDraftPresenter.accessRunOnUI(presenter, new LoadStoryDataEmptyJob(presenter, null));
            return Unit.INSTANCE;
        }
        MyStoryDraftPresenter.accessRunOnUI(presenter, new LoadStoryDataErrorJob(presenter, null));
        return Unit.INSTANCE;
    }
}
