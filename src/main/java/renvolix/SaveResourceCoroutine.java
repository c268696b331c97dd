package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.ResourceData;
import com.garrilia.story.database.ResourceDao;
import com.garrilia.story.database.StoryDatabase;
import com.garrilia.story.database.StoryDatabaseProvider;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "ResourceHelper.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.resource.ResourceHelper$saveSQLAndUse$1$1")
final class SaveResourceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final ResourceData resource;

    SaveResourceCoroutine(ResourceData resourceData, Continuation<? super SaveResourceCoroutine> continuation) {
        super(2, (Continuation) continuation);
        resource = resourceData;
    }

    public final Object invokeCoroutine(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SaveResourceCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new SaveResourceCoroutine(resource, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invokeCoroutine((CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(result);
        StoryDatabaseProvider companion = StoryDatabase.companion;
        Context context = AppContext2.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        ResourceDao resourceDao = companion.getInstance(context).resourceDao();
        ResourceHelper2.INSTANCE.saveAndUpdate(resource, resourceDao);
        return Unit.INSTANCE;
    }
}
