/*
 * Declares a named, typed item that can find its index in a MediaFormat3.
 */
package renvolix;

public interface Describable {

    public String getName();

    public int getType();

    public int findIndex(MediaFormat3 meicamMediaFormat);
}
