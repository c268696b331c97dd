/*
 * Empty marker interface enclosing a second empty marker, Tag2.
 */
package renvolix;

public interface EmptyMarker5 {

    public interface Tag2 {
    }
}
