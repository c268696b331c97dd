package renvolix;

/**
 * Combines Service2 and Listener3 without adding any members.
 */
public interface TypedCallback2<T> extends Service2, Listener3 {
}
