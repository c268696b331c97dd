package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

/**
 * A two-argument suspend lambda that fetches search recommendations for the presenter's page,
 * read at the time it runs.
 */
public final class FetchCoroutine2 extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final SearchPresenter presenter;

    public FetchCoroutine2(SearchPresenter searchPresenter, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.presenter = searchPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every call builds a fresh instance, and any non-zero kind becomes 1.
        return this.kind != 0 ? new FetchCoroutine2(this.presenter, continuation, 1) : new FetchCoroutine2(this.presenter, continuation, 0);
    }

    @Override
    public final Object invoke(Object obj, Object continuationObj) {
        kotlinx.coroutines.CoroutineScope coroutineContextOwner = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation continuation = (Continuation) continuationObj;
        // The lambda is created again on each call, so no state is shared between invocations.
        return this.kind != 0 ? ((FetchCoroutine2) create(coroutineContextOwner, continuation)).invokeSuspend(Unit.INSTANCE) : ((FetchCoroutine2) create(coroutineContextOwner, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            if (this.kind != 0) {
                // A failure result passed in on resume is thrown here, before the request is made.
                AppInitUtils.rethrowIfThrowable(obj);
                // StoryApi's one recommend-list request pages by startFrom; the presenter's page is
                // the page this request asks for (SearchRecommendCoroutine moves it on after).
                return StoryApi.SECONDARY.searchRecommend(this.presenter.page).execute();
            }
            AppInitUtils.rethrowIfThrowable(obj);
            return StoryApi.SECONDARY.searchRecommend(this.presenter.page).execute();
        } catch (Throwable thrown) {
            // rethrow never returns; the outer throw only satisfies the compiler's flow check.
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions from the blocking call pass through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
