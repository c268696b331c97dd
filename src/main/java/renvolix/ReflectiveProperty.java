/*
 * Property reference whose accessors come from the object returned by getReflected, read as a
 * PropertyAccessor; invoke reads through get.
 */
package renvolix;

public abstract class ReflectiveProperty
extends FunctionMetadata
implements PropertyAccessor {
    public ReflectiveProperty(Object object, Class clazz, String string, String string2, int n) {
        super(object, clazz, string, string2, n);
    }

    @Override
    public ValueProperty.Getter getGetter() {
        ((PropertyAccessor)this.getReflected()).getGetter();
        return null;
    }

    @Override
    public Object getDelegate(Object object) {
        return ((PropertyAccessor)this.getReflected()).getDelegate(object);
    }

    @Override
    public PropertyAccessor.Setter getSetter() {
        ((PropertyAccessor)this.getReflected()).getSetter();
        return null;
    }

    @Override
    public Object invoke(Object object) {
        return this.get(object);
    }

    @Override
    public CallableRef computeReflected() {
        // Throws NullPointerException if the factory is unset; otherwise this instance serves as
        // its own reflected form.
        ReflectionSupport.factory.getClass();
        return this;
    }
}
