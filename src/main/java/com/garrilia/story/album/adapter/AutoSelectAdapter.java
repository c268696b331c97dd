/*
 * Shows picked media as thumbnails in a BaseQuickAdapter list. Each row loads the item's uri into
 * album_cover with a placeholder, a center crop and 4 dp rounded corners. Each row also gets a
 * long-click listener built from this adapter and its holder.
 */
package com.garrilia.story.album.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilia.story.android.R;

import renvolix.CenterCropTransformation;
import renvolix.CommonUtils;
import renvolix.CommonUtils8;
import renvolix.EqualityBase;
import renvolix.UrlImageLoader;
import android.graphics.Bitmap;
import com.bumptech.glide.load.MultiTransformation;
import renvolix.ItemLongClickListener2;
import renvolix.MediaItem;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class AutoSelectAdapter extends BaseQuickAdapter<MediaItem, BaseViewHolder> {

    /**
     * Shared by every row. The same drawable serves as both the build source and the placeholder.
     */
    public final EqualityBase imageOptions = (EqualityBase) ((EqualityBase) CommonUtils.buildFromId(
            R.drawable.shape_album_cover_placeholder
    )).placeholder(R.drawable.shape_album_cover_placeholder);
    /**
     * Center crop runs before rounding, so the corners are cut from the already cropped image.
     */
    public final MultiTransformation<Bitmap> imageTransform = new MultiTransformation<>(
            new CenterCropTransformation(),
            new RoundedCorners(CommonUtils8.dpToPx(4f))
    );

    public AutoSelectAdapter() {
        super(R.layout.adapter_selected_album_normal);
    }

    @Override
    public final void convert(BaseViewHolder holder, MediaItem data) {
        MediaItem bean = (MediaItem) data;
        // The cast is redundant because the generic type is already MediaItem.
        UrlImageLoader.load(bean.uri, (ImageView) (holder.getView(R.id.album_cover)), imageOptions, imageTransform, null, 0.0, 48);
        View itemView = holder.itemView;
        ItemLongClickListener2 longClickListener = new ItemLongClickListener2(0,this,holder);
        itemView.setOnLongClickListener(longClickListener);
    }
}
