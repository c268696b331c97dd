package renvolix;

import com.veltatix.base.model.BaseView;

/**
 * The draft editor's screen as its presenter, DraftEditPresenter, sees it.
 */
public interface DraftEditView extends BaseView {
    /** The editor's play state changed: the screen brings its menus and tracks up to date (the state as the screen reads it). */
    default void onPlayStateChanged(int playState) {
    }
}
