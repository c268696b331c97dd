package renvolix;

/**
 * Has no members, so implementing it adds no behaviour.
 */
public interface Marker23 {
}
