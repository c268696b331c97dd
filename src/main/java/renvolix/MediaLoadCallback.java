package renvolix;

import com.veltatix.base.bean.MediaData;
import com.veltatix.base.utils.MediaLoader;
import com.veltatix.myvideo.fragment.MaterialSelectFragment;
import com.veltatix.myvideo.fragment.presenter.MediaPresenter;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Takes the media that MediaLoader read for one tab of the material picker and shows it in the
 * presenter's MaterialSelectFragment: a date header row wherever the day changes, then one row
 * per picture or video. Each item keeps its tab and row as a MaterialResult in its payload.
 */
public final class MediaLoadCallback implements MediaLoader.LoadCallback {
    public final MediaPresenter presenter;
    public final int type;
    /** Which of the decompiled callback's cases this is; the picker's load is case 8. */
    public final int caseId;

    public MediaLoadCallback(MediaPresenter presenter, int type, int caseId) {
        this.presenter = presenter;
        this.type = type;
        this.caseId = caseId;
    }

    @Override
    public final void onLoaded(List<MediaData> list) {
        // The fragment may have been closed while the media store was read.
        if (presenter == null || !(presenter.view instanceof MaterialSelectFragment)) {
            return;
        }
        MaterialSelectFragment fragment = (MaterialSelectFragment) presenter.view;
        if (fragment.adapter == null) {
            return;
        }
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        List<Object> sections = new ArrayList<>();
        String lastDay = null;
        for (MediaData data : list) {
            // MediaLoader keeps when each item was added, in ms, as its duration.
            String day = format.format(new Date(data.getDuration()));
            if (!day.equals(lastDay)) {
                sections.add(new MediaSection(day));
                lastDay = day;
            }
            ParcelableItem item = new ParcelableItem();
            item.id = data.getId();
            item.kind = data.getType();
            // The path is the item's display text: the rows load it and the pickers return it.
            item.title = data.getPath();
            item.startTime = data.getVideoLength();
            item.endTime = data.getDuration();
            item.payload = new MaterialResult(type, sections.size());
            sections.add(new MediaSection(item));
        }
        fragment.adapter.selectedPosition = -1;
        fragment.adapter.setNewData(sections);
    }
}
