package renvolix;

/**
 * The component runtime's event publisher, a service that NetworkComponent's container hands out
 * (the Firebase components pattern that the app copies). Nothing in the app publishes an event, so it
 * declares no member.
 */
public interface EventPublisher {
}
