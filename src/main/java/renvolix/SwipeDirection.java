package renvolix;

/**
 * Ordinals are fixed by this order: right is 0 and left is 1.
 */
public enum SwipeDirection {
    right,
    left
}
