/*
 * Shows a stream of numbers in a single RecyclerView child that fills this view. Its adapter
 * reports an effectively endless item count, and it binds position modulo 100 as text until
 * intervalMillis has passed since startTime. After that, any item bound shows currentNumber
 * instead, provided currentNumber is not negative. Text size, colour, style, interval and target
 * number come from XML attributes read once in the constructor. All touches are intercepted so the
 * list cannot be dragged. reset() clears handler messages 0 and 1, stops scrolling and installs a
 * fresh adapter.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.os.Handler;

import renvolix.ExceptionLayoutAttrs;
import renvolix.GlobalLayoutDispatcher;
import renvolix.StringFormatUtils;
import kotlin.Unit;
import renvolix.ZeroArgFunction;

import java.lang.reflect.Field;

public final class PromotionVipView extends ViewGroup {

    public static final int ZERO = 0;
    public final RecyclerView recyclerView;//添加滚动的view
    public ZeroArgFunction<Unit> onFinishCallBack;
    public ZeroArgFunction<Unit> onOutTimeCallBack;
    /**
     * Window in milliseconds after startTime during which bound items still show their own
     * position number; attribute index 0 can override it.
     */
    public int intervalMillis = 3000;//滚动时间
    public final int multiplier = 3;
    /**
     * Guards the one-time resizing in onMeasure; setInit(false) re-arms it.
     */
    public boolean initialized;
    public long startTime;//开始时间
    public int totalCount = 9000;//总时长
    /**
     * Negative means items always show position numbers; zero or more is shown by every item bound
     * once the interval has elapsed.
     */
    public int currentNumber = -1;
    public final int textColor;
    public int fontStyle;
    public float textSize = 14f;

    /**
     * Bound to the main looper, so queued messages run on the UI thread; reset() removes what
     * values 0 and 1.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public PromotionVipView(Context context,
                            AttributeSet set) {
        super(context, set, ZERO);
        int it;
        recyclerView = new RecyclerView(getContext());
        ViewTreeObserver viewTreeObserver = recyclerView.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnGlobalLayoutListener(new GlobalLayoutDispatcher(this, 8));
        }
        try {
            RecyclerView recyclerView = this.recyclerView;
            Field declaredField;
            if (recyclerView != null) {
                // getDeclaredField only sees fields declared on the exact runtime class, which is
                // RecyclerView itself since the instance was created directly above; 4000 replaces
                // the maximum fling velocity in pixels per second.
                declaredField = recyclerView.getClass().getDeclaredField("mMaxFlingVelocity");
            } else {
                declaredField = null;
            }
            if (declaredField != null) {
                declaredField.setAccessible(true);
            }
            if (declaredField != null) {
                declaredField.set(this.recyclerView, 4000);
            }
        } catch (Exception exception) {
            // Keep the default fling velocity if the field cannot be changed
        }
        addView(recyclerView);
        RecyclerView recyclerView2 = recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        RecyclerView recyclerView3 = recyclerView;
        if (recyclerView3 != null) {
            recyclerView3.setAdapter(new PromotionAdapter());
        }
        TypedArray typedArray = context.obtainStyledAttributes(set, ExceptionLayoutAttrs.promotionVipView);
        PromotionVipView promotionView = this;
        it = intervalMillis;
        // Attribute indexes follow the styleable array: 0 interval, 1 colour, 2 text size, 3 font
        // style, 4 target number.
        promotionView.intervalMillis = typedArray.getInt(0, it);
        promotionView = this;
        // Derived from the final interval, so with the default 3000 it is 3 * 3000 = 9000, and an
        // XML interval of 2000 gives 6000.
        promotionView.totalCount = promotionView.multiplier * intervalMillis;
        this.currentNumber = typedArray.getInt(4, this.currentNumber);
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        // The attribute arrives in pixels and is divided back to sp for TextView.setTextSize; with
        // scaledDensity 3, 42px gives 14, and no attribute keeps 14.
        this.textSize = typedArray.getDimension(2, this.textSize * scaledDensity) / scaledDensity;
        this.textColor = typedArray.getColor(1, Color.BLACK);
        this.fontStyle = typedArray.getInt(3, this.fontStyle);
        typedArray.recycle();
    }

    @Override
    public final void onLayout(boolean changed,
                               int left,
                               int top,
                               int right,
                               int bottom) {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec,
                                int heightMeasureSpec) {
        ViewGroup recyclerView = this.recyclerView;
        View view = null;
        if (recyclerView != null) {
            view = recyclerView.getChildAt(0);
        }
        if (view != null) {
            int heightSize;
            // Runs only once, after the RecyclerView has at least one laid-out child; later passes
            // use the incoming specs unchanged.
            if (!this.initialized) {
                this.initialized = true;
                RecyclerView recyclerView1 = this.recyclerView;
                if (recyclerView1 != null && (view = recyclerView1.getChildAt(0)) != null) {
                    heightSize = view.getHeight();
                } else {
                    heightSize = MeasureSpec.getSize(heightMeasureSpec);
                }
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize,
                        MeasureSpec.getMode(heightMeasureSpec));
                int widthSize;
                RecyclerView recyclerView2 = this.recyclerView;
                if (recyclerView2 != null && (view = recyclerView2.getChildAt(0)) != null) {
                    widthSize = view.getWidth();
                } else {
                    widthSize = MeasureSpec.getSize(widthMeasureSpec);
                }
                // Keeps the caller's modes but uses twice the first child's width and exactly its
                // height; a 20x30 child gives specs of 40 and 30.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize * 2,
                        MeasureSpec.getMode(widthMeasureSpec));
            }
        }
        // The base implementation sets the measured size from these specs without measuring
        // children, and onLayout then stretches the RecyclerView to that size.
        super.onMeasure(widthMeasureSpec,
                heightMeasureSpec);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning true routes every touch to this view, so the RecyclerView never receives drag
        // or fling gestures from the user.
        return true;
    }

    /**
     * The new adapter drops all bound holders and rebinds from position 0, picking up the current
     * text size, style and colour.
     */
    public final void reset() {
        handler.removeMessages(0);
        handler.removeMessages(1);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.stopScroll();
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(new PromotionAdapter());
        }
    }

    public final ZeroArgFunction<Unit> getOnFinishCallBack() {
        return onFinishCallBack;
    }

    public final void setOnFinishCallBack(ZeroArgFunction<Unit> zeroArgFunction) {
        onFinishCallBack = zeroArgFunction;
    }

    public final void setInit(boolean initialized) {
        this.initialized = initialized;
    }

    public final ZeroArgFunction<Unit> getOnOutTimeCallBack() {
        return onOutTimeCallBack;
    }

    public final void setOnOutTimeCallBack(ZeroArgFunction<Unit> zeroArgFunction) {
        onOutTimeCallBack = zeroArgFunction;
    }

    public final class PromotionAdapter extends RecyclerView.Adapter {
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                                int i) {
            TextView textView = new TextView(getContext());
            textView.setTextSize(textSize);
            if (fontStyle == 1) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            textView.setIncludeFontPadding(false);
            textView.setTextColor(textColor);
            return new ItemView(textView);
        }

        @Override
        public final int getItemCount() {
            // An effectively endless list so scrolling never reaches an end; labels repeat every
            // 100 positions.
            return Integer.MAX_VALUE;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
                                           int i) {
            // Position 1234 gives 34, and position 7 gives 7, which goes through concatInt with a
            // space.
            int number = i % 100;
            // Position labels are shown while currentNumber is negative or elapsed time is within
            // intervalMillis; otherwise currentNumber is shown.
            String concat = (currentNumber < 0 || System.currentTimeMillis() - startTime <= intervalMillis)
                    ? (number <= 9 ? StringFormatUtils.concatInt(number, " ") : String.valueOf(number))
                    : String.valueOf(currentNumber);
            View view2 = ((ItemView) viewHolder).itemView;
            ((TextView) view2).setText(concat);
        }

        public final class ItemView extends RecyclerView.ViewHolder{

            public ItemView(View view) {
                super(view);
            }
        }
    }
}
