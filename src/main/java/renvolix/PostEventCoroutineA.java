package renvolix;

import com.garrilia.story.android.StringDecoder;

import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.EventBus;

@CoroutineMetadata(file = "SubRecordPresenter.kt", lines = {}, method = "invokeSuspend", className = "")
final class PostEventCoroutineA extends SuspendLambda implements Function2<CoroutineScope, Continuation2<? super Unit>, Object> {
    int label;

    PostEventCoroutineA(Continuation2<? super PostEventCoroutineA> continuation) {
        super(2, continuation);
    }

    public final Object runCoroutine(CoroutineScope coroutineScope, Continuation2<? super Unit> continuation) {
        return ((PostEventCoroutineA) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2) new PostEventCoroutineA((Continuation2) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return runCoroutine((CoroutineScope) obj, (Continuation2) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(obj);
        EventBus.getDefault().post(new Indexed("", 4));
        return Unit.INSTANCE;
    }
}
