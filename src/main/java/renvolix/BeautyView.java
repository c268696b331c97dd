package renvolix;

import com.veltatix.base.model.BaseView;

/**
 * The editor's beauty panels (skin and face shape) as the view their presenter drives.
 */
public interface BeautyView extends BaseView {
}
