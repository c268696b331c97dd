/*
 * A method annotation kept at runtime and listed in generated Javadoc, carrying one optional
 * string.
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
public @interface MethodLabel2 {
    // An empty string when the annotation gives no value.
    String value() default "";
}
