/*
 * Drag states: left, right or conflicting toggle, none, or ended.
 */
package renvolix;

public enum DragState {

    DRAGGING_LEFT_TOGGLE,
    DRAGGING_RIGHT_TOGGLE,
    DRAGGING_CONFLICT_TOGGLE,
    NO_DRAGGING,
    DRAGGING_END

}
