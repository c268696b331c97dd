/*
 * Marker annotation with no members, usable on type declarations and type uses, and retained at
 * run time so reflection can read it.
 */
package renvolix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.TYPE_USE})
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeUseMarker {
}
