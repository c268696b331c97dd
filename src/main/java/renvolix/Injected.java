/*
 * Marker annotation with the default CLASS retention, so reflection at runtime cannot see it.
 */
package renvolix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface Injected {}
