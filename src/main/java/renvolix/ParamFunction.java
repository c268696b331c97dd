package renvolix;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function: Kotlin's Function1 under the name the app's callers use.
 */
public interface ParamFunction<P, R> extends Function1<P, R> {
}
