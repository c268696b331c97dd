/*
 * Shows picked media as preview cards in a BaseQuickAdapter. Pictures are loaded into an ImageView
 * with 15 dp rounded corners and a light placeholder. Videos hide that view and reveal a
 * TextureView with its corners clipped to the same radius and its aspect ratio set from the file.
 * The ratio starts from the item's stored width and height and is replaced by the streaming SDK's
 * stream size whenever file info can be read. No playback is started here.
 */
package com.garrilia.story.adapter;

import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsSize;
import com.meicam.sdk.NvsStreamingContext;
import com.veltatix.third.adpater.BaseQuickAdapter;
import com.veltatix.third.adpater.BaseViewHolder;
import com.garrilia.story.android.R;

import renvolix.CommonUtils;
import renvolix.CommonUtils8;
import renvolix.EqualityBase;
import renvolix.Encryptor;
import renvolix.FileHelper;
import renvolix.UrlImageLoader;
import android.graphics.Bitmap;
import com.bumptech.glide.load.MultiTransformation;
import renvolix.MediaItem;
import renvolix.MediaTypeUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class PreviewImageAdapter extends BaseQuickAdapter<MediaItem, BaseViewHolder> {
    /**
     * Placeholder and error image for picture loads, both using the same drawable; built once and
     * shared by every bind.
     */
    public final EqualityBase placeholderOptions;
    /**
     * Rounds picture corners by 15 dp, the same radius the video branch clips its texture view to.
     */
    public final MultiTransformation<Bitmap> roundedTransform;

    @Override
    protected final void convert(BaseViewHolder holder, MediaItem item) {
        ConstraintLayout rootLayout = (ConstraintLayout) holder.getView(R.id.cl_root);
        ImageView imageView = (ImageView) holder.getView(R.id.iv_pic);
        TextureView textureView = (TextureView) holder.getView(R.id.texture_view_play);
        if (MediaTypeUtils.isVideo(item.mimeType)) {
            imageView.setVisibility(View.GONE);
            textureView.setVisibility(View.VISIBLE);
            Encryptor.clipRoundCorner(textureView, CommonUtils8.dpToPx(15.0F));
            // If the URI cannot be turned into a file path, the texture view keeps whatever
            // dimension ratio it had from an earlier bind.
            String path = FileHelper.getFilePath(mContext, item.uri);
            if (path != null) {
                int height = item.height;
                float ratio;
                // A zero stored height gives a ratio of 0, which is skipped below unless the
                // stream info replaces it.
                if (height != 0) {
                    ratio = item.width * 1.0F / height;
                } else {
                    ratio = 0.0F;
                }
                // Prefer the real video stream size, swapping sides for rotated streams
                NvsAVFileInfo avFileInfo = NvsStreamingContext.getInstance().getAVFileInfo(path);
                if (avFileInfo != null) {
                    int videoStreamRotation = avFileInfo.getVideoStreamRotation(0);
                    NvsSize videoStreamDimension = avFileInfo.getVideoStreamDimension(0);
                    float streamWidth;
                    int streamHeight;
                    // Odd rotation values swap the sides. Example: a 1920x1080 stream with
                    // rotation 1 gives 1080 / 1920 = 0.5625.
                    if (videoStreamRotation % 2 == 0) {
                        streamWidth = videoStreamDimension.width * 1.0F;
                        streamHeight = videoStreamDimension.height;
                    } else {
                        streamWidth = videoStreamDimension.height * 1.0F;
                        streamHeight = videoStreamDimension.width;
                    }
                    ratio = streamWidth / streamHeight;
                }
                // Example: a ratio of 0.5625 is written as the constraint ratio string "0.5625:1".
                if (ratio > 0.0F) {
                    ViewGroup.LayoutParams layoutParams = textureView.getLayoutParams();
                    layoutParams.getClass();
                    ((ConstraintLayout.LayoutParams) layoutParams).dimensionRatio = ratio + ":1";
                }
            }
            return;
        }
        // Pictures show the ImageView and hide the texture view, undoing the video branch's
        // visibility on a recycled holder.
        imageView.setVisibility(View.VISIBLE);
        textureView.setVisibility(View.GONE);
        UrlImageLoader.load(item.uri, imageView, placeholderOptions, roundedTransform, null, 0.0D, 48);
    }

    public PreviewImageAdapter() {
        super(R.layout.item_preview_image, 0);
        // Every item uses the item_preview_image layout; the options and transformation are built
        // here once rather than per bind.
        this.placeholderOptions = (EqualityBase)((EqualityBase)((EqualityBase)CommonUtils.buildFromId(R.drawable.common_zennovik_light_bg)).error(R.drawable.common_zennovik_light_bg));
        this.roundedTransform = new MultiTransformation<>(new RoundedCorners(CommonUtils8.dpToPx(15.0F)));
    }
}
