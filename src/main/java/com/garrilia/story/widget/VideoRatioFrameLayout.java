/*
 * Frame holding a cover image and a video player. Once a width-to-height ratio is set, both
 * children are sized to the video's box inside the space left under a head area. onMeasure picks
 * the box and stores four paddings, and onLayout then uses them to place every visible child, so
 * layout depends on the measure pass before it. onMeasure also reports a bottom offset and a flag
 * to the registered listener. With a ratio of 0 or less, the frame behaves as a plain FrameLayout.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garrilia.story.android.R;

import renvolix.DensityUtils;

public class VideoRatioFrameLayout extends FrameLayout {

    /**
     * video最小高度
     */
    public static final int MIN_VIDEO_HEIGHT = DensityUtils.dpToPx(100.0f);
    public final ImageView coverView;
    public final VideoPlayerView playVideoView;
    /**
     * video宽高比
     */
    public float ratio;
    /**
     * Written by onMeasure on every pass with a positive ratio and read by onLayout. topPadding
     * already includes headHeight.
     */
    public int topPadding;
    public int bottomPadding;
    public int leftPadding;
    public int rightPadding;
    /**
     * 头的高度
     */
    public int headHeight;

    /**
     * Must be a VideoRatioListener, because onMeasure casts it to that type.
     */
    public OnMeasureFinishListener measureFinishListener;

    public VideoRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.view_video_ratio_framelayout, this);
        coverView = findViewById(R.id.img_story_cover);
        playVideoView = findViewById(R.id.video_play);
    }

    public ImageView getCoverView() {
        return coverView;
    }

    public VideoPlayerView getPlayVideoView() {
        return playVideoView;
    }

    @Override
    public final void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        super.measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every visible child gets the same box: the view's size minus the paddings from the last
        // onMeasure. For example, a 1080 x 2000 view with top 796 and bottom 596 gives a box 608
        // pixels high.
        if (ratio > 0) {
            final int count = getChildCount();
            final int left = leftPadding;
            final int right = r - l - rightPadding;
            final int top = topPadding;
            final int bottom = b - t - bottomPadding;
            for (int index = 0; index < count; index++) {
                final View view = getChildAt(index);
                if (view.getVisibility() != GONE) {
                    view.layout(left, top, right, bottom);
                }
            }
        } else {
            super.onLayout(changed, l, t, r, b);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (ratio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // videoHeight is the height at full width, and canVideoHeight is what remains below the
        // head. For example, 1080 wide at ratio 1.78 gives about 607 high, and a 2000-high spec
        // with a 200 head leaves 1800.
        final int wSize = MeasureSpec.getSize(widthMeasureSpec);
        final int hSize = MeasureSpec.getSize(heightMeasureSpec);
        float videoWidth = wSize;
        float videoHeight = videoWidth / ratio;
        final float canVideoHeight = hSize - headHeight;

        // A wide video that fits splits the spare height evenly above and below, then adds the
        // head on top. With the numbers above, (1800 - 607) / 2 = 596, so top is 796 and bottom is
        // 596.
        if (videoHeight < canVideoHeight && ratio > 0.6f) {
            leftPadding = 0;
            topPadding = (int) ((canVideoHeight - videoHeight) / 2f);
            rightPadding = leftPadding;
            bottomPadding = topPadding;
            topPadding += headHeight;
            if (measureFinishListener != null) {
                ((VideoRatioListener) measureFinishListener).onRatioChanged(0, false);
            }
        } else if (MIN_VIDEO_HEIGHT + videoHeight > canVideoHeight) {
            // The video is too tall to leave MIN_VIDEO_HEIGHT free below it, so it is fitted to
            // the available height and centered horizontally. For example, 1080 wide at ratio
            // 0.5625 with 1800 available gives width 1012, so each side pads 33.
            float fittedWidth = ratio * canVideoHeight;
            leftPadding = (int) ((videoWidth - fittedWidth) / 2f);
            topPadding = headHeight;
            rightPadding = leftPadding;
            bottomPadding = 0;
            if (measureFinishListener != null) {
                ((VideoRatioListener) measureFinishListener).onRatioChanged(0, false);
            }
            videoWidth = fittedWidth;
            videoHeight = canVideoHeight;
        } else if (videoHeight < canVideoHeight) {
            // A narrow video with at least MIN_VIDEO_HEIGHT spare stays at full width under the
            // head, with all spare height below it. The listener gets that gap times 1.8 and true,
            // so a 300 gap sends 540.
            leftPadding = 0;
            topPadding = headHeight;
            rightPadding = 0;
            bottomPadding = (int) (canVideoHeight - videoHeight);
            if (measureFinishListener != null) {
                ((VideoRatioListener) measureFinishListener).onRatioChanged((int) (bottomPadding * 1.8), true);
            }
        } else {
            leftPadding = 0;
            topPadding = 0;
            rightPadding = 0;
            bottomPadding = 0;
            if (measureFinishListener != null) {
                ((VideoRatioListener) measureFinishListener).onRatioChanged(0, false);
            }
        }

        // The view itself always takes the full spec size; only the children are shrunk to the
        // video box.
        setMeasuredDimension(wSize, hSize);

        //强制子view的宽高为本身的宽高
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) videoHeight, MeasureSpec.EXACTLY);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) videoWidth, MeasureSpec.EXACTLY);
        final int count = getChildCount();
        for (int index = 0; index < count; index++) {
            final View view = getChildAt(index);
            if (view.getVisibility() != GONE) {
                super.measureChild(view, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }


    public void setHeadHeight(int headHeight) {
        this.headHeight = headHeight;
    }

    public void setMeasureFinishListener(OnMeasureFinishListener measureFinishListener) {
        this.measureFinishListener = measureFinishListener;
    }

    /**
     * Returning early on an unchanged ratio avoids a needless measure and layout pass.
     */
    public void setRatio(float ratio) {
        if (this.ratio == ratio) {
            return;
        }
        this.ratio = ratio;
        requestLayout();
    }

    /**
     * Has no methods of its own; callbacks go through the VideoRatioListener cast.
     */
    public interface OnMeasureFinishListener {
    }
}
