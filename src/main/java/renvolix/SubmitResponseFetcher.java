package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.net.ApiRequester;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Response;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@DebugMetadata(f = "FeedbackPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.FeedbackPresenter$submit$response$1")
final class SubmitResponseFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final String content;

    SubmitResponseFetcher(String str, Continuation<? super SubmitResponseFetcher> continuation) {
        super(2, (Continuation) continuation);
        this.content = str;
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Response> continuation) {
        return ((SubmitResponseFetcher) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new SubmitResponseFetcher(content, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label == 0) {
                ResultKt.throwOnFailure(obj);
                return ApiRequester.instance.buildRequest(content).execute();
            }
            throw new IllegalStateException(StringDecoder.decode(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
