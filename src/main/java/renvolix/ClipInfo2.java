package renvolix;

/**
 * One asset of the asset server's list (EffectManager.getAssetList): its id (key), its package file's
 * name (text), title, icon, package path once downloaded (stickerPath) and the engine version it
 * needs (fxId, "major.minor.revision").
 */
public final class ClipInfo2 {
    public String key;
    public String text;
    public String title;
    public String iconPath;
    public String stickerPath;
    public String fxId;
}
