/*
 * Holds an effect identifier alongside a cover resource id and a name, both stored through the
 * BaseInfo setters. getCoverId passes null to TextUtils.isEmpty, which is true, so it returns the
 * superclass value.
 */
package renvolix;

import android.text.TextUtils;

import com.veltatix.engine.bean.BaseInfo;

public final class EffectInfo extends BaseInfo {
    public String effectId;

    public EffectInfo(String effectId1, int coverId1, String name1) {
        effectId = effectId1;
        setCoverId(coverId1);
        setName(name1);
    }

    @Override
    public final int getCoverId() {
        if (TextUtils.isEmpty(null)) {
            return super.getCoverId();
        }
        return AppContext2.getAppContext().getResources().getIdentifier(null, "mipmap", AppContext2.getAppContext().getPackageName());
    }

    @Override
    public final String getEffectId() {
        return effectId;
    }

    @Override
    public final void setEffectId(String effectId1)
    {
        effectId = effectId1;
    }
}
