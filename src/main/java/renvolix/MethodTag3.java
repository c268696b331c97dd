/*
 * Method annotation kept at runtime for reflection, carrying one int value that defaults to 0.
 */
package renvolix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface MethodTag3 {
  int value() default 0;
}
