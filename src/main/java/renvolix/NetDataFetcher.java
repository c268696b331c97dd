/*
 * Runs a JSON parse as a Kotlin suspend lambda. invoke builds a fresh instance through create and
 * then calls invokeSuspend with Unit, which checks the incoming result and decodes json with the
 * requester's gson and responseType through StoryHelper.parseJson. All three variants parse the
 * same way, and variants 1 and 2 also cast the outcome to NetData. invokeSuspend has no suspension
 * point, so the parsed value comes back in one step.
 */
package renvolix;

import com.garrilia.story.base.net.NetData;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class NetDataFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    // Index of the merged lambda body this instance runs
    public final int variant;
    public final String json;
    public final StoryTemplateRequester requester;

    public NetDataFetcher(String json, StoryTemplateRequester requester, Continuation continuation, int variant) {
        // Arity 2 matches the two arguments invoke takes, the scope and the continuation.
        super(2, continuation);
        this.variant = variant;
        this.json = json;
        this.requester = requester;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (variant) {
            case 0:
                return new NetDataFetcher(json, requester, continuation, 0);
            case 1:
                return new NetDataFetcher(json, requester, continuation, 1);
            default:
                return new NetDataFetcher(json, requester, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        switch (variant) {
            case 0:
                return ((NetDataFetcher) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((NetDataFetcher) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((NetDataFetcher) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (variant) {
            case 0: {
                // throwOnFailure rethrows the exception held by a failed Result; the Unit passed
                // in from invoke goes through.
                ResultKt.throwOnFailure(result);
                StoryTemplateRequester requester = this.requester;
                return StoryHelper.parseJson(this.json, requester.gson, requester.responseType);
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                StoryTemplateRequester requester = this.requester;
                // The cast throws ClassCastException if parseJson returns a non-NetData object;
                // null passes through.
                return ((NetData) StoryHelper.parseJson(this.json, requester.gson, requester.responseType));
            }
            default: {
                ResultKt.throwOnFailure(result);
                StoryTemplateRequester requester = this.requester;
                return ((NetData) StoryHelper.parseJson(this.json, requester.gson, requester.responseType));
            }
        }
    }
}
