package renvolix;

/**
 * The way AutoPlayViewPager's auto play moves (its direction, read by DispatchRunnable6's task 9):
 * Forward steps to the next page, Backward to the one before.
 */
public enum ScrollDirection {
    Forward,
    Backward
}
