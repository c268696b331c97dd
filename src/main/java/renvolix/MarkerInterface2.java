/*
 * Empty marker interface that declares no members.
 */
package renvolix;

public interface MarkerInterface2 {
}
