/*
 * A function type with eleven parameters, P0 to P10, and result R; it declares no members.
 */
package renvolix;

import kotlin.Function;

public interface Function11<P0, P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> extends Function<R> {
}
