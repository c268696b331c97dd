/*
 * A coroutine body that calls StoryApi.collectedTemplates with its owner's pageSize and returns
 * the result of execute(). Kinds 0 and 1 pass 0 as the first argument, and any other kind passes
 * the owner's variant field. Each invoke creates a fresh instance with the same owner and kind,
 * bound to the given continuation, and runs it at once.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class SuspendExecuteLambda extends AbstractSuspendLambda implements BinaryCallback {
    public final int kind;
    public final StoryTemplateRequester owner;

    public SuspendExecuteLambda(StoryTemplateRequester storyTemplateRequester, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.owner = storyTemplateRequester;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new SuspendExecuteLambda(this.owner, continuation, 0);
            case 1:
                return new SuspendExecuteLambda(this.owner, continuation, 1);
            default:
                return new SuspendExecuteLambda(this.owner, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        kotlinx.coroutines.CoroutineScope coroutineContextOwner = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (kind) {
            case 0:
                return ((SuspendExecuteLambda) create(coroutineContextOwner, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendExecuteLambda) create(coroutineContextOwner, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendExecuteLambda) create(coroutineContextOwner, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    // throwOnFailure rethrows when the resume value is a Result failure, so the
                    // request runs only on a successful resume.
                    kotlin.ResultKt.throwOnFailure(obj);
                    return StoryApi.collectedTemplates(0, this.owner.pageSize).execute();
                case 1:
                    kotlin.ResultKt.throwOnFailure(obj);
                    return StoryApi.collectedTemplates(0, this.owner.pageSize).execute();
                default:
                    kotlin.ResultKt.throwOnFailure(obj);
                    StoryTemplateRequester storyTemplateRequester = this.owner;
                    return StoryApi.collectedTemplates(storyTemplateRequester.variant, storyTemplateRequester.pageSize).execute();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
