/*
 * Enumerates the four sides: left, right, top and bottom.
 */
package renvolix;

public enum Edge {
    Left, Right, Top, Bottom
}
