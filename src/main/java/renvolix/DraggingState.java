package renvolix;

/**
 * What the range view's touch is dragging. RangePairView switches on the ordinal: 0 the left
 * toggle, 1 the right toggle, 2 both at once (resolved by swipe direction), any other nothing.
 */
public enum DraggingState {
    DRAGGING_LEFT_TOGGLE,
    DRAGGING_RIGHT_TOGGLE,
    DRAGGING_CONFLICT_TOGGLE,
    NO_DRAGGING
}
