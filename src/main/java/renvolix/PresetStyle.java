/*
 * Declares nine shared PresetStyle instances as public constants; the class adds no members beyond
 * what NativeLibraryLoader provides, so the constants differ only by identity.
 */
package renvolix;

public final class PresetStyle extends NativeLibraryLoader {

    public static final PresetStyle PRESET_T = new PresetStyle();
    public static final PresetStyle PRESET_U = new PresetStyle();
    public static final PresetStyle PRESET_V = new PresetStyle();
    public static final PresetStyle PRESET_W = new PresetStyle();
    public static final PresetStyle PRESET_X = new PresetStyle();
    public static final PresetStyle PRESET_Y = new PresetStyle();
    public static final PresetStyle PRESET_Z = new PresetStyle();
    public static final PresetStyle PRESET_A = new PresetStyle();
    public static final PresetStyle PRESET_B = new PresetStyle();


}
