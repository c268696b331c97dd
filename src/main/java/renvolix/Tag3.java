/*
 * Interface with no members, usable only to mark implementing types.
 */
package renvolix;

public interface Tag3 {
}
