package renvolix;

import com.veltatix.base.model.BaseView;

import java.util.List;

/**
 * A screen that shows the sticker store through StickerNewPresenter: it starts the load, takes the
 * loaded categories and shows the load's state.
 */
public interface StickerView extends BaseView {
    void loadStickers();

    /** Reloads the shown stickers; a screen that keeps its list as loaded does nothing. */
    default void refresh() {
    }

    void onCategoriesLoaded(List categories);

    void showContent();

    void showLoading();

    void showEmpty();

    void showError();

    void showNoNetwork();
}
