/*
 * Holds one shared M3u8Parser constant built with the argument 21 (0b10101).
 */
package renvolix;

public interface Constants5 {
    M3u8Parser DEFAULT_LIMIT = new M3u8Parser(0b10101);
}
