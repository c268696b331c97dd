package renvolix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * The qualifier of the components container's executor that CutoutHelper.transform turns into a
 * coroutine dispatcher, beside the container's other executor qualifiers (Injected, MemberTarget,
 * MemberAnnotation).
 */
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface ExecutorMarker {}
