package renvolix;

import com.veltatix.engine.bean.BaseInfo;

/**
 * One entry of the adjust menu: adjustType is the engine's adjust parameter name (Amount, Degree,
 * Blackpoint and the like) that the entry's value is read from and written to.
 */
public final class AdjustItem extends BaseInfo {
    public String adjustType;
}
