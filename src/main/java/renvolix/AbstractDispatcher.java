package renvolix;

/**
 * Root of BaseDispatcher's chain; it declares no members of its own.
 */
public abstract class AbstractDispatcher {
}
