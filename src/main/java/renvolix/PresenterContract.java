package renvolix;

/**
 * The contract that the subscription record, story making, clip making, story list, template
 * download and story download and padding presenters name; their screens call them by their own
 * class, so it adds no members.
 */
public interface PresenterContract<V> {
}
