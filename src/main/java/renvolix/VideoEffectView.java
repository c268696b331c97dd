package renvolix;

import com.veltatix.base.model.BaseView;
import com.veltatix.myvideo.bean.NamedList;
import com.veltatix.myvideo.bean.PackagedEffectResource;

import java.util.List;

public interface VideoEffectView extends BaseView {
    void setEffects(List<NamedList<PackagedEffectResource>> effects);

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showError();

    void refreshList();
}
