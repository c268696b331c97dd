package renvolix;

/**
 * Three force choices, none, square and rectangle, in that ordinal order.
 */
public enum ForceMode {
    FORCE_NONE,
    FORCE_SQUARE,
    FORCE_RECTANGLE;
}
