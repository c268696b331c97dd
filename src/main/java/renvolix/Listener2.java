package renvolix;

/**
 * Declares no methods, so any class can implement it.
 */
public interface Listener2 {
}
