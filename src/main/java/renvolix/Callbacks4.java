/*
 * Empty interfaces used only as type markers.
 */
package renvolix;

public interface Callbacks4 {

    interface Callback {}
}
