package renvolix;

/**
 * Adds one mutable delegate field to TokenProvider and nothing else.
 */
public final class ExtendedHost extends TokenProvider {
    public InstanceIdStore delegate;
}
