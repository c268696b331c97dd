package renvolix;

import com.veltatix.engine.bean.BaseInfo;
import com.garrilia.story.bean.Resource;

/**
 * One entry of the animation panel: id is the resource's name (matched against the selected id),
 * path its local file. resource and the fields are set directly, with no checks.
 */
public final class EffectItem extends BaseInfo {
    public String id;
    public String path;
    public int effectMode;
    public Resource resource;

    @Override
    public final int getEffectMode() {
        return this.effectMode;
    }

    @Override
    public final void setEffectMode(int value) {
        this.effectMode = value;
    }
}
