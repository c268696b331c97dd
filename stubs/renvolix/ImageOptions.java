// Stand-in for the XPopup popup library's popup options (not served; it came along flattened into
// renvolix), which StyleConfig's builder fills and attaches to a BasePopup.
package renvolix;

public final class ImageOptions {
    /** The kind of popup, from its type. */
    public ImageScaleType mode;
    /** Whether the back key closes the popup; null is yes. */
    public Boolean enabled;
    /** Whether a tap outside the popup's layout closes it; null is yes. */
    public Boolean clickable;
}
