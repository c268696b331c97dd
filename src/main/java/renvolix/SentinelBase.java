package renvolix;

/**
 * Base of ImportanceLevel's fixed instances; it declares no members of its own.
 */
public abstract class SentinelBase {
}
