/*
 * Kotlin property reference usable as a no-argument function: invoke returns the property's
 * current value, and computeReflected returns the reference itself.
 */
package renvolix;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;

public abstract class ReflectedPropertyBase extends PropertyReference implements Function0 {
    @Override
    public final KCallable computeReflected() {
        return this;
    }

    @Override
    public final Object invoke() {
        // Subclasses must implement KProperty0, or this cast throws.
        return ((KProperty0) this).get();
    }

    /**
     * Arguments pass unchanged to PropertyReference: bound receiver, owner class, name, JVM
     * signature and flags.
     */
    public ReflectedPropertyBase(Object owner, Class klass, String name, String signature, int flags) {
        super(owner, klass, name, signature, flags);
    }
}
