// Stand-in for the XPopup popup library's popup kinds (not served; it came along flattened into
// renvolix), as StyleConfig picks them from a popup's type.
package renvolix;

public enum ImageScaleType {
    BASE_DIALOG,
    BOTTOM,
    DIALOG,
    NON_ADJUST
}
