/*
 * Three named encoding modes; ordinals 0, 1, 2 follow declaration order.
 */
package renvolix;

public enum Encoding {

    DEFAULT,

    SIGNED,

    FIXED,
}
