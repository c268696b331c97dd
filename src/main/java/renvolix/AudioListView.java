package renvolix;

import com.veltatix.base.model.BaseView;

import java.util.List;

public interface AudioListView extends BaseView {
    void setAudioItems(List<MediaItem> items);

    void setProgress(int i);
}
