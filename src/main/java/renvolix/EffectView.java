package renvolix;

import com.veltatix.base.model.BaseView;

/**
 * The effect panel's view, as its presenter holds it. Declares nothing of its own; all members
 * come from BaseView.
 */
public interface EffectView extends BaseView {}
