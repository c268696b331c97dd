/*
 * Handles drags on a trim handle: mode 0 moves the left edge, and any other mode moves the right
 * edge. On ACTION_DOWN it records the starting geometry. On ACTION_MOVE it snaps the edge to the
 * playhead or to a nearby clip edge, clamps the time change, writes the new trim values into the
 * item and resizes the view. On ACTION_UP it ends the drag. State shared across events (last raw
 * X, snap flags, snap index, start values) lives on the TrimView, so events must arrive in down,
 * move, up order.
 */
package renvolix;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsStreamingContext;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.myvideo.activity.DraftEditActivity;

/**
 * Touch listener for the left (mode 0) and right trim handles of a {@link TrimView}.
 */
public final class TrimTouchListener implements View.OnTouchListener {
    public final int mode;
    public final TrimView view;

    public TrimTouchListener(TrimView trimView, int lifecyclePhase) {
        this.mode = lifecyclePhase;
        this.view = trimView;
    }

    @Override
    public final boolean onTouch(View touchedView, MotionEvent ev) {
        TrimView trimView = this.view;
        
        // The default branch is listed first, but mode 0 still matches case 0; every other mode
        // uses the right-handle code.
        switch (this.mode) {
            default: {
                // On ACTION_DOWN, records the width and the clip's timeline end (inPoint + (trimOut
                // - trimIn) / speed), and rightOffsetPx, the pixel distance from that end to the playhead.
                if (ev.getAction() == 0) {
                    TrimView.startDrag(trimView, ev);
                    trimView.startWidth = trimView.getWidth();
                    TimelineSelectedItem timelineSelectedItem = trimView.item;
                    trimView.startOutPoint = (long) (timelineSelectedItem.inPoint
                        + (timelineSelectedItem.trimOut - timelineSelectedItem.trimIn) / timelineSelectedItem.speed);
                    trimView.rightOffsetPx = TimelineScale.dpToPx(
                        trimView.playheadTime - trimView.startOutPoint);
                } else if (ev.getAction() == 2) {
                    // dx is the raw-X change since lastRawX, which is updated only at the end of a
                    // handled move.
                    int dx = (int) (ev.getRawX() - trimView.lastRawX);
                    // While snapped, moves under 30 are refused with false and lastRawX is left
                    // unchanged, so the offset accumulates. Example: snapped at lastRawX 100,
                    // moving to 110 and 120 is refused, and moving to 131 gives a dx of 31, which
                    // breaks out of the snap.
                    if ((trimView.rightSnappedToPlayhead || trimView.rightSnappedToClip) && Math.abs(dx) < 30) {
                        return false;
                    }
                    int width = trimView.getWidth();
                    // movedPx is the width gained since ACTION_DOWN, so a negative value means the
                    // right edge moved left.
                    trimView.movedPx = (int) (width - trimView.startWidth);
                    if (dx != 0 && trimView.clips != null
                        && trimView.clips.size() != 0
                        && trimView.movedPx != 0) {
                        // This is the distance still left between the current edge and the
                        // playhead. Example: a rightOffsetPx of 200 and a movedPx of 185 give 15,
                        // which is inside the window and snaps.
                        int absolutePos = ((trimView.rightOffsetPx - trimView.movedPx));
                        if (-30 < absolutePos && absolutePos < 30 && !trimView.rightSnappedToPlayhead) {
                            // Snap to the playhead
                            try {
                                if (trimView.vibrator != null) {
                                    trimView.vibrator.vibrate(30);
                                }
                            } catch (Exception ignored) {
                            }
                            trimView.rightSnappedToPlayhead = true;
                            // dx keeps the drag direction but takes its size from the remaining
                            // distance, so this move lands on the playhead.
                            if (dx < 0) {
                                dx = -Math.abs(absolutePos);
                            } else {
                                dx = Math.abs(absolutePos);
                            }
                        } else {
                            // The playhead snap is released only once the edge is outside the
                            // window; staying inside it while already snapped changes nothing.
                            if (absolutePos <= -30 || absolutePos >= 30) {
                                trimView.rightSnappedToPlayhead = false;
                            }
                            // Snap to the out point of a nearby clip
                            for (int i = 0; i < trimView.clips.size(); i++) {
                                MeicamVideoClip meicamClip =
                                    (MeicamVideoClip) trimView.clips.get(i);
                                long outPoint = meicamClip.getOutPoint();
                                // Once a clip is locked through rightSnapIndex, only that clip is
                                // checked; with -1 every clip is checked.
                                if (trimView.rightSnapIndex != -1
                                    && trimView.rightSnapIndex != i) {
                                    continue;
                                }
                                int clipOffsetPx = TimelineScale.dpToPx(
                                    (outPoint - trimView.startOutPoint));
                                // This is the distance between the current edge and this clip's
                                // out point, measured relative to the edge's starting position.
                                int relativePos = clipOffsetPx - trimView.movedPx;
                                if (-30 < relativePos && relativePos < 30) {
                                    // Snapping happens only when the window is entered; an already
                                    // snapped edge inside the window leaves dx untouched.
                                    if (!trimView.rightSnappedToClip) {
                                        trimView.rightSnapIndex = i;
                                        trimView.rightSnappedToClip = true;
                                        try {
                                            if (trimView.vibrator != null) {
                                                trimView.vibrator
                                                    .vibrate(30);
                                            }
                                        } catch (Exception ignored) {
                                        }
                                        if (dx < 0) {
                                            dx = -Math.abs(relativePos);
                                        } else {
                                            dx = Math.abs(relativePos);
                                        }
                                        break;
                                    }
                                } else {
                                    // Leaving a clip's window clears both the lock and the flag,
                                    // so the next move scans every clip again.
                                    trimView.rightSnapIndex = -1;
                                    trimView.rightSnappedToClip = false;
                                }
                            }
                        }
                    }
                    trimView.lastRawX = ev.getRawX();

                    // Converts the pixel delta into a timeline delta l; every clamp below rewrites
                    // l, and dx is recomputed from it afterwards.
                    long l = TimelineScale.pxToDp(dx);
                    TimelineSelectedItem timelineSelectedItem =
                        trimView.item;
                    double oldTrimOut = timelineSelectedItem.trimOut;
                    double speed = timelineSelectedItem.speed;
                    // k is the candidate trimOut. Example: trimOut 5,000,000, trimIn 1,000,000,
                    // speed 2 and l 100,000 give k 5,200,000, d 500,000, n3 4,500,000 and n2
                    // 4,700,000.
                    long k = (long) (l * speed + oldTrimOut);
                    long n = timelineSelectedItem.trimIn;
                    double d = n / speed;
                    long n3 = (long) (oldTrimOut - d);
                    long n2 = (long) (k - d);
                    long duration;
                    // Video and audio items take their length from the media file info; a missing
                    // info object, and every other type, falls back to the fixed bound
                    // 7200000000L.
                    if (timelineSelectedItem.type.equals("video")
                        || trimView.item.type.equals("audio")) {
                        NvsAVFileInfo info =
                            NvsStreamingContext.getInstance().getAVFileInfo(trimView.item.filePath);
                        if (info != null) {
                            duration = info.getDuration();
                        } else {
                            LogUtil.log("avFileInfo==null");
                            duration = 7200000000L;
                        }
                    } else {
                        duration = 7200000000L;
                    }

                    // Clamps l so that trimOut lands exactly on duration. Example: duration
                    // 5,100,000, trimOut 5,000,000 and speed 2 give l = 50,000, and trimOut
                    // becomes 5,100,000.
                    if (k > duration) {
                        TimelineSelectedItem timelineSelectedItem1 = trimView.item;
                        l = (long) ((duration - timelineSelectedItem1.trimOut) / timelineSelectedItem1.speed);
                    } else if (k - n < 800000L) {
                        TimelineSelectedItem timelineSelectedItem1 = trimView.item;
                        l = (long) (-((timelineSelectedItem1.trimOut
                                - n - 800000L) / timelineSelectedItem1.speed));
                    } else {
                        TimelineSelectedItem copy =
                            trimView.nextItem;
                        if (copy != null) {
                            // With a following item, the end may not pass that item's inPoint;
                            // past that limit, or past timelineEnd, l is clamped to reach the
                            // limit exactly.
                            if (n2 + trimView.item.inPoint > copy.inPoint) {
                                l = (long) ((copy.inPoint
                                    - trimView.item.inPoint - n3)
                                    / trimView.item.speed);
                            } else if (trimView.timelineEnd
                                < n2 + trimView.item.inPoint) {
                                l = (long) ((trimView.timelineEnd
                                    - trimView.item.inPoint - n3)
                                    / trimView.item.speed);
                            }
                        } else if (trimView.timelineEnd
                            < n2 + trimView.item.inPoint) {
                            l = (long) ((trimView.timelineEnd
                                - trimView.item.inPoint - n3)
                                / trimView.item.speed);
                        }
                    }

                    // dx is recomputed from the clamped l, so the view width stays in step with
                    // the stored trimOut.
                    dx = TimelineScale.dpToPx(l);
                    TimelineSelectedItem timelineSelectedItem2 =
                        trimView.item;
                    // trimOut moves by speed × l, truncated to long.
                    timelineSelectedItem2.trimOut = (long) (timelineSelectedItem2.trimOut
                        + timelineSelectedItem2.speed * l);
                    RelativeLayout.LayoutParams relativeParams =
                        (RelativeLayout.LayoutParams) trimView.getLayoutParams();
                    // Only the width changes, so the left edge stays put while the right edge
                    // moves by dx.
                    relativeParams.width += dx;
                    trimView.setLayoutParams(relativeParams);
                    // false marks a right-edge change for both the static notifier and the
                    // listener; the listener must be a DraftEditActivity, or the cast fails.
                    TrimView.notifyTrimChanged(trimView.item,
                        false);
                    TrimViewListener trimViewListener =
                        trimView.listener;
                    TimelineSelectedItem timelineSelectedItem3 =
                        trimView.item;
                    ((DraftEditActivity) trimViewListener).trimCallback.onTrimChanged(
                        timelineSelectedItem3, false);
                    return true;
                } else if (ev.getAction() == 1) {
                    // ACTION_UP ends the drag; any other action, such as a cancel, is consumed
                    // without changes.
                    TrimView.endDrag(trimView);
                    return true;
                }
                return true;
            }
            case 0: {
                if (ev.getAction() == 0) {
                    TrimView.startDrag(trimView, ev);
                    // Records the left edge, the item's inPoint and leftOffsetPx, the offset from
                    // that inPoint to the playhead, for the move handling below.
                    trimView.startLeft = trimView.getLeft();
                    trimView.startInPoint =
                        trimView.item.inPoint;
                    trimView.leftOffsetPx = TimelineScale.dpToPx(
                        trimView.playheadTime - trimView.startInPoint);
                    return true;
                } else if (ev.getAction() == 2) {
                    int dx = (int) (ev.getRawX() - trimView.lastRawX);
                    if ((trimView.leftSnappedToPlayhead || trimView.leftSnappedToClip) && Math.abs(dx) < 30) {
                        return false;
                    }
                    int left = trimView.getLeft();
                    // movedPx is positive when the left edge has moved right since ACTION_DOWN.
                    trimView.movedPx = (int) (left - trimView.startLeft);
                    if (dx != 0 && trimView.clips != null
                        && trimView.clips.size() != 0
                        && trimView.movedPx != 0) {
                        // As on the right side, this is the distance left to the playhead; inside
                        // ±30 the edge snaps once and dx takes this magnitude.
                        int absolutePos = (trimView.leftOffsetPx - trimView.movedPx);
                        if (-30 < absolutePos && absolutePos < 30 && !trimView.leftSnappedToPlayhead) {
                            // Snap to the playhead
                            try {
                                if (trimView.vibrator != null) {
                                    trimView.vibrator.vibrate(30);
                                }
                            } catch (Exception ignored) {
                            }
                            trimView.leftSnappedToPlayhead = true;
                            if (dx < 0) {
                                dx = -Math.abs(absolutePos);
                            } else {
                                dx = Math.abs(absolutePos);
                            }
                        } else {
                            if (absolutePos <= -30 || absolutePos >= 30) {
                                trimView.leftSnappedToPlayhead = false;
                            }
                            // Snap to the in point of a nearby clip
                            for (int i = 0; i < trimView.clips.size(); i++) {
                                MeicamVideoClip meicamClip =
                                    (MeicamVideoClip) trimView.clips.get(i);
                                // The left edge snaps to the in points of other clips, using the
                                // same lock through leftSnapIndex as the right side.
                                long inPoint = meicamClip.getInPoint();
                                if (trimView.leftSnapIndex != -1
                                    && trimView.leftSnapIndex != i) {
                                    continue;
                                }
                                int clipOffsetPx = TimelineScale.dpToPx(
                                    (long)(inPoint - trimView.startInPoint));
                                int relativePos = clipOffsetPx - trimView.movedPx;
                                if (-30 < relativePos && relativePos < 30) {
                                    if (!trimView.leftSnappedToClip) {
                                        trimView.leftSnapIndex = i;
                                        trimView.leftSnappedToClip = true;
                                        try {
                                            if (trimView.vibrator != null) {
                                                trimView.vibrator
                                                    .vibrate(30);
                                            }
                                        } catch (Exception ignored) {
                                        }
                                        if (dx < 0) {
                                            dx = -Math.abs(relativePos);
                                        } else {
                                            dx = Math.abs(relativePos);
                                        }
                                        break;
                                    }
                                } else {
                                    trimView.leftSnapIndex = -1;
                                    trimView.leftSnappedToClip = false;
                                }
                            }
                        }
                    }
                    trimView.lastRawX = ev.getRawX();

                    long l = TimelineScale.pxToDp(dx);
                    TimelineSelectedItem timelineSelectedItem =
                        trimView.item;
                    long g = timelineSelectedItem.trimIn;
                    double speed = timelineSelectedItem.speed;
                    double shift = l * speed;
                    // k is the candidate trimIn, n3 the candidate inPoint and n the unchanged
                    // trimOut.
                    long k = (long) (g + shift);
                    long inPoint = timelineSelectedItem.inPoint;
                    long n3 = (long) (shift + inPoint);
                    long n = timelineSelectedItem.trimOut;

                    // Clamps trimIn at 0. Example: trimIn 400,000 and speed 2 give l = -200,000,
                    // so trimIn becomes 0 and inPoint drops by 200,000.
                    if (k <= 0) {
                        l = (long) ((0L - g) / speed);
                    } else if (n - k < 800000L) {
                        l = (long) ((n - 800000L - g)
                            / speed);
                    } else {
                        TimelineSelectedItem copy =
                            trimView.previousItem;
                        if (copy != null) {
                            // previousOutPoint is the previous item's end on the timeline, its
                            // inPoint plus its trimmed length divided by its speed.
                            long previousOutPoint =
                                (long) ((copy.trimOut - copy.trimIn) / copy.speed + copy.inPoint);
                            if (n3 < previousOutPoint) {
                                // l is set to previousOutPoint - inPoint, so the new inPoint
                                // equals the previous item's end.
                                l = previousOutPoint - inPoint;
                            } else if (n3 < 0L) {
                                // Otherwise a negative candidate inPoint is clamped so that l
                                // brings inPoint toward 0.
                                l = (long) (-inPoint / speed);
                            }
                        } else if (n3 < 0L) {
                            l = (long) (-inPoint / speed);
                        }
                    }
                    // dx is recomputed from the clamped l before the view is moved.
                    dx = TimelineScale.dpToPx(l);
                    TimelineSelectedItem timelineSelectedItem2 =
                        trimView.item;
                    // trimIn moves by speed × l while inPoint moves by l itself.
                    timelineSelectedItem2.trimIn = (long) (timelineSelectedItem2.trimIn + timelineSelectedItem2.speed * l);
                    timelineSelectedItem2.inPoint = timelineSelectedItem2.inPoint + l;
                    RelativeLayout.LayoutParams relativeParams =
                        (RelativeLayout.LayoutParams) trimView.getLayoutParams();
                    // The margin grows by dx while the width shrinks by dx, so the right edge
                    // stays fixed as the left edge moves.
                    relativeParams.leftMargin += dx;
                    relativeParams.width -= dx;
                    trimView.setLayoutParams(relativeParams);
                    // true marks a left-edge change, as the counterpart of the right handle's
                    // false.
                    TrimView.notifyTrimChanged(trimView.item,
                        true);
                    TrimViewListener trimViewListener =
                        trimView.listener;
                    TimelineSelectedItem timelineSelectedItem3 =
                        trimView.item;
                    ((DraftEditActivity) trimViewListener).trimCallback.onTrimChanged(
                        timelineSelectedItem3, true);
                    return true;
                } else if (ev.getAction() == 1) {
                    TrimView.endDrag(trimView);
                    return true;
                }
                return true;
            }
        }
    }
}
