/*
 * Holds one effect entry's asset path, mode, effect id and package id behind the BaseInfo getters
 * and setters; order and builtIn are public fields with no accessors.
 */
package renvolix;

import com.veltatix.engine.bean.BaseInfo;

public final class EffectInfo4 extends BaseInfo {
    public String assetPath;

    @Override
    public int getEffectMode() {
        return this.effectMode;
    }

    @Override
    public void setEffectMode(int i) {
        this.effectMode = i;
    }

    public int effectMode;
    public String effectId;
    public String packageId;
    public int order;
    public boolean builtIn;

    @Override
    public String getPackageId() {
        return this.packageId;
    }

    @Override
    public void setAssetPath(String str) {
        this.assetPath = str;
    }

    @Override
    public void setPackageId(String str) {
        this.packageId = str;
    }

    @Override
    public String getAssetPath() {
        return this.assetPath;
    }

    @Override
    public void setEffectId(String str) {
        this.effectId = str;
    }

    @Override
    public String getEffectId() {
        return this.effectId;
    }
}
