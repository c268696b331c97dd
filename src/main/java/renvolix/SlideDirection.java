package renvolix;

/**
 * The slice transition's style. SliceWipeTransition reads only the ordinal: 0 and 1 slice along one
 * axis, 2 and 3 along the other. TransitionManager creates the second and third.
 */
public enum SlideDirection {
    FIRST,
    SECOND,
    THIRD,
    FOURTH
}
