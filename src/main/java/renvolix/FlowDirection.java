/*
 * The two directions a flow can run: top-down or bottom-up.
 */
package renvolix;

public enum FlowDirection {
    TOP_DOWN, BOTTOM_UP
}
