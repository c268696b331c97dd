/*
 * Two load states; INIT is declared first, so its ordinal is 0 and STARTED's is 1.
 */
package renvolix;

public enum LoadState2 {
    INIT,
    STARTED
}
