package renvolix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.brilaria.saturn.stark.mediation.admob.AdmobMediaView;

public class AdMediaFrameLayout extends FrameLayout {

    public ImageView mainImageView;

    /**
     * The full-size ImageView exists only under the "admost" mediation type; under any other type
     * mainImageView stays null.
     */
    public AdMediaFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if ("admost".equals(AppStrategyConfig.getInstance().mediationType)) {
            mainImageView = new ImageView(getContext());
            mainImageView.setId(android.R.id.icon1);
            addView(mainImageView, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    public final void placeInto(AdmobMediaView sub, NativeViewHolder holder, String placementId) {
        // The container must be an AdMediaFrameLayout. Any other type fails this cast, while null
        // just returns.
        if ((AdMediaFrameLayout) holder.mediaContainer == null) {
            return;
        }

        // Size comes from this layout's params. A zero width or height becomes MATCH_PARENT so the
        // ad view is not collapsed to nothing.
        ViewGroup.LayoutParams params = getLayoutParams();
        ViewGroup.LayoutParams sp = new ViewGroup.LayoutParams(params.width, params.height);
        if (params.width == 0) {
            sp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        if (params.height == 0) {
            sp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        ((AdMediaFrameLayout) holder.mediaContainer).removeAllViews();
        // Earlier children of the container are removed first, so it holds only this view.
        sub.setLayoutParams(sp);
        ((AdMediaFrameLayout) holder.mediaContainer).addView(sub);
    }

    public ImageView getMainImageView() {
        return mainImageView;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only "max" and "admost" get the aspect clamp; other types measure as a plain
        // FrameLayout.
        if ("max".equals(AppStrategyConfig.getInstance().mediationType) || "admost".equals(AppStrategyConfig.getInstance().mediationType)) {
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            View child = getChildAt(0);
            int targetWidth, targetHeight;
            if (child == null) {
                targetWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
                targetHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                targetWidth = child.getMeasuredWidth();
                targetHeight = child.getMeasuredHeight();
            }
            if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode != MeasureSpec.EXACTLY) {
                int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
                float aspectRatio = 1.0f * targetHeight / widthSize;
                // Example: a layout 1000 px wide with a child 1300 px tall gives 1.3, so the
                // height is capped at 1180 plus vertical padding.
                if (aspectRatio >= 1.18) {
                    //对超长图，强制改变宽高比。
                    int maxHeight = (int) (1.18 * widthSize + 0.5);
                    maxHeight = maxHeight + getPaddingTop() + getPaddingBottom();
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
                }
            } else if (heightSpecMode == MeasureSpec.EXACTLY && widthSpecMode != MeasureSpec.EXACTLY) {
                int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
                // A zero child width counts as too narrow. Example: 560 px tall gives a width of
                // 1000 plus horizontal padding.
                if (targetWidth == 0 || 1.0f * heightSize / targetWidth <= 0.56) {
                    //调整后比例为9:16
                    int maxWidth = (int) (heightSize / 0.56 + 0.5);
                    maxWidth = maxWidth + getPaddingLeft() + getPaddingRight();
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
