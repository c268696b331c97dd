/*
 * Adapts a two-argument callback to a one-argument function that calls it with TRUE and the stored
 * flag, then returns Unit.
 */
package renvolix;

import kotlin.jvm.functions.Function2;

public final class BooleanCallbackInvoker implements ParamFunction {
    public final Function2 callback;
    public final boolean flag;

    public BooleanCallbackInvoker(Function2 callback, boolean flag) {
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Throwable or null, or this cast throws; its value is not used.
        Throwable it = (Throwable) obj;
        Boolean boolVal1 = Boolean.TRUE;
        Boolean flagRef = this.flag;
        this.callback.invoke(boolVal1, flagRef);
        return kotlin.Unit.INSTANCE;
    }
}
