/*
 * Plain mutable holder of four string fields with no behavior.
 */
package renvolix;

public final class FourStringHolder {
    public String first;
    public String second;
    public String third;
    public String fourth;


}
