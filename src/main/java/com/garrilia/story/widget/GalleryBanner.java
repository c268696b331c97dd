/*
 * Wraps a full-size ViewPager2 and holds back a delayed auto-scroll task while the user touches
 * it. onInterceptTouchEvent cancels the pending task on touch down and reposts it 4 seconds after
 * release. The autoScrollPending flag lets onAttachedToWindow repost the task after a detach
 * removed it. During a drag on a horizontal pager, the banner decides whether to claim the gesture
 * or hand it to the parent.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilia.story.base.adapter.BaseAdapter;

import renvolix.GalleryBannerPageListener;
import renvolix.TaskRunnable4;
import renvolix.TouchListener;

public class GalleryBanner extends FrameLayout {
    public final ViewPager2 viewPager;
    public ViewPager2.OnPageChangeCallback pageChangeListener;
    public boolean autoScrollEnabled = true;
    public final TaskRunnable4 autoScrollRunnable;
    public boolean paused = false;
    public float downX;
    public float downY;
    private boolean autoScrollPending = false;

    @NonNull
    public ViewPager2 getViewPager2() {
        return viewPager;
    }


    public int getCurrentPosition() {
        return viewPager.getCurrentItem();
    }

    public RecyclerView.Adapter getAdapter() {
        return viewPager.getAdapter();
    }

    /**
     * Each call registers a new page listener, so calling setAdapter again adds another callback
     * rather than replacing the old one. The offscreen limit is twice the item count, with 10 used
     * when the list is empty: 3 items give 6, and none give 20.
     */
    public void setAdapter(@NonNull BaseAdapter adapter) {
        viewPager.setAdapter(adapter);
        GalleryBannerPageListener listener = new GalleryBannerPageListener(this, adapter);
        viewPager.registerOnPageChangeCallback(
                listener
        );
        // The touch listener is set on the pager's first child rather than on the pager itself.
        viewPager.getChildAt(0).setOnTouchListener(new TouchListener(this, 0));

        int itemCount = adapter.items.size();
        if (itemCount <= 0) {
            itemCount = 10;
        }
        viewPager.setOffscreenPageLimit(itemCount * 2);
    }

    public void setPageTransformer(@NonNull ViewPager2.PageTransformer transformer) {
        viewPager.setPageTransformer(transformer);
    }

    @Override
    public final boolean onInterceptTouchEvent(@NonNull MotionEvent event) {
        int action=event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Any pending auto-scroll is dropped while a finger is down.
                getHandler().removeCallbacks(autoScrollRunnable);
                autoScrollPending = false;
                downX = event.getX();
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(false);
                autoScrollEnabled = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // autoScrollEnabled also serves as a per-gesture flag. Once a vertical move is
                // seen it stays false until the next down or release, and later moves skip the
                // direction checks.
                if (!autoScrollEnabled) {
                    break;
                }
                float moveX = event.getX();
                float moveY = event.getY();
                float deltaX = Math.abs(moveX - downX);
                float deltaY = Math.abs(moveY - downY);
                if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
                    // A mostly horizontal move stops the parent from intercepting, and a mostly
                    // vertical one hands the gesture back to the parent. Equal deltas, and pagers
                    // with vertical orientation, change nothing.
                    if (deltaX > deltaY + 0) {
                        getParent().requestDisallowInterceptTouchEvent(deltaX > 0);
                    } else if (deltaY > deltaX + 0) {
                        autoScrollEnabled = false;
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                autoScrollEnabled = true;
                getParent().requestDisallowInterceptTouchEvent(false);
                // Reposted through the handler 4000 ms after release. The pending flag lets
                // onAttachedToWindow repost it after onDetachedFromWindow removed it.
                getHandler().postDelayed(autoScrollRunnable, 4000);
                autoScrollPending = true;
                break;

        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrollPending) {
            postDelayed(autoScrollRunnable, 4000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoScrollRunnable);
        super.onDetachedFromWindow();
    }

    public GalleryBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        this.autoScrollRunnable = new TaskRunnable4(this, 23);
        viewPager = new ViewPager2(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        );
        viewPager.setLayoutParams(params);
        // Copies the configuration's RTL direction onto the pager so that pages run right to left.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            viewPager.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        addView(viewPager);
    }
}
