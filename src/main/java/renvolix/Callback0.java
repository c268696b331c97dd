package renvolix;

import kotlin.jvm.functions.Function0;

/**
 * A callback without arguments that gives back a value: Kotlin's Function0.
 */
public interface Callback0 extends Function0<Object> {
}
