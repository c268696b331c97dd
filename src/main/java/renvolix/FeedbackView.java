package renvolix;

import com.veltatix.base.model.BaseView;

/**
 * The feedback screen as FeedbackPresenter drives it.
 */
public interface FeedbackView extends BaseView {
}
