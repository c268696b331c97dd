/*
 * Mutable record of one media item: source, local and remote paths, size, rotation, orientation,
 * text, ordering indices, selection and an int type. copyFrom overwrites every field from another
 * item, getCategory maps the type code to a category number, and hasAnyPath checks the two stored
 * paths.
 */
package renvolix;

public final class MediaItem2 {
    /**
     * Index i of FLAGS goes with index i of RATIO_LABELS. The last flag, 63, is the bitwise OR of
     * the six before it (1+2+4+8+16+32) and pairs with the last label.
     */
    public static final int[] FLAGS = {1, 2, 4, 16, 8, 32, 63};
    public static final String[] RATIO_LABELS = {"16:9", "1:1", "9:16", "3:4", "4:3", "4:5", "通用"};
    public int groupIndex;
    public int height;
    public String sourcePath;
    public int orientation;
    public String description;
    public String title;
    public int sortIndex;
    public int width;
    public String localPath;
    public int rotation;
    public String remotePath;
    public boolean selected;
    public int type;

    /**
     * String fields are copied as references to the same objects.
     */
    public final void copyFrom(MediaItem2 src) {
        this.sourcePath = src.sourcePath;
        this.width = src.width;
        this.height = src.height;
        this.rotation = src.rotation;
        this.description = src.description;
        this.title = src.title;
        this.localPath = src.localPath;
        this.remotePath = src.remotePath;
        this.selected = src.selected;
        this.orientation = src.orientation;
        this.sortIndex = src.sortIndex;
        this.groupIndex = src.groupIndex;
        this.type = src.type;
    }

    /**
     * Types not listed fall through to 4. For example, type 12 gives 3, type 42 gives 10, and type
     * 7 gives 4.
     */
    public final int getCategory() {
        int t = this.type;
        if (t == 2 || t == 18 || t == 19 || t == 20 || t == 21 || t == 9 || t == 35 || t == 36 || t == 37) {
            return 0;
        }
        if (t == 3) {
            return 2;
        }
        if (t == 4 || t == 12) {
            return 3;
        }
        if (t == 5 || t == 33 || t == 32) {
            return 1;
        }
        if (t == 8 || t == 10) {
            return 5;
        }
        if (t == 15) {
            return 6;
        }
        if (t == 16) {
            return 7;
        }
        if (t == 38) {
            return 9;
        }
        if (t == 39) {
            return 8;
        }
        if (t == 40) {
            return 11;
        }
        if (t == 41) {
            return 12;
        }
        return t == 42 ? 10 : 4;
    }

    /**
     * Both paths must be non-null or this throws; the result is true when either one is non-empty.
     */
    public final boolean hasAnyPath() {
        return !this.localPath.isEmpty() || !this.remotePath.isEmpty();
    }
}
