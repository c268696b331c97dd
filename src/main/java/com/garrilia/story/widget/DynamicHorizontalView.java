/*
 * Shows three titles, each one screen wide, in a horizontal scroll view that the user cannot drag,
 * and moves them in step with page scroll progress passed in from outside. The constructor
 * inflates the layout and checks that all three title views exist. It reads text size, color,
 * boldness and a hold fraction from XML attributes, then gives each title the real screen width so
 * one title equals one page. onPageScrolled turns a page offset into a scroll position,
 * correctPosition snaps to a whole page, and setTextList fills the titles. In left-to-right
 * layouts, the position recorded when scrolling settles decides whether a later drag counts as
 * backward.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutDynamicHorizontalBinding;

import renvolix.CommonUtils8;
import renvolix.DebugFlags;
import renvolix.DebugLog;
import renvolix.ErrorReporter;
import renvolix.StyleableAttrs;

import java.util.List;

public final class DynamicHorizontalView extends FrameLayout {

    public static final int DEFAULT_INDEX = 0;

    public final LayoutDynamicHorizontalBinding binding;

    /**
     * Width of each title and so of one page in scroll pixels; every target scroll position is
     * built from multiples of it.
     */
    public final int pageWidth = CommonUtils8.getRealScreenWidth();

    public final boolean rtl;

    /**
     * Fraction of a page drag during which the title holds still before following; the default is
     * replaced by attribute index 0 in the constructor.
     */
    public float percent = 0.15f;
    /**
     * This initializer uses the default fraction, so the constructor recomputes it after reading
     * the attribute.
     */
    public float percentPx = pageWidth * percent;
    /**
     * Updated only in left-to-right mode when pixel is zero or less, so it holds the last settled
     * page and lets a smaller position be read as a backward drag.
     */
    public int lastPosition;

    public float offsetPixels;

    /**
     * Matches the three titles and mirrors page indexes in right-to-left mode.
     */
    public final int pageCount = 3;

    public DynamicHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        final LayoutInflater inflater = LayoutInflater.from(context);
        final View root = inflater.inflate(R.layout.layout_dynamic_horizontal, this, false);
        addView(root);

        final HorizontalScrollView view = (HorizontalScrollView) root;

        TextView tvTitle1 = ViewBindings.findChildViewById(root, R.id.tv_title1);
        if (tvTitle1 == null) {
            ErrorReporter.throwNullPointer("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.tv_title1)));
            // throw null guarantees construction stops with a NullPointerException even if the
            // reporter call returns normally.
            throw null;
        }

        TextView tvTitle2 = ViewBindings.findChildViewById(root, R.id.tv_title2);
        if (tvTitle2 == null) {
            ErrorReporter.throwNullPointer("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.tv_title2)));
            throw null;
        }

        TextView tvTitle3 = ViewBindings.findChildViewById(root, R.id.tv_title3);
        if (tvTitle3 == null) {
            ErrorReporter.throwNullPointer("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.tv_title3)));
            throw null;
        }

        this.binding = new LayoutDynamicHorizontalBinding(view, view, tvTitle1, tvTitle2, tvTitle3);

        final Configuration config = getResources().getConfiguration();
        rtl = config.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        final TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.shadowAttrs, 0, 0);
        percent = ta.getFloat(DEFAULT_INDEX, 0.15f);
        percentPx = pageWidth * percent;

        final float right = pageWidth - percentPx;
        final float rightPx = right / pageWidth;

        // Read as pixels, so it is applied below with COMPLEX_UNIT_PX; the multiply by 1f only
        // widens it to float.
        final float size = ta.getDimensionPixelSize(2, CommonUtils8.dpToSp(16.0f)) * 1f;
        final int textColor = ta.getColor(1, Color.WHITE);
        final int isBold = ta.getInt(3, 0);

        if (isBold == 1) {
            tvTitle1.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle2.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle3.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // Recycled only after every attribute index has been read; the array must not be touched
        // afterwards.
        ta.recycle();

        tvTitle1.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        tvTitle1.setTextColor(textColor);
        tvTitle2.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        tvTitle2.setTextColor(textColor);
        tvTitle3.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        tvTitle3.setTextColor(textColor);

        // Full screen width per title makes page n start at scrollX = n * pageWidth, which both
        // scroll methods assume.
        LinearLayout.LayoutParams leftParams =
                new LinearLayout.LayoutParams(CommonUtils8.getRealScreenWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        tvTitle1.setLayoutParams(leftParams);
        tvTitle2.setLayoutParams(leftParams);
        tvTitle3.setLayoutParams(leftParams);

        // 禁止手动滑动
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        if (DebugFlags.DEBUG) {
            Log.d("dynamicHor", "mPercent:" + percent + ",rightPx;" + rightPx);
        }
    }

    /**
     * v is compared with percent as a page fraction, while pixel is added to pixel offsets;
     * together with position they set scrollX.
     */
    public final void onPageScrolled(float v, int position, int pixel) {
        if (DebugFlags.DEBUG) {
            DebugLog.logFloat(
                    pageWidth * v,
                    "-------changePos---gogo--",
                    "dynamicHor");
        }

        if (rtl) {
            // Unlike the left-to-right branch, this early return does not record lastPosition, and
            // right-to-left scrolling has no hold zone.
            if (pixel <= 0) {
                return;
            }
            // RTL 下页面顺序反转，按镜像后的位置计算偏移
            int tempPos = pageCount - 1 - position;
            // With width 1000, position 0 and pixel 300, tempPos is 2 and scrollX becomes 2000 -
            // 300 = 1700.
            float offsetPixelsTemp = (pageWidth * tempPos) - pixel;
            if (DebugFlags.DEBUG) {
                Log.d("dynamicHor", "-changePosRTL-" +
                        "-offsetPixelsTemp:" + offsetPixelsTemp + "--tempPos:" + tempPos);
            }
            binding.scrollView.setScrollX((int) offsetPixelsTemp);
        } else {
            // A zero or negative pixel marks a settled page: it records the position, clears the
            // offset and returns without moving the view.
            if (pixel <= 0) {
                lastPosition = position;
                offsetPixels = 0f;
                return;
            }
            // Each earlier page counts only pageWidth - percentPx; with width 1000 and percent
            // 0.15, position 1 and pixel 500 give 850 + 500 = 1350.
            float normalPixels = position * (pageWidth - percentPx);
            float offsetPixelsTemp = normalPixels + pixel;
            if (DebugFlags.DEBUG) {
                DebugLog.logFloat(offsetPixelsTemp, "---offsetPixelsTemp:", "dynamicHor");
            }
            if ((position < lastPosition)) {
                // 当手指向右边滑动时候
                if ((v > (1 - percent))) {
                    // v > 1 - percent: 直接对齐到整页
                    if (DebugFlags.DEBUG) {
                        Log.d("dynamicHor", "-------to right---return--");
                    }
                    // While v is above 1 - percent, the title holds at page position + 1; at v =
                    // 0.85 for position 0, the other branch gives 850 / 0.85 = 1000 too, so there
                    // is no jump.
                    offsetPixels = pageWidth * (position + 1);
                } else {
                    if (DebugFlags.DEBUG) {
                        Log.d("dynamicHor", "-------to right--------");
                    }
                    final float d = 1 - percent;
                    // Dividing by 1 - percent stretches the remaining travel to a full page;
                    // position 0 with pixel 500 gives 500 / 0.85 ≈ 588.
                    offsetPixels = offsetPixelsTemp / d;
                }
            } else {
                if (v < percent) {
                    // v < percent: 直接对齐到整页
                    if (DebugFlags.DEBUG) {
                        Log.d("dynamicHor", "------to left------return--");
                    }
                    // During the first percent of a forward drag the title stays on its current
                    // page.
                    offsetPixels = (position) * pageWidth;
                } else {
                    if (DebugFlags.DEBUG) {
                        Log.d("dynamicHor", "-------to left--------");
                    }
                    // Subtracts the hold and stretches the rest; position 0 with pixel 500 gives
                    // (500 - 150) / 0.85 ≈ 411.8, and pixel 1000 reaches exactly 1000.
                    offsetPixels = (offsetPixelsTemp - percentPx) / (1 - percent);
                }
            }
            if (DebugFlags.DEBUG) {
                Log.d("dynamicHor", "-11-offsetPixelsTemp:" + offsetPixelsTemp + ",offsetPixels:" + offsetPixels);
            }
            // The int cast truncates, so 411.8 scrolls to 411.
            binding.scrollView.setScrollX((int) offsetPixels);
        }
    }

    /**
     * Jumps straight to a page boundary with no hold zone; in right-to-left mode position 0 maps
     * to 2 * pageWidth, mirroring the page order.
     */
    public final void correctPosition(int position) {
        if (rtl) {
            int tempPos = pageCount - 1 - position;
            int offsetPixels = (pageWidth * tempPos);
            if (DebugFlags.DEBUG) {
                DebugLog.logInt(offsetPixels, "correctPos isRTL offsetPixels:", "dynamicHor");
            }
            binding.scrollView.setScrollX(offsetPixels);
        } else {
            position = (pageWidth * position);
            if (DebugFlags.DEBUG) {
                DebugLog.logInt(position, "correctPos offsetPixels:", "dynamicHor");
            }
            binding.scrollView.setScrollX(position);
        }
    }

    /**
     * The list needs at least three entries, since List.get throws IndexOutOfBoundsException
     * otherwise; any entries after the third are ignored.
     */
    public final void setTextList(List<String> list) {
        binding.tvTitle1.setText(list.get(0));
        binding.tvTitle2.setText(list.get(1));
        binding.tvTitle3.setText(list.get(2));
    }
}
