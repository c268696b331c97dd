/*
 * Two-state visibility flag with show and hide values.
 */
package renvolix;

public enum Visibility2 {
    show,
    hide
}
