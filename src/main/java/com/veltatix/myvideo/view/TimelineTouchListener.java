/*
 * Touch handling for the editor timeline's clip strip, writing its state straight into
 * MYEditorTimeLine fields. On down it records the touch start and rejects touches left of the
 * track or beyond the timeline. It then arms the long-press runnable and notifies the activity. On
 * move during a drag, horizontal travel becomes a target slot, and the strip is reordered one
 * adjacent step at a time through the item touch adapter; travel beyond 10 px cancels the pending
 * long press. On up it marks the timeline and posts message -1000 with the view to the handler.
 */
package com.veltatix.myvideo.view;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.veltatix.base.view.dragview.CustomItemTouchHandler;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.myvideo.activity.DraftEditActivity;

import renvolix.AppLogger;
import renvolix.TimelineTouchCallback;

/**
 * 时间线事件触摸监听
 */
public final class TimelineTouchListener implements View.OnTouchListener {
    public final MYEditorTimeLine timeLine;
    /**
     * Handler bound to the looper of the thread that builds this listener; message -1000 is posted
     * on up and removed on down and move.
     */
    public final Handler handler;


    public TimelineTouchListener(MYEditorTimeLine timeLine) {
        this.timeLine = timeLine;
        handler = new Handler();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        MYEditorTimeLine timeLine = this.timeLine;
        Handler handler = this.handler;
        if (action == MotionEvent.ACTION_DOWN) {
            timeLine.downRawX = event.getRawX(); // 按下时的绝对位置
            timeLine.downX = event.getX(); // 按下时的相对位置
            int[] location = new int[2];
            timeLine.trackView.getLocationInWindow(location);
            // Offset of the touch from the track's left edge in window coordinates; a negative
            // value means the touch began left of the track.
            timeLine.touchOffsetX = (int) (timeLine.downRawX - location[0]);
            if (timeLine.touchOffsetX < 0) {
                AppLogger.log("SequenceView点击超出");
                return false;
            }
            if (timeLine.isOutOfTimeline(timeLine.touchOffsetX)) {
                AppLogger.log("SequenceView点击超出: 超出时间线位置!");
                return false;
            }
            // The long press fires after the system timeout unless a move cancels it first.
            timeLine.postDelayed(timeLine.longPressRunnable, ViewConfiguration.getLongPressTimeout());
            timeLine.sequenceView.setScrollEnabled(true);

            // Drops any message -1000 still waiting from the last up, so it does not run during a
            // new gesture.
            handler.removeMessages(-1000);

            if (null != timeLine.touchListener) {
                MYEditorTimeLine.OnTimelineTouchListener listener = timeLine.touchListener;
                DraftEditActivity activity = ((TimelineTouchCallback) listener).activity;
                // The touch listener must be a TimelineTouchCallback; its activity gets edit state
                // 11 and switches its bottom menu to 0.
                activity.editState = 11;
                activity.bottomMenu.switchMenu(0);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (timeLine.isDragging) {
                // 交换位置的移动
                float rawX = event.getRawX() - timeLine.downRawX;
                // Each half thumbnail of travel moves one slot; for example, 150 px to the right
                // with 100 px thumbnails from slot 2 gives slot 5.
                timeLine.dragTargetPosition = timeLine.dragStartPosition + (int) (rawX / timeLine.thumbnailWidth * 2.0F);
                // Clamped to the range from 1 to the last index, which keeps the spacer at 0 out
                // of reach when there is at least one thumbnail.
                if (timeLine.dragTargetPosition > timeLine.itemTouchAdapter.items.size() - 1) {
                    timeLine.dragTargetPosition = timeLine.itemTouchAdapter.items.size() - 1;
                } else if (timeLine.dragTargetPosition < 1) {
                    timeLine.dragTargetPosition = 1;
                }
                if (timeLine.dragCurrentPosition != timeLine.dragTargetPosition) {
                    // With a title theme, slot 1 is skipped as well.
                    if (TimelineData.getInstance().isAddTitleTheme() && timeLine.dragTargetPosition == 1) {
                        timeLine.dragTargetPosition = 2;
                    }
                    CustomItemTouchHandler touchHandler = timeLine.itemTouchHandler;
                    int from = timeLine.dragCurrentPosition;
                    int to = timeLine.dragTargetPosition;
                    CustomItemTouchHandler.ItemTouchAdapterImpl adapter = touchHandler.adapter;
                    // lastTargetPosition stops repeated moves toward the same target across
                    // successive move events.
                    if (from != to && touchHandler.lastTargetPosition != to) {
                        touchHandler.lastTargetPosition = to;
                        // Both ends must be thumbnail positions; otherwise nothing moves, but
                        // dragCurrentPosition is still updated below.
                        if (from >= 1 && from <= adapter.getItemCount() - 1 && to >= 1 && to <= adapter.getItemCount() - 1) {
                            // 逐个相邻交换，直到移动到目标位置
                            if (from < to) {
                                for (int i = from; i < to; i++) {
                                    adapter.onItemMove(i, i + 1);
                                }
                            } else {
                                for (int i = from; i > to; i--) {
                                    adapter.onItemMove(i, i - 1);
                                }
                            }
                            // One notifyItemMoved covers the whole walk, since the net effect of
                            // the swaps is moving one item from from to to.
                            adapter.notifyItemMoved(from, to);
                        }
                    }
                    timeLine.dragCurrentPosition = timeLine.dragTargetPosition;
                }
            }
            // Travel is measured from the down point in view coordinates, and more than 10 px
            // cancels the pending long press.
            float dp = event.getX() - timeLine.downX;
            if (Math.abs(dp) > 10) {
                // 移动超出了10个像素
                timeLine.removeCallbacks(timeLine.longPressRunnable);
            }
            handler.removeMessages(-1000);
        } else if (action == MotionEvent.ACTION_UP) {
            timeLine.setActionUp(true);
            // A zero delay still defers the -1000 work to a later pass of the message loop.
            handler.sendMessageDelayed(handler.obtainMessage(-1000, v), 0L);
        }

        // Returning false leaves every event to the view's own handling.
        return false;
    }
}
