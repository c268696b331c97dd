package renvolix;

import android.widget.ImageView;

import com.veltatix.myvideo.adapter.BaseSelectAdapter;
import com.veltatix.third.adpater.BaseViewHolder;
import com.garrilia.story.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The single-selection list of caption stickers (CaptionListView and the sticker panels): items is the
 * shown list, and the row at selectedPosition is marked.
 */
public final class CaptionStickerAdapter extends BaseSelectAdapter<StoryAssetInfo> {
    public List<StoryAssetInfo> items = new ArrayList<>();

    public CaptionStickerAdapter() {
        super(R.layout.layout_sticker_item);
    }

    public final void setItems(List<StoryAssetInfo> list) {
        items = list == null ? new ArrayList<>() : list;
        setNewData(items);
    }

    @Override
    protected final void convert(BaseViewHolder helper, StoryAssetInfo item) {
        ImageView cover = StickerListAdapter.bindCover(mContext, helper.getView(R.id.ic_sticker), item);
        cover.setSelected(selectedPosition == helper.getAdapterPosition());
    }
}
