/*
 * Slides a CropVideoTrimmerView's fixed-length window as its thumbnail strip scrolls, acting only
 * while dragState.enabled is set. Each scroll step turns the strip's pixel offset into startTime,
 * pauses playback and redraws the start-side label. When scrolling settles, playback restarts from
 * that time and trimJob is cancelled. The index of the thumbnail under the start time then goes to
 * the view's handler as message 3 after 200 ms. All state lives in the trimmer view's public
 * fields.
 */
package com.garrilia.story.zennovik.crop.view;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.databinding.LayoutCropVideoTrimmerBinding;

import renvolix.CollectionUtils;
import renvolix.CoroutineScopes;
import renvolix.LogUtils;
import renvolix.StringUtils;
import renvolix.TextHelper;
import renvolix.ThumbnailFrame;

import java.util.ArrayList;

public final class CropVideoTrimmerView$mOnScrollListener$1 extends RecyclerView.OnScrollListener {
    public final CropVideoTrimmerView trimmerView;

    public CropVideoTrimmerView$mOnScrollListener$1(CropVideoTrimmerView cropVideoTrimmerView) {
        this.trimmerView = cropVideoTrimmerView;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        boolean debug = CropVideoTrimmerView.DEBUG;
        if (debug) {
            LogUtils.logInt(newState, "newState:", "crop_trimmer");
        }
        // 0 is RecyclerView.SCROLL_STATE_IDLE. Nothing happens unless dragState.enabled is
        // set.
        if (newState == 0 && this.trimmerView.dragState.enabled) {
            CropVideoTrimmerView cropVideoTrimmerView = this.trimmerView;
            // startVideo seeks to startTime, the value the last onScrolled call stored.
            cropVideoTrimmerView.startVideo();
            Handler handler = cropVideoTrimmerView.handler;
            CoroutineScopes.cancelScope(cropVideoTrimmerView.trimJob, null);
            RecyclerView.LayoutManager layoutManager = cropVideoTrimmerView.binding.recyclerView.getLayoutManager();
            // Used only for the debug log below.
            int position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            if (debug) {
                LogUtils.logInt(position, "handleScrollThumb position:", "crop_trimmer");
            }
            // last thumbnail starting at or before the scroll time; the last one when none starts after it
            ArrayList items = cropVideoTrimmerView.adapter.items;
            int size = items.size();
            int index = 0;
            int i = 0;
            while (true) {
                if (i >= size) {
                    index = Math.max(size - 1, 0);
                    break;
                }
                Object item = items.get(i);
                i++;
                int next = index + 1;
                // index starts at 0 and only grows, so it goes negative only by int overflow;
                // CollectionUtils is called to throw in that case.
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                // Each item's own width times the index, converted to milliseconds, is compared
                // with startTime. Width 100 px, millisPerPixel 10 and startTime 2500 test 0, 1000
                // and 2000, stop at index 3 with 3000, and step back to 2. An empty list yields 0.
                if (((ThumbnailFrame) item).width * index * cropVideoTrimmerView.millisPerPixel > cropVideoTrimmerView.startTime) {
                    index--;
                    break;
                }
                index = next;
            }
            if (debug) {
                LogUtils.logInt(index, "handleScrollThumb updateIndex:", "crop_trimmer");
            }
            // Only the latest index stays queued: a pending message 3 from an earlier stop is
            // dropped before the new one is sent with the index in arg1.
            handler.removeMessages(3);
            Message updateMsg = handler.obtainMessage(3);
            updateMsg.arg1 = index;
            handler.sendMessageDelayed(updateMsg, 200L);
            // false clears the start-side label rect, which is the end label in right-to-left
            // layouts.
            CropVideoTrimmerView.updateRangeViews(cropVideoTrimmerView, false);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        CropVideoTrimmerView cropVideoTrimmerView = this.trimmerView;
        LayoutCropVideoTrimmerBinding binding = cropVideoTrimmerView.binding;
        // Only scrolls made while dragState.enabled is set move the window. Other scrolls
        // leave the times unchanged.
        if (cropVideoTrimmerView.dragState.enabled) {
            // Clears the progress bar while the window moves.
            binding.rangeView.progressRect.set(0.0f, 0.0f, 0.0f, 0.0f);
            boolean debug = CropVideoTrimmerView.DEBUG;
            RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            int position = llm.findFirstVisibleItemPosition();
            View v = llm.findViewByPosition(position);
            int scrollX;
            // Scroll offset in pixels, counting every item as the first visible item's width.
            // Left-to-right example: width 100, position 3, left -40 and startPadding 180 give 180
            // + 300 + 40 = 520.
            if (v != null) {
                int adapterItem_width = v.getWidth();
                if (cropVideoTrimmerView.isRtl()) {
                    scrollX = v.getRight() + (adapterItem_width * position) - cropVideoTrimmerView.startPadding;
                } else {
                    scrollX = cropVideoTrimmerView.startPadding + ((adapterItem_width * position) - v.getLeft());
                }
                if (debug) {
                    LogUtils.logIntPair(v.getLeft(), "calculateScrollPx it.left:", v.getRight(), ",it.right:", "crop_trimmer");
                }
            } else {
                // With no laid-out item the offset counts as 0, so the window starts at 0 ms.
                scrollX = 0;
            }
            if (debug) {
                LogUtils.logInt(scrollX, "calculateScrollPx resultScrollPx:", "crop_trimmer");
            }
            if (debug) {
                LogUtils.logInt(scrollX, "scrollX:", "crop_trimmer");
            }
            cropVideoTrimmerView.pauseVideo();
            // Truncates to whole milliseconds: 520 px at 12.5 ms per pixel gives 6500.
            long scrollTime = cropVideoTrimmerView.startTime = (long) (cropVideoTrimmerView.millisPerPixel * scrollX);
            if (debug) {
                LogUtils.logLong(scrollTime, "----scrollTime:", "crop_trimmer");
                TrimmerAdapter trimmerAdapter = cropVideoTrimmerView.adapter;
                ArrayList items = trimmerAdapter.items;
                // Debug-only estimate of the strip's total time from the adapter's frame sizes.
                TextHelper.logFloat((items.size() <= 0 ? 1 : (items.size() - 1) * trimmerAdapter.frameWidth + trimmerAdapter.frameHeight) * cropVideoTrimmerView.millisPerPixel,
                        "----scrollTime totalTime:", "crop_trimmer");
            }
            long startTime = cropVideoTrimmerView.startTime;
            cropVideoTrimmerView.startTimeMillis = startTime;
            long centerTime = cropVideoTrimmerView.centerTimeMillis;
            // The window length stays centerTimeMillis, so only its position changes as the strip
            // scrolls.
            long endTime = cropVideoTrimmerView.endTimeMillis = startTime + centerTime;
            if (debug) {
                Log.d("crop_trimmer",
                        StringUtils.builderOf(startTime, "scrollTime ---startTimeMillis:", ",----endTimeMillis:").append(endTime)
                                .append(",centerTotalTimeMillis:").append(centerTime).toString());
            }
            // true redraws the start-side label from the new startTimeMillis.
            CropVideoTrimmerView.updateRangeViews(cropVideoTrimmerView, true);
        }
    }
}
