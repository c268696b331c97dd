package renvolix;

/** Which of IdResolver's ids a resolved id came from: the first, second or third, or none of them. */
public enum IdSource {
    PRIMARY,
    SECONDARY,
    TERTIARY,
    UNKNOWN
}
