package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.database.StoryDatabase;
import com.garrilia.story.database.StoryDatabaseProvider;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "MyStoryDraftPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.MyStoryDraftPresenter$deleteStoryData$1")
final class DeleteStoryDataJob extends SuspendLambda implements Function2<Object, Object, Object> {

    int label;
    final /* synthetic */ MyStoryData data;

    DeleteStoryDataJob(MyStoryData myStoryData, Continuation<? super DeleteStoryDataJob> continuation) {
        super(2, (Continuation) continuation);
        this.data = myStoryData;
    }

    public final Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((DeleteStoryDataJob) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new DeleteStoryDataJob(this.data, (Continuation) completion);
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
        FileUtils3.deletePath(data.getAbsolutePath());
        FileUtils3.deletePath(data.getLinkOldDir());
        StoryDatabaseProvider companion = StoryDatabase.companion;
        Context app = AppContext2.getContext();
        Intrinsics.checkNotNullExpressionValue(app, StringDecoder.decode(""));
        StoryDatabase database = companion.getInstance(app);
        database.myStoryDao().deleteByTime(this.data.getTime());
        return Unit.INSTANCE;
    }

}
