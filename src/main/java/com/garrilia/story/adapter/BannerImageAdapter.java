package com.garrilia.story.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.R;
import com.garrilia.story.base.utils.ImageUrls;
import com.garrilia.story.bean.PromotionInfo;
import com.youth.banner.adapter.BannerAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class BannerImageAdapter extends BannerAdapter<PromotionInfo, BannerImageAdapter.ImageHolder> {

    private final int width;

    private final int height;

    private final int cornerRadius;

    private int visibility;

    public BannerImageAdapter(List<PromotionInfo> list, Context context, int width, int height, int cornerRadius, int visibility) {
        super(list);
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.visibility = visibility;
    }

    // Bit 0x20 of the mask selects the default visibility of 0.
    public /*synthetic*/ BannerImageAdapter(List list, Context context, int width, int height, int cornerRadius, int visibility, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(list, context, width, height, cornerRadius, (mask & 32) != 0 ? 0 : visibility);
    }

    public ImageHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(BaseApplication.Companion.getAppContext());
        View inflate = from.inflate(R.layout.ew, parent, false);
        return new ImageHolder(inflate);
    }

    public void bindImage(ImageHolder holder, PromotionInfo count, int position, int size) {
        RequestBuilder<Drawable> placeholder;
        String str = null;
        if (count != null) {
            String imgUrl = count.getBannerUrl();
            if (imgUrl != null) {
                str = ImageUrls.buildSizedUrl(imgUrl, width, height);
            }
        }
        RequestBuilder<Drawable> load = Glide.with(holder.itemView.getContext()).load(str);
        placeholder = load.placeholder(R.drawable.l0);

        RequestBuilder requestBuilder = placeholder;
        if (ImageUrls.isWebp(str)) {
            requestBuilder = placeholder.optionalTransform(WebpDrawable.class, (Transformation) new WebpDrawableTransformation((Transformation) UnitTransformation.get()));
        }
        ((RequestBuilder) requestBuilder).into(holder.getImageView());
        holder.getContainer().setVisibility(visibility);
    }

    @Override
    public void onBindView(ImageHolder holder, PromotionInfo promotionInfo, int position, int size) {
        bindImage(holder, promotionInfo, position, size);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public static final class ImageHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private View container;

        public ImageHolder(View view) {
            super(view);
            View imgView = view.findViewById(R.id.se);
            imageView = (ImageView) imgView;
            View containerView = view.findViewById(R.id.aj7);
            container = containerView;
        }

        public final ImageView getImageView() {
            return imageView;
        }

        public final View getContainer() {
            return container;
        }
    }
}
