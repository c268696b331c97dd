/*
 * Runtime-retained method annotation carrying an optional description string that defaults to
 * empty and can be read by reflection.
 */
package renvolix;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MethodDescription {
   String value() default "";
}
