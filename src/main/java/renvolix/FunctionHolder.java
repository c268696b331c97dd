package renvolix;

public final class FunctionHolder implements Listener2 {
    public final ZeroArgFunction provider;

    public FunctionHolder(ZeroArgFunction function) {
        // Stores the function without calling it.
        this.provider = function;
    }
}
