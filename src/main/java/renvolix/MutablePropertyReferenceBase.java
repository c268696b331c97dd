/*
 * Base for mutable property references built from a receiver, owner class, name and signature.
 * invoke returns the current value through get(), and getDelegate is read from the reflected
 * Property2. computeReflected returns the reference itself.
 */
package renvolix;

public abstract class MutablePropertyReferenceBase extends PropertyReferenceSupport implements Property2 {
    @Override
    public ReadableProperty.Getter getGetter() {
        ((Property2) getReflected()).getGetter();
        return null;
    }

    @Override
    public Property2.Setter getSetter() {
        ((Property2) getReflected()).getSetter();
        return null;
    }

    @Override
    public ReflectedCallable computeReflected() {
        qb3.a.getClass();
        return this;
    }

    @Override
    public Object invoke() {
        return get();
    }

    @Override
    public Object getDelegate() {
        return ((Property2) getReflected()).getDelegate();
    }

    public MutablePropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
