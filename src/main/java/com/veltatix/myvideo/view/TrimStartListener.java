/*
 * Prepares the timeline when a trim handle starts moving. It marks trimming with the given type
 * and a zero offset, snapshots the thumbnail descriptions and sets the sequence view to trimming.
 * It then seeks to the current clip's recorded trim in and refreshes the trim span from that
 * clip's thumbnail description.
 */
package com.veltatix.myvideo.view;

import com.meicam.sdk.NvsVideoClip;
import com.veltatix.myvideo.activity.DraftEditActivity;

import renvolix.Marker27;
import renvolix.ThumbnailSequenceDesc;

/** 开始裁剪时的处理 */
public final class TrimStartListener implements Marker27 {
    /** 时间线 */
    public final MYEditorTimeLine timeLine;

    public TrimStartListener(MYEditorTimeLine timeLine) {
        this.timeLine = timeLine;
    }

    @Override
    public final void onTrimStart(int type) {
        MYEditorTimeLine timeLine = this.timeLine;
        timeLine.isTrimming = true;
        timeLine.trimOffset = 0;
        timeLine.trimType = type;
        timeLine.getTimelineSpan().getLeft();
        timeLine.thumbnailDescList = timeLine.sequenceView.getThumbnailSequenceDescArray();
        timeLine.sequenceView.setIsTriming(true);
        NvsVideoClip clip = timeLine.getCurrentClip();
        if (null != clip) {
            int currentIndex = timeLine.currentClipIndex;
            // The index must fall inside trimInPoints; otherwise only the trimming flags are set.
            if (currentIndex >= 0 && currentIndex < timeLine.trimInPoints.length) {
                Long trimInL = timeLine.trimInPoints[currentIndex];
                // With no recorded trim in, the trim listener is cast to DraftEditActivity and
                // asked for it, and the span is left unchanged.
                if (trimInL == null) {
                    // 没有记录这个trimIn，交给Activity处理
                    MYEditorTimeLine.OnTrimListener listener = timeLine.trimListener;
                    if (listener != null) {
                        ((DraftEditActivity) listener).requestTrimIn(currentIndex, true);
                    }
                    return;
                }

                timeLine.seekToTrimIn(trimInL, true);
                ThumbnailSequenceDesc desc = null;
                // A failed lookup in the description list leaves desc null, so the span update is
                // skipped instead of ending the trim start with an exception.
                try {
                    desc = (ThumbnailSequenceDesc) timeLine.thumbnailDescList.get(timeLine.currentClipIndex);
                } catch (Exception e) {

                }
                if (desc != null) {
                    timeLine.updateTrimSpan(timeLine.getTimelineSpan(), clip, desc);
                }
            }
        }
    }
}
