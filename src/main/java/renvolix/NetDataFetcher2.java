/*
 * Two-argument suspend lambda that fetches a URL and parses it into NetData, using the request's
 * agent plus either its client or its type field, picked by variant. invoke builds a fresh copy
 * bound to the given continuation through create and runs it at once with Unit. invokeSuspend
 * first rethrows any failure carried in its input, then calls StoryHelper.parseJson directly on
 * the current thread, with no suspension point.
 */
package renvolix;

import com.garrilia.story.base.net.NetData;

import java.lang.reflect.Type;

import kotlin.coroutines.Continuation;

public final class NetDataFetcher2 extends AbstractSuspendLambda implements BinaryCallback {
    // Selects which response type of the request is used
    public final int variant;
    public final String url;
    public final SearchPresenter request;

    public NetDataFetcher2(String url, SearchPresenter request, Continuation continuation, int variant) {
        // Arity 2 matches invoke's two parameters; the first argument is never read.
        super(2, continuation);
        this.variant = variant;
        this.url = url;
        this.request = request;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // Copies keep url and request; any variant other than 0 is normalised to 1 in the
                // copy.
                return new NetDataFetcher2(this.url, this.request, continuation, 0);
            default:
                return new NetDataFetcher2(this.url, this.request, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        switch (this.variant) {
            case 0:
                // Both branches are the same: create a bound copy and resume it with Unit.
                return ((NetDataFetcher2) create(obj, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((NetDataFetcher2) create(obj, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                // Variant 0 passes the request's client as the third argument.
                return (NetData) StoryHelper.parseJson(this.url, this.request.agent, this.request.client);
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                // Every other variant passes the request's type instead.
                return (NetData) StoryHelper.parseJson(this.url, this.request.agent, this.request.type);
        }
    }
}
