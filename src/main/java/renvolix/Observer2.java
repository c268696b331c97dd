package renvolix;

/**
 * Declares no methods, so implementing it adds no behavior.
 */
public interface Observer2 {
}
