/*
 * Seven load states, from LOADING to EXTEND, with no behaviour.
 */
package renvolix;

public enum LoadState {
    LOADING,
    EMPTY,
    EMPTY_NO_TRY,
    ERROR,
    NO_NET,
    DATA,
    EXTEND
}
