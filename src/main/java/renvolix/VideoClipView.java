package renvolix;

import com.veltatix.base.model.BaseView;
import com.veltatix.myvideo.bean.NamedList;
import com.veltatix.myvideo.bean.PackagedEffect;

import java.util.List;

public interface VideoClipView extends BaseView {
    void setVideoClips(List<NamedList<PackagedEffect>> videoClips);

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showError();

    void refreshList();
}
