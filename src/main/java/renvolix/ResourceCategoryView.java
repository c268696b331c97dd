package renvolix;

import com.veltatix.base.model.BaseView;
import com.garrilia.story.bean.ResourceCategory;

import java.util.List;

public interface ResourceCategoryView extends BaseView {
    void setCategories(List<ResourceCategory> categories);

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showError();

    void refreshList();
}
