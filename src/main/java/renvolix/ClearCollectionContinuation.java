/*
 * Runs one blocking API call for a given bizId as the body of a coroutine and returns the call's
 * result. With deleteLocal true it calls StoryApi.addCollect; otherwise it posts a JSON body to
 * "/v1/collect/clear". create copies both fields into a new instance bound to the given
 * completion, and invoke does that and then runs invokeSuspend at once.
 */
package renvolix;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ClearCollectionContinuation extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final long bizId;
    public final boolean deleteLocal;

    public ClearCollectionContinuation(boolean deleteLocal, long bizId, Continuation completion) {
        super(2, completion);
        this.deleteLocal = deleteLocal;
        this.bizId = bizId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearCollectionContinuation(this.deleteLocal, this.bizId, completion);
    }

    @Override
    public final Object invoke(Object coroutineContextOwner, Object continuation) {
        // The scope argument is only cast, never used; the request runs synchronously inside
        // invokeSuspend.
        return ((ClearCollectionContinuation) this.create((kotlinx.coroutines.CoroutineScope) coroutineContextOwner, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows if the coroutine was resumed with a failure, before any request goes out.
            kotlin.ResultKt.throwOnFailure(result);
            boolean deleteLocal = this.deleteLocal;
            long bizId = this.bizId;
            if (deleteLocal) {
                return StoryApi.addCollect(bizId).execute();
            } else {
                JSONObject jsonObject = new JSONObject();
                // Example: bizId 42 gives a body with bizType 5, bizId 42 and editorVersion 8.
                jsonObject.put("bizType", 5);
                jsonObject.put("bizId", bizId);
                jsonObject.put("editorVersion", 8);
                return StoryApi.createApiCall("/v1/collect/clear", jsonObject.toString(), true, true).execute();
            }
        } catch (Throwable throwable) {
            // Checked exceptions from execute or JSONObject.put reach the caller unwrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
