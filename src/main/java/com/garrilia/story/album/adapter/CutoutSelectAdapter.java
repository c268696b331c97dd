/*
 * Renders the slots of an album edit list. A slot with a MediaResource loads its path as a
 * rounded, center-cropped thumbnail. An empty slot shows its duration and an image chosen by clip
 * type. The clip type also picks the label, and types 2 to 4 share one. The selected mark follows
 * check mode, and the delete icon appears only on filled slots.
 */
package com.garrilia.story.album.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilia.story.android.R;
import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.bean.MediaResource;

import renvolix.CenterCropTransformation;
import renvolix.CommonUtils;
import renvolix.CommonUtils8;
import renvolix.EqualityBase;
import renvolix.UrlImageLoader;
import android.graphics.Bitmap;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import renvolix.StringUtils3;

public final class CutoutSelectAdapter extends BaseQuickAdapter<AlbumEditBean, BaseViewHolder> {
    
    /**
     * Same placeholder and rounded center crop as AutoSelectAdapter, shared by every row.
     */
    public final EqualityBase imageOptions = (EqualityBase) ((EqualityBase) CommonUtils.buildFromId(
            R.drawable.shape_album_cover_placeholder)).placeholder(R.drawable.shape_album_cover_placeholder);
    public final MultiTransformation<Bitmap> imageTransform = new MultiTransformation<>(
            new CenterCropTransformation(),
            new RoundedCorners(CommonUtils8.dpToPx(4f))
    );

    public CutoutSelectAdapter() {
        super(R.layout.adapter_selected_album_cutout);
    }

    @Override
    public final void convert(BaseViewHolder holder, AlbumEditBean data) {
        AlbumEditBean bean = (AlbumEditBean) data;
        MediaResource mediaResource = bean.getMediaResource();
        // setVisible hides with INVISIBLE, so the mark and delete icon keep their space when
        // hidden.
        holder.setVisible(R.id.media_selected_mark,bean.isCheckMode());
        holder.setVisible(R.id.iv_delete,mediaResource != null);
        // setGone's second argument is true to hide. Type 1 and types 2 to 4 show the label with
        // different text, and any other type hides it.
        switch (bean.getClipType()) {
            case 1:
                holder.setGone(R.id.tv_media_pic,false);
                ((TextView) (holder.getView(R.id.tv_media_pic))).setText(R.string.album_edit_pic);
                break;
            case 2:
            case 3:
            case 4:
                // Types 2 to 4 also set the portrait icon. For a filled slot, the thumbnail load
                // below replaces it.
                holder.setGone(R.id.tv_media_pic,false);
                ((TextView) (holder.getView(R.id.tv_media_pic))).setText(R.string.mark_portrait);
                ((ImageView) (holder.getView(R.id.album_cover))).setImageResource(R.drawable.ic_album_protrait);
                break;
            default:
                holder.setGone(R.id.tv_media_pic,true);
        }
        if (mediaResource == null) {
            Context context = this.getContext();
            // A missing context ends in an exception rather than a blank row.
            if (context == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            // For an empty slot, the duration is formatted into the album_media_duration string as
            // a Float.
            String str = context.getResources().getString(R.string.album_media_duration, Float.valueOf(bean.getDuration()));
            ((TextView) (holder.getView(R.id.tv_media_duration))).setText(str);
            // Duration stays visible for type 1 and for unlisted types, which show the cover
            // background. Types 2 to 4 hide it and show the portrait icon instead.
            switch (bean.getClipType()) {
                case 1:
                    holder.setGone(R.id.tv_media_duration,false);
                    ((ImageView) (holder.getView(R.id.album_cover))).setImageResource(R.drawable.shape_album_edit_cover_bg);
                    break;
                case 2:
                case 3:
                case 4:
                    holder.setGone(R.id.tv_media_duration,true);
                    ((ImageView) (holder.getView(R.id.album_cover))).setImageResource(R.drawable.ic_album_protrait);
                    break;
                default:
                    holder.setGone(R.id.tv_media_duration, false);
                    ((ImageView) (holder.getView(R.id.album_cover))).setImageResource(R.drawable.shape_album_edit_cover_bg);
            }
        } else {
            // For a filled slot the duration is always hidden, and the media path loads through
            // the shared options and transform.
            String str2 = mediaResource.getMediaPath();
            holder.setGone(R.id.tv_media_duration, true);
            UrlImageLoader.load(str2, (ImageView) (holder.getView(R.id.album_cover)), imageOptions, imageTransform, null, 0.0, 48);
        }
    }
}
