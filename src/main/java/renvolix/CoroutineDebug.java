/*
 * Only runs class setup: DEBUG_LEVEL is always 0, and the static block builds a stack frame named
 * after CommonUtils4 and looks up two canonical class names.
 */
package renvolix;

public abstract class CoroutineDebug {
    public static final int DEBUG_LEVEL;

    static {
        DEBUG_LEVEL = 0;
        Object obj;
        Object obj2;
        Throwable th = new Exception();
        String simpleName = CommonUtils4.class.getSimpleName();
        StackTraceElement stackTraceElement = th.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", stackTraceElement.getFileName(), stackTraceElement.getLineNumber());
        try {
            obj = BaseContinuation.class.getCanonicalName();
        } catch (Throwable th2) {
            obj = kotlin.ResultKt.createFailure(th2);
        }
        // A failed lookup is wrapped by kotlin.ResultKt.createFailure; when
        // ValueResult.exceptionOrNull finds that failure, the fixed fallback name is used in its
        // place.
        String str = (String) (ValueResult.exceptionOrNull(obj) != null ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : obj);
        try {
            obj2 = CoroutineDebug.class.getCanonicalName();
        } catch (Throwable th3) {
            obj2 = kotlin.ResultKt.createFailure(th3);
        }
        String str2 = (String) (ValueResult.exceptionOrNull(obj2) != null ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : obj2);
    }
}
