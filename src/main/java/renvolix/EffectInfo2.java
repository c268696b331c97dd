/*
 * Holds the values behind BaseInfo's effect accessors; the getters return what the setters last
 * wrote, which is null and 0.0 until set.
 */
package renvolix;

import com.veltatix.engine.bean.BaseInfo;

public final class EffectInfo2 extends BaseInfo {
    public float effectStrength;
    public String effectId;

    public EffectInfo2() {

    }

    @Override
    public final String getEffectId() {
        return effectId;
    }

    @Override
    public final float getEffectStrength() {
        return effectStrength;
    }

    @Override
    public final void setEffectId(String str) {
        this.effectId = str;
    }

    @Override
    public final void setEffectStrength(float f) {
        this.effectStrength = f;
    }
}
