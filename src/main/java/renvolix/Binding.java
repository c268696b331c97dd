/*
 * Runtime-visible annotation for types and fields that names a class and carries a nullSafe flag,
 * which defaults to true.
 */
package renvolix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自定义注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface Binding {
    Class value();
    boolean nullSafe() default true;
}
