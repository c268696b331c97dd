/*
 * Applies drag updates from a single-range RangeView to a CropVideoTrimmerView whose range runs
 * from 0 to view.videoDuration. While a handle moves, clampTime snaps the range to those bounds
 * and keeps its length within minTimeMillis and maxDuration. It then updates the dragged handle's
 * label and the duration text, and returns the length. When the drag ends, onRangeDragEnd repeats
 * the clamping directly on view.startTimeMillis and view.endTimeMillis. It then commits them,
 * calls startVideo, resets the range view and notifies the trimmer listener. onRangeDragStart
 * pauses the video, so a drag runs between a pause and a startVideo call.
 */
package com.garrilia.story.zennovik.crop.view;

import android.util.Log;

import com.garrilia.story.android.databinding.LayoutCropVideoTrimmerBinding;

import renvolix.LogUtils;
import renvolix.StringUtils;

public final class RangeListener implements RangeView.RangeDragEndListener {
    /**
     * Owning trimmer view; its fields are read on every call and written back only in
     * onRangeDragEnd.
     */
    public final CropVideoTrimmerView view;

    public RangeListener(CropVideoTrimmerView trimmerView) {
        this.view = trimmerView;
    }

    /**
     * Live clamp during a drag. It works on local copies of the times and assigns none of the
     * view's time fields, so the committed range stays as it was until onRangeDragEnd.
     */
    @Override
    public final long clampTime(long tempStartTime, long tempEndTime, boolean isLeftTime) {
        final CropVideoTrimmerView view = this.view;
        final LayoutCropVideoTrimmerBinding binding = view.binding;
        long rangeDurationLimit = view.rangeDurationLimit;
        if (CropVideoTrimmerView.DEBUG) {
            LogUtils.debugAppend(tempEndTime, "crop_trimmer", StringUtils.builderOf(tempStartTime, "onChangeTimeIng startMillis:", ",endMillis:"));
        }
        if (CropVideoTrimmerView.DEBUG) {
            Log.d("crop_trimmer", StringUtils.builderOf(tempStartTime, "onChangeTimeIng tempStartTime:", ",tempEndTime:").append(tempEndTime).append(",centerTotalTime:").append(view.centerTimeMillis).toString());
        }
        // Snap values that are close to the bounds onto the bounds
        if (tempStartTime < 0L || Math.abs(0L - tempStartTime) < rangeDurationLimit) {
            tempStartTime = 0L;
        }
        // For example, with rangeDurationLimit 100 and videoDuration 30000, an end of 29950 or
        // 30400 becomes 30000, and a start of 60 becomes 0.
        if (view.videoDuration < tempEndTime || Math.abs(view.videoDuration - tempEndTime) < rangeDurationLimit) {
            tempEndTime = view.videoDuration;
        }
        // This length is taken once after snapping; the max and the min check both compare it.
        long centerTimeMillis = tempEndTime - tempStartTime;
        long maxDuration = view.maxDuration;
        // Left handle: the end stays and the start moves. For example, end 20000, start 2000 and
        // maxDuration 15000 give start 5000, and if end - maxDuration is negative the window
        // becomes [0, maxDuration].
        if (isLeftTime) {
            if (centerTimeMillis > maxDuration) {
                tempStartTime = tempEndTime - maxDuration;
                if (tempStartTime < 0L) {
                    tempEndTime = maxDuration;
                    tempStartTime = 0L;
                }
                if (CropVideoTrimmerView.DEBUG) {
                    Log.d("crop_trimmer", "onChangeTimeIng isLeftHandle centerTimeMillis > MAX_TIME");
                }
            }
            long minDuration = view.minTimeMillis;
            // If the range is too short, the start is placed minTimeMillis before the end, falling
            // back to [0, minTimeMillis] when that is negative.
            if (centerTimeMillis < minDuration) {
                tempStartTime = tempEndTime - minDuration;
                if (tempStartTime < 0L) {
                    tempStartTime = 0L;
                    tempEndTime = minDuration;
                }
                if (CropVideoTrimmerView.DEBUG) {
                    Log.d("crop_trimmer", "onChangeTimeIng isLeftHandle centerTimeMillis < MIN_TIME_MILLIS");
                }
            }
            // In RTL the timeline is mirrored, so the left handle's time goes to the end label;
            // the right-handle branch swaps them the same way.
            if (view.isRtl()) {
                binding.rangeView.updateEndTimeLabel(tempStartTime);
            } else {
                binding.rangeView.updateStartTimeLabel(tempStartTime);
            }
        } else {
            if (centerTimeMillis > maxDuration) {
                long nextEndTime = tempStartTime + maxDuration;
                long trimmedDuration = view.videoDuration;
                // Both lines test nextEndTime, so their order does not matter. For example,
                // videoDuration 30000, maxDuration 15000 and start 20000 give nextEndTime 35000,
                // so the window becomes [15000, 30000].
                tempStartTime = nextEndTime > trimmedDuration ? trimmedDuration - maxDuration : tempStartTime;
                tempEndTime = nextEndTime > trimmedDuration ? trimmedDuration : nextEndTime;
                if (CropVideoTrimmerView.DEBUG) {
                    Log.d("crop_trimmer", "onChangeTimeIng isRightHandle centerTimeMillis > MAX_TIME");
                }
            }
            long minDuration = view.minTimeMillis;
            if (centerTimeMillis < minDuration) {
                // For example, start 29500, minTimeMillis 1000 and videoDuration 30000 give end
                // 30500, so the window moves to [29000, 30000].
                tempEndTime = tempStartTime + minDuration;
                if (tempEndTime > view.videoDuration) {
                    tempStartTime = view.videoDuration - minDuration;
                    tempEndTime = view.videoDuration;
                }
                if (CropVideoTrimmerView.DEBUG) {
                    Log.d("crop_trimmer", "onChangeTimeIng isRightHandle centerTimeMillis < MIN_TIME_MILLIS");
                }
            }
            if (view.isRtl()) {
                binding.rangeView.updateStartTimeLabel(tempEndTime);
            } else {
                binding.rangeView.updateEndTimeLabel(tempEndTime);
            }
        }
        long centerTime = tempEndTime - tempStartTime;
        // The duration text is refreshed from the clamped start and end before the length is
        // returned.
        view.formatDuration(tempStartTime, tempEndTime);
        if (CropVideoTrimmerView.DEBUG) {
            Log.d("crop_trimmer", StringUtils.builderOf(tempStartTime, "onChangeTimeIng tempStartTime:", ",tempEndTime:").append(tempEndTime).append(",centerTime:").append(centerTime).toString());
        }
        return centerTime;
    }

