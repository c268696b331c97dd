package renvolix;

/**
 * One asset of the asset server's list (EffectManager.getAssetList): its id (key), its package file's
 * name (text), title, icon, package path once downloaded (stickerPath) and the engine version it
 * needs (fxId, "major.minor.revision"). The caption style panel named it ClipInfo2, a name that the
 * first commit's media clip parcel holds.
 */
public final class EffectAssetInfo {
    public String key;
    public String text;
    public String title;
    public String iconPath;
    public String stickerPath;
    public String fxId;
}
