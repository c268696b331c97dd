package renvolix;

import com.garrilia.story.android.StringDecoder;

import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.EventBus;

@CoroutineMetadata(file = "SubRecordPresenter.kt", lines = {}, method = "invokeSuspend", className = "")
final class PostEventCoroutineB extends SuspendLambda implements Function2<CoroutineScope, Continuation2<? super Unit>, Object> {
    int label;

    PostEventCoroutineB(Continuation2<? super PostEventCoroutineB> continuation) {
        super(2, continuation);
    }

    public final Object runCoroutine(CoroutineScope coroutineScope, Continuation2<? super Unit> continuation) {
        return ((PostEventCoroutineB) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2) new PostEventCoroutineB((Continuation2) continuation);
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
        EventBus.getDefault().post(new Indexed("", 22));
        return Unit.INSTANCE;
    }
}
