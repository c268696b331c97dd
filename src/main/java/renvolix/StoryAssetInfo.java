/*
 * Accessors for a story asset's path, name, type, package, cover and effect, with setters only for
 * name, type, cover and effect strength.
 */
package renvolix;

public interface StoryAssetInfo {
    String getAssetPath();

    String getCommonInfo();

    int getCoverId();

    String getCoverPath();

    String getEffectId();

    int getEffectMode();

    float getEffectStrength();

    String getName();

    String getPackageId();

    int getType();

    void setCoverId(int coverId);

    void setCoverPath(String str);

    void setEffectStrength(float strength);

    void setName(String str);

    void setType(int type);
}
