package renvolix;

public abstract class ReflectedPropertyBase extends PropertyReferenceBase implements NoArgFunction {
    @Override
    public final KPropertyRef computeReflected() {
        return this;
    }

    @Override
    public final Object invoke() {
        // Subclasses must implement PropertyGetter, or this cast throws.
        return ((PropertyGetter) this).get();
    }

    public ReflectedPropertyBase(Object owner, Class klass, String name, String signature, int flags) {
        super(owner, klass, name, signature, flags);
    }
}
