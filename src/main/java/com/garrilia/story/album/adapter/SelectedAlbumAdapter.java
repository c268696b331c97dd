package com.garrilia.story.album.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilia.story.android.R;
import com.garrilia.story.base.image.RoundedCornerTransform;
import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.bean.MediaResource;

public final class SelectedAlbumAdapter extends BaseQuickAdapter<AlbumEditBean, BaseViewHolder> {
    public SelectedAlbumAdapter() {
        super(R.layout.ai);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AlbumEditBean albumEditBean) {
        MediaResource mediaResource = albumEditBean.getMediaResource();
        baseViewHolder.a(R.id.md, albumEditBean.isCheckMode());
        baseViewHolder.a(R.id.j3, mediaResource != null);
        int clipType = albumEditBean.getClipType();
        if (clipType == 1) {
            baseViewHolder.b(R.id.t0, false);
            baseViewHolder.a(R.id.t0, R.string.a5);
        } else if (clipType != 2) {
            baseViewHolder.b(R.id.t0, true);
        } else {
            baseViewHolder.b(R.id.t0, false);
            baseViewHolder.a(R.id.t0, R.string.f1);
            baseViewHolder.b(R.id.cq, R.drawable.kw);
        }
        if (mediaResource == null) {
            // Empty slot: show the required duration and a placeholder icon
            baseViewHolder.setText(R.id.sz, (CharSequence) getContext().getResources().getString(R.string.a6, Float.valueOf(albumEditBean.getDuration())));
            int clipType2 = albumEditBean.getClipType();
            if (clipType2 == 1) {
                baseViewHolder.b(R.id.sz, false);
                baseViewHolder.b(R.id.cq, R.drawable.g0);
            } else if (clipType2 != 2) {
                baseViewHolder.b(R.id.sz, false);
                baseViewHolder.b(R.id.cq, R.drawable.g0);
            } else {
                baseViewHolder.b(R.id.sz, true);
                baseViewHolder.b(R.id.cq, R.drawable.kw);
            }
        } else {
            baseViewHolder.b(R.id.sz, true);
            RequestBuilder<Drawable> request = Glide.with(getContext()).load(mediaResource.getMediaPath());
            request.placeholder(R.drawable.fz).error(R.drawable.fz).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCornerTransform(getContext(), 4.0f, RoundedCornerTransform.CornerType.ALL)).into((ImageView) baseViewHolder.a(R.id.cq));
        }
        baseViewHolder.setText(R.id.sx, (CharSequence) String.valueOf(baseViewHolder.getAdapterPosition() + 1));
    }
}
