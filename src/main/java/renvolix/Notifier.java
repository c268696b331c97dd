package renvolix;

import com.veltatix.base.model.BaseView;

/**
 * Declares nothing of its own; all members come from BaseView.
 */
public interface Notifier extends BaseView {}
