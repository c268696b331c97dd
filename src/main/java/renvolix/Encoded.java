/*
 * Marks a method parameter, visible at run time through reflection, with an encoded flag that is
 * false unless set.
 */
package renvolix;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
@Documented
public @interface Encoded {
    boolean encoded() default false;
}
