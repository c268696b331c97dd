package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.PromotionInfo;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "MainPromotionTask.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.helper.task.MainPromotionTask$doTaskWork$1$info$1")
final class PromotionFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    int state;

    PromotionFetcher(Continuation<? super PromotionFetcher> continuation) {
        super(2, (Continuation) continuation);
    }

    public final Object fetchInfo(CoroutineScope scope, Continuation<? super PromotionInfo> continuation) {
        return ((PromotionFetcher) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new PromotionFetcher((Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return fetchInfo((CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.state != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(obj);
        return PromotionRepository.INSTANCE.getPromotionInfo();
    }
}
