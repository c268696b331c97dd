package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.PromotionInfo;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(f = "MainPromotionTask.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.helper.task.MainPromotionTask$doTaskWork$1$info$1")
final class PromotionFetcher extends SuspendLambda implements Function2 {
    int state;

    PromotionFetcher(Continuation2<? super PromotionFetcher> continuation) {
        super(2, (Continuation2) continuation);
    }

    public final Object fetchInfo(CoroutineScope scope, Continuation2<? super PromotionInfo> continuation) {
        return ((PromotionFetcher) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2) new PromotionFetcher((Continuation2) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return fetchInfo((CoroutineScope) obj, (Continuation2) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.getCoroutineSuspended();
        if (this.state != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(obj);
        return PromotionRepository.INSTANCE.getPromotionInfo();
    }
}
