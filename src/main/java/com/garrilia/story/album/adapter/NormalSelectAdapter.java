/*
 * Shows the selected media items in a quick-adapter list. Each row gets a visible delete icon, a
 * long-click listener, and a cover loaded from the item's URI. The cover uses a placeholder and a
 * transformation that the constructor builds once and every row shares.
 */
package com.garrilia.story.album.adapter;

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

public final class NormalSelectAdapter extends BaseQuickAdapter<MediaItem, BaseViewHolder> {
   public final EqualityBase placeholderRequest;
   public final MultiTransformation<Bitmap> coverTransform;

   @Override
   public final void convert(BaseViewHolder helper, MediaItem item) {
      helper.setVisible(R.id.iv_delete, true);
      // A new listener is created on every bind and replaces the one left on the recycled item
      // view.
      helper.itemView.setOnLongClickListener(new ItemLongClickListener2(1, this, helper));
      UrlImageLoader.load(item.uri, (ImageView) helper.getView(R.id.album_cover), this.placeholderRequest, this.coverTransform, null, 0.0, 48);
   }

   public NormalSelectAdapter() {
      super(R.layout.adapter_selected_album_normal);
      // The same drawable serves as the placeholder and as the image for failed loads.
      this.placeholderRequest = (EqualityBase) ((EqualityBase) CommonUtils.buildFromId(R.drawable.shape_album_cover_placeholder))
         .error(R.drawable.shape_album_cover_placeholder);
      // Covers are centre-cropped first, then given corners with a 4 dp radius converted to
      // pixels.
      this.coverTransform = new MultiTransformation<>(new CenterCropTransformation(), new RoundedCorners(CommonUtils8.dpToPx(4.0F)));
   }
}
