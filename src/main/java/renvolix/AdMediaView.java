package renvolix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class AdMediaView extends FrameLayout {
    ImageView mainImage;
    private boolean enabled;

    public AdMediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        enabled = true;

        if (ConfigManager2.getInstance().isImageModeEnabled()) {
            initImageView();
        }
    }

    private void initImageView() {
        mainImage = new ImageView(getContext());
        mainImage.setId(android.R.id.icon1);
        this.addView(mainImage, new ViewGroup.LayoutParams(-1, -1));
    }

    public void loadImage(ViewGroup adView, NativeAdViewHolder holder, String imageUrl) {
        loadImageWithScale(adView, holder, imageUrl, ImageView.ScaleType.FIT_CENTER);
    }

    public void loadImageWithScale(ViewGroup adView, NativeAdViewHolder holder, String imageUrl, ImageView.ScaleType scaleType) {
        if (holder != null && holder.mediaView != null) {
            ViewGroup.LayoutParams current = this.getLayoutParams();
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(current.width, current.height);
            if (current.width == 0) {
                params.width = -1;
            }

            if (current.height == 0) {
                params.height = -1;
            }

            if (adView == null) {
                holder.mediaView.removeAllViews();
                mainImage = new ImageView(holder.mediaView.getContext());
                mainImage.setScaleType(scaleType);
                mainImage.setLayoutParams(params);
                holder.mediaView.addView(mainImage);
                Glide.with(this.getContext()).load(imageUrl).into(mainImage);
            } else {
                holder.mediaView.removeAllViews();
                adView.setLayoutParams(params);
                holder.mediaView.addView(adView);
            }

        }
    }

    public ImageView getMainImageView() {
        return mainImage;
    }

    // When only one side is fixed, caps the height at 1.18x the width or widens to a 0.56 height/width ratio.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ConfigManager2.getInstance().isRatioLimitEnabled() || ConfigManager2.getInstance().isImageModeEnabled()) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);

            int contentWidth;
            int contentHeight;
            View child = this.getChildAt(0);
            if (child == null) {
                contentWidth = MeasureSpec.getSize(widthMeasureSpec) - this.getPaddingLeft() - this.getPaddingRight();
                contentHeight = MeasureSpec.getSize(heightMeasureSpec) - this.getPaddingTop() - this.getPaddingBottom();
            } else {
                this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
                contentWidth = child.getMeasuredWidth();
                contentHeight = child.getMeasuredHeight();
            }

            int available;
            int size;
            if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
                available = MeasureSpec.getSize(widthMeasureSpec) - this.getPaddingLeft() - this.getPaddingRight();
                if ((float)contentHeight * 1.0F / (float)available >= 1.18D) {
                    size = (int)((double)((float)available * 1.0F) * 1.18D + 0.5D);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(size + this.getPaddingTop() + this.getPaddingBottom(), MeasureSpec.EXACTLY);
                }
            } else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
                available = MeasureSpec.getSize(heightMeasureSpec) - this.getPaddingTop() - this.getPaddingBottom();
                if (contentWidth == 0 || (float)available * 1.0F / (float)contentWidth <= 0.56D) {
                    size = (int)((double)((float)available * 1.0F) / 0.56D + 0.5D);
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(size + this.getPaddingLeft() + this.getPaddingRight(), MeasureSpec.EXACTLY);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
