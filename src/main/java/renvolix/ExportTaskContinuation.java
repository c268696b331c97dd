/*
 * Suspend lambda that does one of three jobs, picked by kind. Kinds 0 and 1 both build a request
 * from the target ExportTask, starting at 0 with its pageSize and taskId, and return the executed
 * result. Kind 2 cancels taskId on a NvsMediaFileConvertor and then releases it. invoke runs the
 * work in a fresh copy made by create and bound to the caller's continuation.
 */
package renvolix;

import com.meicam.sdk.NvsMediaFileConvertor;

import kotlin.coroutines.Continuation;

public final class ExportTaskContinuation extends AbstractSuspendLambda implements BinaryCallback {
    public final int kind;
    public final Object target;
    public final long taskId;

    public ExportTaskContinuation(Object obj, long j, Continuation continuation, int i) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, continuation);
        this.kind = i;
        this.target = obj;
        this.taskId = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each copy keeps target, taskId and kind, so target must be of the type its kind casts
        // to.
        switch (kind) {
            case 0:
                return new ExportTaskContinuation((ExportTask) this.target, this.taskId, continuation, 0);
            case 1:
                return new ExportTaskContinuation((ExportTask) this.target, this.taskId, continuation, 1);
            default:
                return new ExportTaskContinuation((NvsMediaFileConvertor) this.target, this.taskId, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((ExportTaskContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                return ((ExportTaskContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                ((ExportTaskContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                // Kind 2 returns Unit, whatever invokeSuspend gives back.
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    // Rethrows if resumed with a failure, before any work starts.
                    kotlin.ResultKt.throwOnFailure(obj);
                    ExportTask task = (ExportTask) this.target;
                    return task.buildRequest(0, task.pageSize, this.taskId, null, null).execute();
                }
                case 1: {
                    kotlin.ResultKt.throwOnFailure(obj);
                    ExportTask task2 = (ExportTask) this.target;
                    return task2.buildRequest(0, task2.pageSize, this.taskId, null, null).execute();
                }
                default: {
                    kotlin.ResultKt.throwOnFailure(obj);
                    NvsMediaFileConvertor convertor = (NvsMediaFileConvertor) this.target;
                    convertor.cancelTask(this.taskId);
                    convertor.release();
                    return kotlin.Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Throwables propagate unchanged, and checked ones are not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
