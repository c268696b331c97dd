package renvolix;

import com.garrilia.story.android.StringDecoder;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@DebugMetadata(f = "FeedbackPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.FeedbackPresenter$submit$json$1")
final class SubmitJsonFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final Response response;

    SubmitJsonFetcher(Response response, Continuation<? super SubmitJsonFetcher> continuation) {
        super(2, (Continuation) continuation);
        this.response = response;
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super String> continuation) {
        return ((SubmitJsonFetcher) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new SubmitJsonFetcher(response, (Continuation) continuation);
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
                ResponseBody body = response.body();
                if (body == null) {
                    return null;
                }
                return body.string();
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
