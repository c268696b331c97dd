/*
 * Holds a process-wide reflection factory chosen once at class load, and builds Kotlin class and
 * type references from Java classes.
 */
package renvolix;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.TypeReference;

public abstract class Reflection {

    public static final LambdaRenderer reflectionFactory;

    static {
        // Tries to load kotlin-reflect's ReflectionFactoryImpl by name first. If that class is
        // missing, cannot be instantiated or is not a LambdaRenderer, the exception is swallowed
        // and a plain LambdaRenderer is used instead. Either way, reflectionFactory is never null.
        LambdaRenderer reflectionFactory_ = null;
        try {
            Class<?> cls = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl");
            reflectionFactory_ = (LambdaRenderer) cls.newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
        }
        if (reflectionFactory_ == null) {
            reflectionFactory_ = new LambdaRenderer();
        }
        reflectionFactory = reflectionFactory_;
    }

    public static ClassReference createKClass(Class jClass)
    {
        // The factory is only null-checked; the reference is built directly as a ClassReference.
        reflectionFactory.getClass();
        return new ClassReference(jClass);
    }

    public static TypeReference createKType(Class jClass)
    {
        ClassReference kClass = createKClass(jClass);
        List emptyList = Collections.EMPTY_LIST;
        reflectionFactory.getClass();
        // References built here have no type arguments and are non-nullable: for example,
        // String.class yields a reference to plain String rather than String?.
        return new TypeReference(kClass, Objects.requireNonNull(emptyList), false);
    }
}
