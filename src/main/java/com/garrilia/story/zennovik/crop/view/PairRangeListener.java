/*
 * Turns handle positions dragged on a RangePairView into label text, reading bounds and limits
 * from the owning CropVideoTrimmerPairView. onChangeTime snaps one range onto 0 and
 * view.centerTimeMillis. It keeps the range's length between view.minTimeMillis and a cap read
 * from view.startTimeMillis, writes that length as a seconds label and returns it.
 * onPairChangeTime snaps two ranges independently and writes a formatted length for each into the
 * left and right label fields. Neither method assigns the clamped times back to the view's time
 * fields.
 */
package com.garrilia.story.zennovik.crop.view;

import android.util.Log;

import renvolix.LogUtils;
import renvolix.MediaUtils2;
import renvolix.StringUtils;

import java.util.Arrays;

public final class PairRangeListener implements RangePairView.RangeDragEndListener {
    /**
     * Owning trimmer view; its limits and the range view are read at each call, so changes to
     * those fields take effect on the next drag update.
     */
    public final CropVideoTrimmerPairView pairView;

    public PairRangeListener(CropVideoTrimmerPairView trimmerView) {
        this.pairView = trimmerView;
    }

    public final long onChangeTime(long tempStartTime, long tempEndTime, boolean isLeftTime) {
        final CropVideoTrimmerPairView view = this.pairView;
        long rangeDurationLimit = view.rangeDurationLimit;
        if (CropVideoTrimmerPairView.DEBUG) {
            LogUtils.debugAppend(tempEndTime, "crop_trimmer", StringUtils.builderOf(tempStartTime, "onChangeTimeIng startMillis:", ",endMillis:"));
        }
        if (CropVideoTrimmerPairView.DEBUG) {
            Log.d("crop_trimmer", StringUtils.builderOf(tempStartTime, "onChangeTimeIng tempStartTime:", ",tempEndTime:").append(tempEndTime).append(",centerTotalTime:").append(view.centerTimeMillis).toString());
        }
        // Snap values that are close to the bounds onto the bounds
        if (tempStartTime < 0L || Math.abs(0L - tempStartTime) < rangeDurationLimit) {
            tempStartTime = 0L;
        }
        // With rangeDurationLimit 100, a start of 80 or -20 becomes 0 and a start of 150 is kept;
        // the end snaps the same way onto view.centerTimeMillis, which is the upper bound here.
        if (view.centerTimeMillis < tempEndTime || Math.abs(view.centerTimeMillis - tempEndTime) < rangeDurationLimit) {
            tempEndTime = view.centerTimeMillis;
        }
        // This is the length after snapping, and both the max and the min checks below compare it,
        // not a length already changed by the other check.
        long centerTime = tempEndTime - tempStartTime;
        long maxDuration = view.startTimeMillis;
        long nextEndTime;
        long nextStartTime;

        // Left handle: the end stays and the start moves. With end 10000, start 1000 and cap 5000,
        // the length 9000 is too long, so start becomes 5000.
        if (isLeftTime) {
            nextStartTime = tempStartTime;
            nextEndTime = tempEndTime;
            if (centerTime > maxDuration) {
                nextStartTime = tempEndTime - maxDuration;
                if (nextStartTime < 0L) {
                    nextStartTime = 0L;
                    nextEndTime = maxDuration;
                }
                if (CropVideoTrimmerPairView.DEBUG) {
                    Log.d("crop_trimmer", "onChangeTimeIng isLeftHandle centerTimeMillis > MAX_TIME");
                }
            }
            long minTimeMillis = view.minTimeMillis;
            if (centerTime < minTimeMillis) {
                // If the range is too short, the start is placed minTimeMillis before the end, or
                // the window becomes [0, minTimeMillis] when that would fall below 0. For example,
                // start 0, end 600 and min 1000 give [0, 1000].
                nextStartTime = nextEndTime - minTimeMillis;
                if (nextStartTime < 0L) {
                    nextStartTime = 0L;
                    nextEndTime = minTimeMillis;
                }
                if (CropVideoTrimmerPairView.DEBUG) {
                    Log.d("crop_trimmer", "onChangeTimeIng isLeftHandle centerTimeMillis < MIN_TIME_MILLIS");
                }
            }
        } else {
            // Right handle: the start stays and the end moves, and if start + cap passes the upper
            // bound the window is shifted back to end on that bound.
            if (centerTime > maxDuration) {
                nextEndTime = tempStartTime + maxDuration;
                if (nextEndTime > view.centerTimeMillis) {
                    nextStartTime = view.centerTimeMillis - maxDuration;
                    nextEndTime = view.centerTimeMillis;
                } else {
                    nextStartTime = tempStartTime;
                }
                if (CropVideoTrimmerPairView.DEBUG) {
                    Log.d("crop_trimmer", "onChangeTimeIng isRightHandle centerTimeMillis > MAX_TIME");
                }
            } else {
                nextStartTime = tempStartTime;
                nextEndTime = tempEndTime;
            }

            long minTimeMillis = view.minTimeMillis;
            if (centerTime < minTimeMillis) {
                // For example, with start 9500, min 1000 and centerTimeMillis 10000, the end would
                // be 10500, so the window becomes [9000, 10000].
                nextEndTime = nextStartTime + minTimeMillis;
                if (nextEndTime > view.centerTimeMillis) {
                    nextStartTime = view.centerTimeMillis - minTimeMillis;
                    nextEndTime = view.centerTimeMillis;
                }
                if (CropVideoTrimmerPairView.DEBUG) {
                    Log.d("crop_trimmer", "onChangeTimeIng isRightHandle centerTimeMillis < MIN_TIME_MILLIS");
                }
            }
        }
        long totalTime = nextEndTime - nextStartTime;
        RangePairView rv = view.binding.rangePairView;
        float time = (float) totalTime / 1000.0F;
        String text = String.valueOf(time);

        // Label with one decimal place, e.g. "2.5s"
        String c;
        try {
            // The text is cut two characters after the decimal point, which truncates rather than
            // rounds. So 2590 ms gives "2.5s", while "3.0" is no longer than the cut and stays
            // "3.0s".
            int index = StringUtils.indexOf(text, ".", 0, false, 6);
            int length = text.length();
            int end = index + 2;
            if (length > end) {
                text = text.substring(0, end);
            }
            c = text.concat("s");
        } catch (Exception e) {
            // If the cut throws, "%.1f" is used instead; it rounds, and its decimal separator
            // follows the default locale.
            Object[] arg = {time};
            String text1 = String.format("%.1f", Arrays.copyOf(arg, arg.length));
            c = text1.concat("s");
        }

        rv.setSingleLabelText(c);

        if (CropVideoTrimmerPairView.DEBUG) {
            Log.d("crop_trimmer", StringUtils.builderOf(nextStartTime, "onChangeTimeIng tempStartTime:", ",tempEndTime:").append(nextEndTime).append(",centerTime:").append(totalTime).toString());
        }
        return totalTime;
    }

