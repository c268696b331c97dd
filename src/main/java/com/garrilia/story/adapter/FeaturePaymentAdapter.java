/*
 * Binds paid feature items into item_feature_payment rows. Each row shows the item's name and an
 * image loaded through UrlImageLoader with 10 dp rounded corners. The caption and sticker entries
 * are matched by their localised menu names and fitted inside the frame; all other entries are
 * center-cropped.
 */
package com.garrilia.story.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilia.story.android.R;

import renvolix.CommonUtils;
import renvolix.CommonUtils8;
import renvolix.EqualityBase;
import renvolix.FeatureItem;
import renvolix.UrlImageLoader;
import android.graphics.Bitmap;
import com.bumptech.glide.load.MultiTransformation;
import com.veltatix.base.utils.ResourceUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class FeaturePaymentAdapter extends BaseQuickAdapter<FeatureItem, BaseViewHolder> {
    public final EqualityBase placeholder;
    public final MultiTransformation<Bitmap> cornerTransform;

    public FeaturePaymentAdapter() {
        super(R.layout.item_feature_payment);
        placeholder = (EqualityBase) ((EqualityBase) CommonUtils.buildFromId(R.drawable.shape_album_cover_placeholder)).error(R.drawable.shape_album_cover_placeholder);
        // The transformation is built once and reused for every image load; its radius is
        // converted from dp at construction.
        cornerTransform = new MultiTransformation<>(new RoundedCorners(CommonUtils8.dpToPx(10)));
    }

    @Override
    protected void convert(BaseViewHolder holder, FeatureItem item) {
        TextView labelTv = holder.getView(R.id.tv_name);
        String name = item.name;
        labelTv.setText(name);

        ImageView ivBanner = holder.getView(R.id.iv_banner);
        String name1 = item.name;
        // Matching compares against the displayed strings, so it works only when the item name
        // exactly equals the current locale's text for those two menu entries.
        if (!TextUtils.equals(name1, ResourceUtils.getString(R.string.main_menu_name_caption)) && !TextUtils.equals(name1, ResourceUtils.getString(R.string.main_menu_name_sticker))){
            ivBanner.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }else {
            ivBanner.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        UrlImageLoader.load(item.imageUrl, ivBanner, placeholder, cornerTransform, null, 0, 32);
    }
}
