package renvolix;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.veltatix.base.utils.ImageLoader;
import com.veltatix.myvideo.adapter.BaseSelectAdapter;
import com.veltatix.third.adpater.BaseViewHolder;
import com.garrilia.story.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker page's five-column grid (StickerAllFragment, mode 0; StickerCustomFragment, mode 1).
 * Row 0 is the "more"/"add" tile, shown by its cover id; the stickers show their cover path.
 */
public final class StickerListAdapter extends BaseSelectAdapter<StoryAssetInfo> {
    public final int mode;

    public StickerListAdapter(int mode) {
        super(R.layout.layout_sticker_item);
        this.mode = mode;
    }

    public final void setItems(List<? extends StoryAssetInfo> items) {
        setNewData(items == null ? null : new ArrayList<StoryAssetInfo>(items));
    }

    @Override
    protected final void convert(BaseViewHolder helper, StoryAssetInfo item) {
        bindCover(mContext, helper.getView(R.id.ic_sticker), item);
    }

    /** Shows the item's cover: its path when it has one, else its cover id. */
    static ImageView bindCover(Context context, ImageView cover, StoryAssetInfo item) {
        String coverPath = item.getCoverPath();
        if (TextUtils.isEmpty(coverPath)) {
            cover.setImageResource(item.getCoverId());
        } else {
            ImageLoader.loadImage(context, coverPath, cover);
        }
        return cover;
    }
}
