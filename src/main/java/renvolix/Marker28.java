package renvolix;

/**
 * Declares no methods. Implementing it only tags a type.
 */
public interface Marker28 {
}
