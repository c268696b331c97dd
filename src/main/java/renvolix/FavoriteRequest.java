package renvolix;

import retrofit2.Response;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.net.ApiRequester;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@DebugMetadata(f = "StoryFavoritePresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.StoryFavoritePresenter$handleFavorite$response$1")
final class FavoriteRequest extends SuspendLambda implements Function2<Object, Object, Object> {

    final boolean favorite;
    final long id;
    int label;

    FavoriteRequest(boolean favorite, long id, Continuation<? super FavoriteRequest> cVar) {
        super(2, (Continuation) cVar);
        this.favorite = favorite;
        this.id = id;
    }

    public final Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Response<String>> continuation) {
        return ((FavoriteRequest) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (label) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    if (favorite) {
                        return ApiRequester.instance.requestTimeWindow(id).execute();
                    }
                    return ApiRequester.instance.requestTimeSpan(id).execute();
                default:
                    throw new IllegalStateException(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new FavoriteRequest(favorite, id, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
