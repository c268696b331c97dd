package renvolix;

public enum BitmapFormatPreference {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final BitmapFormatPreference DEFAULT = PREFER_ARGB_8888;
}
