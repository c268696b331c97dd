package renvolix;

import com.veltatix.base.model.BaseView;

/**
 * An editor view that a presenter drives (the screens and panels that implement it, and the view
 * types built on it).
 */
public interface BottomSheetHost extends BaseView {
}
