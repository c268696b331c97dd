package renvolix;

/**
 * The initializers that the app's lazy singletons are built with (Lazies.lazy). INSTANCE makes
 * WebViewFactory, the pool of cached web views that ContextWrapperPool hands out; the other
 * kinds are their callers' own roles (MediaClickPrompter's 11).
 */
public final class LazyInitializer implements ZeroArgFunction {
    public static final LazyInitializer INSTANCE = new LazyInitializer(0);
    public final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 0) {
            throw new IllegalStateException("no initializer of kind " + kind);
        }
        return new WebViewFactory();
    }
}
