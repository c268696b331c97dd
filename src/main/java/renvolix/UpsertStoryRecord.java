package renvolix;

import android.content.Context;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.database.MyStoryDao;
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
final class UpsertStoryRecord extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final MyStoryData data;

    UpsertStoryRecord(MyStoryData data, Continuation<? super UpsertStoryRecord> completion) {
        super(2, (Continuation) completion);
        this.data = data;
    }

    public final Object a(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((UpsertStoryRecord) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new UpsertStoryRecord(this.data, (Continuation) completion);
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
        if (MakeStoryPresenter.companion.isDebug()) {
            Log.d(MakeStoryPresenter.companion.getTag(), StringDecoder.decode("") + this.data);
        }
        StoryDatabaseProvider databaseCompanion = StoryDatabase.companion;
        Context context = AppContextHolder.getContext();
        MyStoryDao dao = databaseCompanion.getInstance(context).myStoryDao();
        if (dao.getById(this.data.getTime()) != null) {
            dao.updatePayType(this.data.getTime(), this.data.getDuration());
        } else {
            dao.insert(this.data);
        }
        return Unit.INSTANCE;
    }
}
