package renvolix;

/**
 * What a touch gesture on a zoomable list has been taken for: not yet decided, a scroll, or a
 * pinch.
 */
public enum GestureMode {
    NONE,
    MOVE,
    SCALE
}
