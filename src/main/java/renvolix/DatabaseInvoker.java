package renvolix;

import kotlin.jvm.functions.Function1;

public final class DatabaseInvoker implements Function1 {
    public final int kind;
    public final ZeroArgFunction function;

    public DatabaseInvoker(int kind, ZeroArgFunction zeroArgFunction) {
        this.kind = kind;
        this.function = zeroArgFunction;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return this.function.invoke();
            default:
                // null check on the connection
                obj.getClass();
                return this.function.invoke();
        }
    }
}
