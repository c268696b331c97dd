/*
 * Holds a crop setting: a ratio, a value, a flag and a map of named transform floats. The
 * constructor seeds identity values, scale 1 and zero rotation and translation, so reads of those
 * five keys never miss.
 */
package renvolix;

import java.util.HashMap;
import java.util.Map;

public final class CutData {

    public int mRatio;

    public Map mTransformData;

    public float mValue;

    public boolean mFlag;

    public CutData() {
        this.mTransformData = new HashMap<>();
        this.mFlag = false;

        mTransformData.put("scaleX", 1.0f);
        mTransformData.put("scaleY", 1.0f);
        mTransformData.put("rotationZ", 0.0f);
        mTransformData.put("transX", 0.0f);
        mTransformData.put("transY", 0.0f);
    }

    /**
     * Overwrites an existing key or adds a new one; toString prints only the map and the ratio.
     */
    public final void putTransform(float f, String str) {
        this.mTransformData.put(str, Float.valueOf(f));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CutData{");
        builder.append("mTransformData=");
        builder.append(this.mTransformData);
        builder.append(", mRatio=");
        builder.append(this.mRatio);
        builder.append('}');
        return builder.toString();
    }
}
