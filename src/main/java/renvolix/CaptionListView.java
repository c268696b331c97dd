/*
 * Layout that holds a caption list whose adapter tracks a selected position. setCaptionList swaps
 * in a new list and, where it can, keeps the same caption selected by matching its package id.
 */
package renvolix;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;

public final class CaptionListView extends RelativeLayout {
    public ImageView imageView;
    public CaptionStickerAdapter adapter;
    public CallbackAdapter2 listener;

    public CaptionListView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public void setListener(CallbackAdapter2 listener) {
        this.listener = listener;
    }

    public void setCaptionList(List<StoryAssetInfo> list) {
        // The selected item is read before setItems replaces the data, because afterwards the same
        // position would index into the new list.
        CaptionStickerAdapter currentAdapter = this.adapter;
        StoryAssetInfo itemData = (StoryAssetInfo) currentAdapter.getItem(currentAdapter.selectedPosition);
        this.adapter.setItems(list);
        // If there is no selected item, or its package id is empty, selectedPosition stays as it
        // was, even though it may now point at a different item. The same holds when no entry in
        // the new list matches.
        if (itemData != null && !TextUtils.isEmpty(itemData.getPackageId())) {
            int i = 0;
            while (i < list.size()) {
                if (itemData.getPackageId().equals(list.get(i).getPackageId())) {
                    CaptionStickerAdapter captionStickerAdapter = this.adapter;
                    int selectedPosition = captionStickerAdapter.selectedPosition;
                    // Positions 0 and below are never refreshed. Example: old selection 3 and a
                    // match at 5 refresh rows 3 and 5, while a match at 0 refreshes only row 3.
                    if (selectedPosition > 0) {
                        captionStickerAdapter.notifyItemChanged(selectedPosition);
                    }
                    captionStickerAdapter.selectedPosition = i;
                    if (i <= 0 || i >= captionStickerAdapter.items.size()) {
                        return;
                    }
                    captionStickerAdapter.notifyItemChanged(i);
                    return;
                }
                i++;
            }
        }
    }
}
