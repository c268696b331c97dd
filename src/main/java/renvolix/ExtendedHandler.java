package renvolix;

/**
 * Adds no members to ViewCallback; implementing it changes only the type.
 */
public interface ExtendedHandler extends ViewCallback {
}
