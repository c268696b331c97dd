/*
 * A two-argument suspend lambda that returns the body of a captured Retrofit response as a string.
 * caseIndex picks one of seven branches, and each one behaves the same way. create copies the
 * lambda with a new continuation, and invoke runs that fresh copy's invokeSuspend with Unit.
 */
package renvolix;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public final class ResponseBodyCoroutine extends AbstractSuspendLambda implements BinaryCallback {
    /**
     * The branch selector. create passes it on to each copy, except that values outside 0 to 5
     * become 6.
     */
    public final int caseIndex;
    public final Response response;

    public ResponseBodyCoroutine(Response response, Continuation continuation, int caseIndex) {
        // Arity 2 matches the two-argument invoke that follows.
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.response = response;
    }
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        switch (caseIndex) {
            default:
                // Any index outside 0 to 5 becomes 6, which every switch sends to its default
                // branch. For example, 9 creates a copy with caseIndex 6.
                return new ResponseBodyCoroutine(this.response, continuation, 6);
            case 0:
                return new ResponseBodyCoroutine(this.response, continuation, 0);
            case 1:
                return new ResponseBodyCoroutine(this.response, continuation, 1);
            case 2:
                return new ResponseBodyCoroutine(this.response, continuation, 2);
            case 3:
                return new ResponseBodyCoroutine(this.response, continuation, 3);
            case 4:
                return new ResponseBodyCoroutine(this.response, continuation, 4);
            case 5:
                return new ResponseBodyCoroutine(this.response, continuation, 5);
        }
    }
    @Override
    public final Object invoke(Object create, Object invokeSuspend) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) create;
        Continuation continuation = (Continuation) invokeSuspend;
        switch (caseIndex) {
            default:
                // invoke always works on a fresh copy from create, so the state of this instance
                // is never advanced. The scope is only handed to create, which does not use it.
                return ((ResponseBodyCoroutine)create(scope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 0:
                return ((ResponseBodyCoroutine)create(scope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                return ((ResponseBodyCoroutine)create(scope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 2:
                return ((ResponseBodyCoroutine)create(scope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 3:
                return ((ResponseBodyCoroutine)create(scope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 4:
                return ((ResponseBodyCoroutine)create(scope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 5:
                return ((ResponseBodyCoroutine)create(scope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }
    @Override
    public final Object invokeSuspend(final Object o) {
        switch (caseIndex) {
            default:
                // throwOnFailure rethrows a failure carried by the resume value before the body is
                // read.
                kotlin.ResultKt.throwOnFailure(o);
                // The body is cast to String. A null body throws NullPointerException on toString,
                // and a body of another type throws ClassCastException.
                final String s = ((String) this.response.body()).toString();
                return s;
            case 0:
                kotlin.ResultKt.throwOnFailure(o);
                return ((String) this.response.body()).toString();
            case 1:
                kotlin.ResultKt.throwOnFailure(o);
                return ((String) this.response.body()).toString();
            case 2:
                kotlin.ResultKt.throwOnFailure(o);
                return ((String) this.response.body()).toString();
            case 3:
                kotlin.ResultKt.throwOnFailure(o);
                return ((String) this.response.body()).toString();
            case 4:
                kotlin.ResultKt.throwOnFailure(o);
                return ((String) this.response.body()).toString();
            case 5:
                kotlin.ResultKt.throwOnFailure(o);
                return ((String) this.response.body()).toString();
        }
    }
}
