/*
 * A two-argument suspend lambda that fetches a music template list for the loader's category and
 * the stored id. create copies loader, id and type into a fresh instance bound to the new
 * continuation. invokeSuspend then makes the request and returns the value of execute() directly,
 * without suspending. Types 0 and 1 send 0 as the first argument, and any other type sends
 * loader.type.
 */
package renvolix;

import kotlin.coroutines.Continuation;

public final class FetchSuspendLambda extends o74 implements gc1 {
    public final int type;
    public final MusicTemplateLoader loader;
    public final long id;

    public FetchSuspendLambda(MusicTemplateLoader loader, long j, Continuation continuation, int i) {
        super(2, continuation);
        this.type = i;
        this.loader = loader;
        this.id = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        bd0 scope = (bd0) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.type) {
            case 0:
                // Every call builds a new instance through create and runs it with kotlin.Unit.INSTANCE as the
                // resume value.
                return ((FetchSuspendLambda) create(scope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                return ((FetchSuspendLambda) create(scope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((FetchSuspendLambda) create(scope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any type other than 0 or 1 becomes 2 in the copy, which selects the default request in
        // invokeSuspend.
        switch (this.type) {
            case 0:
                MusicTemplateLoader loader = this.loader;
                long j = this.id;
                return new FetchSuspendLambda(loader, j, continuation, 0);
            case 1:
                MusicTemplateLoader loader2 = this.loader;
                long j2 = this.id;
                return new FetchSuspendLambda(loader2, j2, continuation, 1);
            default:
                MusicTemplateLoader loader3 = this.loader;
                long j3 = this.id;
                return new FetchSuspendLambda(loader3, j3, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.type) {
                case 0:
                    // A failed resume value is rethrown here, before any request is made.
                    kotlin.ResultKt.throwOnFailure(obj);
                    return ApiClient.TYPE_ONE.getMusicTemplateList(0, this.loader.category, this.id).execute();
                case 1:
                    kotlin.ResultKt.throwOnFailure(obj);
                    // Same request as type 0.
                    return ApiClient.TYPE_ONE.getMusicTemplateList(0, this.loader.category, this.id).execute();
                default:
                    kotlin.ResultKt.throwOnFailure(obj);
                    ApiClient client = ApiClient.TYPE_ONE;
                    MusicTemplateLoader loader = this.loader;
                    // loader.type and loader.category are read when the lambda runs, not when it
                    // is created, so later changes to the loader are seen.
                    return client.getMusicTemplateList(loader.type, loader.category, this.id).execute();
            }
        } catch (Throwable throwable) {
            // Every throwable, checked or not, leaves unwrapped with its original type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from execute() without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails here. The RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
