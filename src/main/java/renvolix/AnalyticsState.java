package renvolix;

/**
 * What the event payloads (EventPayloadBuilder) remember of the analytics preferences: whether
 * the "old user" flag has been read yet, and its value.
 */
public final class AnalyticsState {
    public static boolean loaded;
    public static boolean oldUser;
}
