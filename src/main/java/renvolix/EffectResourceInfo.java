/*
 * Plain holder that implements BaseInfo's effect accessors over four public fields. It also
 * carries a Resource field that has no accessor here. The setters only store the value without
 * checks, so a null is kept as given.
 */
package renvolix;

import com.veltatix.engine.bean.BaseInfo;
import com.garrilia.story.bean.Resource;

public final class EffectResourceInfo extends BaseInfo {
    public String packageId;
    public String effectId;
    public String assetPath;
    public int effectMode;
    public Resource resource;

    @Override
    public final String getAssetPath() { return this.assetPath; }

    @Override
    public final String getEffectId() { return this.effectId; }

    @Override
    public final int getEffectMode() { return this.effectMode; }

    @Override
    public final String getPackageId() { return this.packageId; }

    @Override
    public final void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }

    @Override
    public final void setEffectId(final String effectId) {
        this.effectId = effectId;
    }

    @Override
    public final void setEffectMode(int value) { this.effectMode = value; }

    @Override
    public final void setPackageId(final String packageId) {
        this.packageId = packageId;
    }
}
