/*
 * Binds animation choices into rows that each show a cover loaded from the item's description and
 * the item's title. The row at adapter position 0 gets its cover inset by padding. Every other
 * row's padding is reset to zero, because recycled views may still carry that inset. The v_bg view
 * is hidden on every bind.
 */
package com.veltatix.myvideo.fragment.adapter;

import android.view.View;
import android.widget.ImageView;

import com.veltatix.third.adpater.BaseQuickAdapter;
import com.veltatix.third.adpater.BaseViewHolder;
import com.garrilia.story.android.R;

import renvolix.MediaItem2;
import renvolix.UrlImageLoader;

public class StickerAnimateAdapter extends BaseQuickAdapter<MediaItem2, BaseViewHolder> {

    protected StickerAnimateAdapter() {
        super(0, 0);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, MediaItem2 item) {
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_cover);
        if (baseViewHolder.getAdapterPosition() == 0) {
            // The inset on each side is half of the dp_px_45 dimension. For example, a 90px
            // dimension gives 45px of padding on every side.
            int padding = (int) (mContext.getResources().getDimension(R.dimen.dp_px_45) / 2);
            imageView.setPadding(padding, padding, padding, padding);
        } else if (imageView.getPaddingLeft() != 0) {
            imageView.setPadding(0, 0, 0, 0);
        }
        UrlImageLoader.load(item.description,
                imageView, null, null, null, 0.0, 60);
        baseViewHolder.setText(R.id.tv_name, item.title);
        View view = baseViewHolder.getView(R.id.v_bg);
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
