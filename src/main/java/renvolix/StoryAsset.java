package renvolix;

import com.garrilia.story.base.common.AppConfig;

/**
 * Mutable asset record. String fields default to empty rather than null, and version, assetFrom
 * and category start at 1. category tells how the engine adds the asset: 0 a builtin effect by
 * name, 2 a custom renderer, and 1 (an installed package) by its uuid.
 */
public final class StoryAsset {

    public int assetType;
    public String assetPath = "";
    public String assetIcon = "";
    public String uuid = "";
    public String name = "";
    public int version = 1;
    public int aspectRatio;
    public int category = 1;
    public int downloadStatus;

    public int assetFrom = 1;

    /** The order that StoryAssetManager sorts newly added built-in assets by (FieldComparator 17 and 18). */
    public int position;

    /**
     * Mapping: 1→4, 2 and 9→0, 3→2, 4 and 12→3, 5→1, 8 and 10→5, 15→6, 16→7. Every other type,
     * including 0, falls back to 4.
     */
    public final int mapAssetType() {
        if (this.assetType == 1) {
            return 4;
        } else if (this.assetType == 2) {
            return 0;
        } else if (this.assetType == 3) {
            return 2;
        } else if (this.assetType == 4) {
            return 3;
        } else if (this.assetType == 5) {
            return 1;
        } else if (this.assetType == 8) {
            return 5;
        } else if (this.assetType == 9) {
            return 0;
        } else if (this.assetType == 10) {
            return 5;
        } else if (this.assetType == 12) {
            return 3;
        } else if (this.assetType == 15) {
            return 6;
        } else if (this.assetType == 16) {
            return 7;
        } else {
            return 4;
        }
    }

    @Override
    public final String toString() {
        // The full field dump appears only in DEBUG builds. "isReserved=true" is fixed text, not a
        // field.
        if (AppConfig.DEBUG) {
            StringBuilder sb = new StringBuilder();
            sb.append("StoryAsset(assetType=");
            sb.append(this.assetType);
            sb.append(", assetPath='");
            sb.append(this.assetPath);
            sb.append("', assetIcon='");
            sb.append(this.assetIcon);
            sb.append("', uuid='");
            sb.append(this.uuid);
            sb.append("', name='");
            sb.append(this.name);
            sb.append("', version=");
            sb.append(this.version);
            sb.append(", aspectRatio=");
            sb.append(this.aspectRatio);
            sb.append(", downloadStatus=");
            sb.append(this.downloadStatus);
            sb.append(", isReserved=true, assetFrom=");
            sb.append(this.assetFrom);
            sb.append(")");
            return sb.toString();
        }
        return super.toString();
    }
}
