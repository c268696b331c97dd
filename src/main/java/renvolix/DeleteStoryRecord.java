package renvolix;

import android.content.Context;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.database.StoryDatabase;
import com.garrilia.story.database.StoryDatabaseProvider;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@DebugMetadata(f = "MakeStoryPresenter.kt", l = {}, m = "invokeSuspend", c = "")
final class DeleteStoryRecord extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final MyStoryData data;

    DeleteStoryRecord(MyStoryData data, Continuation<? super DeleteStoryRecord> completion) {
        super(2, (Continuation) completion);
        this.data = data;
    }

    public final Object a(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((DeleteStoryRecord) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new DeleteStoryRecord(this.data, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return this.a((CoroutineScope) scope, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(result);
        StoryDatabaseProvider databaseCompanion = StoryDatabase.companion;
        Context context = AppContextHolder.getContext();
        int deleted = databaseCompanion.getInstance(context).myStoryDao().deleteByTime(this.data.getTime());
        if (MakeStoryPresenter.companion.isDebug()) {
            Log.d(MakeStoryPresenter.companion.getTag(), StringDecoder.decode("") + this.data.hashCode());
            Log.d(MakeStoryPresenter.companion.getTag(), StringDecoder.decode("") + this.data);
            Log.d(MakeStoryPresenter.companion.getTag(), StringDecoder.decode("") + deleted);
        }
        return Unit.INSTANCE;
    }
}
