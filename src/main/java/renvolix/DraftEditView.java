package renvolix;

import com.veltatix.base.model.BaseView;

/**
 * The draft editor's screen as its presenter, DraftEditPresenter, sees it.
 */
public interface DraftEditView extends BaseView {
}
