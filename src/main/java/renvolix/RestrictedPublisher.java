package renvolix;

/**
 * The publisher that NetworkComponent hands a component in place of the container's own: it declares
 * no events, so a component publishes nothing through it.
 */
public final class RestrictedPublisher implements EventPublisher {
}
