package renvolix;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The qualifier of the components' background executor (ComponentKey's qualifier beside Unqualified). */
@Retention(RetentionPolicy.RUNTIME)
public @interface BackgroundQualifier {
}
