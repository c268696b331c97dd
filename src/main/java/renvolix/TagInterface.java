package renvolix;

/**
 * Empty interface; it declares no members.
 */
public interface TagInterface {
}
