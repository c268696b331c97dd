package renvolix;

/**
 * Root of BaseOperation's chain; it declares no members of its own.
 */
public abstract class Operation {
}
