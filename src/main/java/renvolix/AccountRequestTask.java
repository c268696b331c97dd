/*
 * A two-argument suspend lambda that runs one of four blocking story API requests for targetId.
 * The request is chosen by type: 0 is the template recommendation rule, 1 is subject detail, 2
 * subscribes and 3 cancels. create copies the task with the same id and type, invoke runs that
 * copy, and invokeSuspend builds the JSON body and executes the call. Any failure is rethrown
 * unwrapped.
 */
package renvolix;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;
import kotlin.Unit;

public final class AccountRequestTask extends AbstractSuspendLambda implements BinaryCallback {
    public final int type;
    public final Long targetId;

    /**
     * Passes arity 2 to the base class, matching invoke's two parameters: the coroutine scope and
     * the continuation.
     */
    public AccountRequestTask(Long targetId, Continuation continuation, int type) {
        super(2, continuation);
        this.type = type;
        this.targetId = targetId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.type) {
            case 0:
               return new AccountRequestTask(this.targetId, continuation, 0);
            case 1:
               return new AccountRequestTask(this.targetId, continuation, 1);
            case 2:
               return new AccountRequestTask(this.targetId, continuation, 2);
            default:
               return new AccountRequestTask(this.targetId, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // Each branch does the same thing: it builds a copy bound to the given
                // continuation and starts it with Unit. The receiver itself is never run directly.
                return ((AccountRequestTask) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((AccountRequestTask) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((AccountRequestTask) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AccountRequestTask) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.type) {
                case 0:
                    // Rethrows first if the resumed value is a failure, so no request is sent
                    // after an error.
                    AppInitUtils.rethrowIfThrowable(obj);
                    RecommendHelper recommendHelper = RecommendHelper.INSTANCE;
                    long value = targetId;
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("templateId", value);
                    jSONObject.put("editorVersion", 8);
                    // The third argument evaluates to false, because 4 & 4 is 4, which is
                    // non-zero.
                    return StoryApi.createApiCall("/api/story/template/recommendation/rule", jSONObject.toString(), (4 & 4) != 0 ? false : true, false).execute();
                case 1:
                    AppInitUtils.rethrowIfThrowable(obj);
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("subjectId", targetId);
                    jSONObject2.put("editorVersion", 8);
                    // Evaluates to true, because 8 & 4 is 0.
                    boolean needToken = (8 & 4) != 0 ? false : true;
                    return StoryApi.createApiCall("/api/subject/detail", jSONObject2.toString(), needToken, false).execute();
                case 2:
                    AppInitUtils.rethrowIfThrowable(obj);
                    JSONObject jSONObject3 = new JSONObject();
                    jSONObject3.put("subjectId", targetId);
                    // The subscribe and cancel requests pass true for both flags and send only
                    // subjectId, without editorVersion.
                    return StoryApi.createApiCall("/api/subject/subscribe/doScribe", jSONObject3.toString(), true, true).execute();
                default:
                    AppInitUtils.rethrowIfThrowable(obj);
                    JSONObject jSONObject4 = new JSONObject();
                    jSONObject4.put("subjectId", targetId);
                    return StoryApi.createApiCall("/api/subject/subscribe/cancelScribe", jSONObject4.toString(), true, true).execute();
            }
        } catch (Throwable th) {
            // Any exception, checked or not, including JSONException from put and errors from
            // execute, reaches the caller as the original throwable.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
