/*
 * Callback for a Story result that refreshes the owning TemplateEditFragment with its current data
 * and returns Unit. The typeCode 0 branch and the default branch make the same
 * refreshData(currentData, true) call, so the type code does not change the outcome. The parameter
 * is cast to Story, so any other argument type throws ClassCastException.
 */
package renvolix;

import com.garrilia.story.bean.Story;
import com.garrilia.story.fragment.TemplateEditFragment;
import kotlin.Unit;

public final class TemplateEditCallback implements ParamFunction {
    public final int typeCode;
    public final TemplateEditFragment fragment;

    public TemplateEditCallback(TemplateEditFragment fragment, int typeCode) {
        this.typeCode = typeCode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object param) {
        Story it = (Story) param;
        switch (this.typeCode) {
            case 0: {
                TemplateEditFragment templateEditFragment = this.fragment;
                templateEditFragment.refreshData(templateEditFragment.currentData, true);
                break;
            }
            default: {
                TemplateEditFragment templateEditFragment = this.fragment;
                templateEditFragment.refreshData(templateEditFragment.currentData, true);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
