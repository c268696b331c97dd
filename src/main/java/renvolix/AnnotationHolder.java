/*
 * Declares one method that returns the implementer's annotations as a raw List.
 */
package renvolix;

import java.util.List;

public interface AnnotationHolder
{
    List getAnnotations();
}