    /**
     * Commits a finished drag. The clamped range is written into view.startTimeMillis and
     * view.endTimeMillis, then passed on in order to playback, the range view and the listener.
     */
    @Override
    public final void onRangeDragEnd(long startMillis, long endMillis, boolean isLeftTime) {
        final CropVideoTrimmerView view = this.view;
        long rangeDurationLimit = view.rangeDurationLimit;
        final LayoutCropVideoTrimmerBinding binding = view.binding;
        if (CropVideoTrimmerView.DEBUG) {
            LogUtils.debugAppend(endMillis, "crop_trimmer", StringUtils.builderOf(startMillis, "onChangeTimeEnd startMillis:", ",endMillis:"));
        }
        // The raw times are stored first, because the snapping and clamping below work on these
        // view fields in place.
        view.startTimeMillis = startMillis;
        view.endTimeMillis = endMillis;
        if (startMillis < 0L || Math.abs(0L - startMillis) < rangeDurationLimit) {
            view.startTimeMillis = 0L;
        }
        if (view.videoDuration < view.endTimeMillis || Math.abs(view.videoDuration - view.endTimeMillis) < rangeDurationLimit) {
            view.endTimeMillis = view.videoDuration;
        }
        // Taken once after snapping; the max and min checks below compare this value even after
        // the next step has moved the end.
        long centerTimeMillis = view.endTimeMillis - view.startTimeMillis;
        if (centerTimeMillis > view.maxDuration) {
            if (CropVideoTrimmerView.DEBUG) {
                Log.d("crop_trimmer", "onChangeTimeEnd centerTimeMillis > MAX_TIME");
            }
            // The end is cut to start + max here for the right handle only. For the left handle,
            // start is recomputed from the kept end below, matching the preview.
            view.endTimeMillis = isLeftTime ? view.endTimeMillis : view.startTimeMillis + view.maxDuration;
        }
        long maxDuration = view.maxDuration;

        if (isLeftTime) {
            if (centerTimeMillis > maxDuration) {
                // This is clampTime's left-handle rule applied to the view fields: the start is
                // put maxDuration before the end, or the window becomes [0, maxDuration] if that
                // is negative.
                view.startTimeMillis = view.endTimeMillis - maxDuration;
                if (view.startTimeMillis < 0L) {
                    view.startTimeMillis = 0L;
                    view.endTimeMillis = maxDuration;
                }
                if (CropVideoTrimmerView.DEBUG) {
                    Log.d("crop_trimmer", "onChangeTimeEnd isLeftHandle centerTimeMillis > MAX_TIME");
                }
            }
            long minDuration = view.minTimeMillis;
            if (centerTimeMillis < minDuration) {
                view.startTimeMillis = view.endTimeMillis - minDuration;
                if (view.startTimeMillis < 0L) {
                    view.startTimeMillis = 0L;
                    view.endTimeMillis = minDuration;
                }
                if (CropVideoTrimmerView.DEBUG) {
                    Log.d("crop_trimmer", "onChangeTimeEnd isLeftHandle centerTimeMillis < MIN_TIME_MILLIS");
                }
            }
            if (CropVideoTrimmerView.DEBUG) {
                LogUtils.debugValue(view.startTimeMillis, "onChangeTimeEnd isLeftHandle startTimeMillis:", "crop_trimmer");
            }
            if (view.isRtl()) {
                binding.rangeView.updateEndTimeLabel(view.startTimeMillis);
            } else {
                binding.rangeView.updateStartTimeLabel(view.startTimeMillis);
            }
        } else {
            if (centerTimeMillis > maxDuration) {
                // The end is set to start + maxDuration again, and if that passes videoDuration
                // the window is shifted to end on videoDuration, as in clampTime.
                long nextEndTime = view.endTimeMillis = view.startTimeMillis + maxDuration;
                long trimmedDuration = view.videoDuration;
                if (nextEndTime > trimmedDuration) {
                    view.endTimeMillis = trimmedDuration;
                    view.startTimeMillis = trimmedDuration - maxDuration;
                }
                if (CropVideoTrimmerView.DEBUG) {
                    Log.d("crop_trimmer", "onChangeTimeEnd isRightHandle centerTimeMillis > MAX_TIME");
                }
            }
            long minDuration = view.minTimeMillis;
            if (centerTimeMillis < minDuration) {
                // The chained assignment writes the view field and keeps a local copy for the
                // bound check.
                long nextEndTime = view.endTimeMillis = view.startTimeMillis + minDuration;
                long trimmedDuration = view.videoDuration;
                if (nextEndTime > trimmedDuration) {
                    view.endTimeMillis = trimmedDuration;
                    view.startTimeMillis = trimmedDuration - minDuration;
                }
                if (CropVideoTrimmerView.DEBUG) {
                    Log.d("crop_trimmer", "onChangeTimeEnd isRightHandle centerTimeMillis < MIN_TIME_MILLIS");
                }
            }
            if (CropVideoTrimmerView.DEBUG) {
                LogUtils.debugValue(view.endTimeMillis, "onChangeTimeEnd isRightHandle endTimeMillis:", "crop_trimmer");
            }
            if (view.isRtl()) {
                binding.rangeView.updateStartTimeLabel(view.endTimeMillis);
            } else {
                binding.rangeView.updateEndTimeLabel(view.endTimeMillis);
            }
        }
        long endTime = view.endTimeMillis;
        long startTime = view.startTimeMillis;
        long duration = endTime - startTime;
        // The committed start and length are stored before startVideo and setRangeTimes run.
        view.startTime = startTime;
        view.centerTimeMillis = duration;
        view.startVideo();
        // The range view gets the committed times, so its handles show what was stored even if the
        // drag ended outside the limits.
        binding.rangeView.setRangeTimes(view.startTimeMillis, view.endTimeMillis);
        if (CropVideoTrimmerView.DEBUG) {
            Log.d("crop_trimmer", StringUtils.builderOf(view.startTimeMillis, "onChangeTimeEnd ---startTimeMillis:", ",---endTimeMillis:").append(view.endTimeMillis).toString());
            LogUtils.debugAppend(duration, "crop_trimmer", new StringBuilder("onChangeTimeEnd ---centerTimeMillis:"));
        }
        CropVideoTrimmerView.OnTrimmerListener listener = view.trimmerListener;
        // The listener is optional; when set, it is told the committed range after playback and
        // the range view are updated.
        if (listener != null) {
            listener.onRangeChanged(view.startTimeMillis, view.endTimeMillis);
        }
    }

    /**
     * Playback is paused while a handle is held; onRangeDragEnd calls startVideo once the drag is
     * committed.
     */
    @Override
    public final void onRangeDragStart() {
        this.view.pauseVideo();
    }
}
