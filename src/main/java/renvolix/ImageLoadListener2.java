/*
 * Serves as an image-load callback whose behaviour depends on kind. Kind 0 reports a bitmap or an
 * error text to an ImageCallback, kind 1 switches a PromotionDialog image to center-crop, and any
 * other kind does the same for a StoryVideoCardView cover. The Glide RequestListener overloads
 * forward to the single-argument methods.
 */
package renvolix;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.garrilia.story.dialog.PromotionDialog;
import com.garrilia.story.widget.StoryVideoCardView;
import com.garrilia.story.widget.VideoRatioFrameLayout;

public final class ImageLoadListener2 implements ImageLoadListener, RequestListener<Drawable> {
    /**
     * Selects the branch and fixes payload's type (0: ImageCallback, 1: PromotionDialog, otherwise
     * StoryVideoCardView); a mismatch fails with ClassCastException.
     */
    public final int kind;
    public final Object payload;

    public ImageLoadListener2(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final boolean onLoadFailed(GlideException error) {
        switch (this.kind) {
            case 0:
                ImageCallback imageCallback = (ImageCallback) this.payload;
                // A null callback is tolerated, and a null error is reported as "unknown error".
                if (imageCallback != null) {
                    imageCallback.onStringReady(error != null ? error.getMessage() : "unknown error");
                }
                // Returning true tells Glide the failure is handled, so its target is not told;
                // the other kinds return false and leave that to the target.
                return true;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Object resource) {
        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) resource;
                ImageCallback imageCallback = (ImageCallback) this.payload;
                if (imageCallback != null) {
                    imageCallback.onBitmapReady(bitmap);
                }
                // Returning true keeps Glide from passing the resource to its target. The other
                // kinds return false, so Glide still shows the image once the scale type has
                // changed.
                return true;
            case 1:
                PromotionDialog promotionDialog = (PromotionDialog) this.payload;
                PromotionDialog.Companion commonConstant = PromotionDialog.commonConstant;
                promotionDialog.getBinding().imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return false;
            default:
                VideoRatioFrameLayout videoRatioFrameLayout = ((StoryVideoCardView) this.payload).contentLayout;
                // If the content layout or its cover view is absent, nothing changes.
                if (videoRatioFrameLayout != null) {
                    ImageView coverView = videoRatioFrameLayout.getCoverView();
                    if (coverView != null) {
                        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }
                return false;
        }
    }

    /** As Glide's listener (UrlImageLoader.load): the same answers as the two methods above. */
    @Override
    public final boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
        return onLoadFailed(error);
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return onResourceReady((Object) resource);
    }
}