    public final void onPairChangeTime(long startMillis1, long endMillis1, long startMillis2, long endMillis2) {
        final CropVideoTrimmerPairView view = this.pairView;
        long rangeDurationLimit = view.rangeDurationLimit;
        long nextStartTime1;
        long nextEndTime1;
        long nextStartTime2;
        long nextEndTime2;

        if (CropVideoTrimmerPairView.DEBUG) {
            Log.d("crop_trimmer", StringUtils.builderOf(startMillis1, "onPairChangeTimeIng startMillis1:", ",endMillis1:").append(endMillis1).toString());
            Log.d("crop_trimmer", "onPairChangeTimeIng startMillis2:" + startMillis2 + ",endMillis2:" + endMillis2);
        }
        // Only bound snapping is applied to each pair here; no min or max length is enforced,
        // unlike onChangeTime.
        if (startMillis1 < 0L || Math.abs(0L - startMillis1) < rangeDurationLimit) {
            nextStartTime1 = 0L;
        } else {
            nextStartTime1 = startMillis1;
        }
        if (view.centerTimeMillis < endMillis1 || Math.abs(view.centerTimeMillis - endMillis1) < rangeDurationLimit) {
            nextEndTime1 = view.centerTimeMillis;
        } else {
            nextEndTime1 = endMillis1;
        }

        if (startMillis2 < 0L || Math.abs(0L - startMillis2) < rangeDurationLimit) {
            nextStartTime2 = 0L;
        } else {
            nextStartTime2 = startMillis2;
        }
        if (view.centerTimeMillis < endMillis2 || Math.abs(view.centerTimeMillis - endMillis2) < rangeDurationLimit) {
            nextEndTime2 = view.centerTimeMillis;
        } else {
            nextEndTime2 = endMillis2;
        }

        RangePairView rv = view.binding.rangePairView;
        // Lengths go to MediaUtils2.formatSeconds in milliseconds, and the results are assigned
        // directly to the label fields.
        String c1 = MediaUtils2.formatSeconds(nextEndTime1 - nextStartTime1);
        String c2 = MediaUtils2.formatSeconds(nextEndTime2 - nextStartTime2);
        rv.leftLabelText = c1;
        rv.rightLabelText = c2;
    }
}
