/*
 * Handles a tap on caption placement option 0 to 5: it moves the adapter's selection highlight,
 * then shifts the selected caption clip by an offset worked out from its bounding-rectangle
 * vertices and the timeline video resolution. Options 0 to 2 change translation X and options 3 to
 * 5 change translation Y, always by adding to the current translation rather than replacing it.
 * After a shift the editor and the DraftEditActivity are told to refresh, and the fragment's
 * adEventHandler is refreshed on every call.
 */
package renvolix;

import android.graphics.PointF;

import com.meicam.sdk.NvsTimelineCaption;
import com.veltatix.base.model.IPresenter;
import com.veltatix.engine.bean.MeicamCaptionClip;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.fragment.CaptionPositionFragment;
import com.veltatix.myvideo.fragment.presenter.CaptionStylePresenter;
import com.veltatix.third.adpater.BaseQuickAdapter;

import java.util.Collections;
import java.util.List;

public final class CaptionPositionListener implements BaseQuickAdapter.a {
    /**
     * Each tap reads iconAdapter without a null check, so it has to be set before the first tap;
     * presenter and adEventHandler may be null.
     */
    public final CaptionPositionFragment fragment;

    /**
     * The old selection is redrawn first so its highlight clears. The new index is stored even
     * when it lies outside the adapter data, but only an in-range index is redrawn. Tapping the
     * item already selected redraws it once and leaves it selected.
     */
    @Override
    public final void e(int position) {
        // Starting at true means an index outside 0 to 5 moves nothing (offset stays 0) yet still
        // reaches the refresh calls below.
        boolean verticesAvailable = true;
        CaptionPositionFragment captionPositionFragment = this.fragment;
        EditOptionAdapter editOptionAdapter = captionPositionFragment.iconAdapter;
        int previousPosition = editOptionAdapter.selectedPosition;
        if (previousPosition >= 0) {
            editOptionAdapter.notifyItemChanged(previousPosition);
        }
        if (editOptionAdapter.selectedPosition != position) {
            editOptionAdapter.selectedPosition = position;
            if (position >= 0 && position < editOptionAdapter.getData().size()) {
                editOptionAdapter.notifyItemChanged(position);
            }
        }
        IPresenter iPresenter = captionPositionFragment.presenter;
        if (iPresenter != null) {
            CaptionStylePresenter captionStylePresenter = (CaptionStylePresenter) iPresenter;
            CaptionEditor captionEditor = captionStylePresenter.editor;
            MeicamCaptionClip meicamCaptionClip = captionStylePresenter.captionClip;
            // Calling getClass() throws NullPointerException when the presenter has no editor,
            // before any clip is touched.
            captionEditor.getClass();
            if (meicamCaptionClip != null) {
                NvsTimelineCaption nvsTimelineCaption = (NvsTimelineCaption) meicamCaptionClip.getObject();
                if (nvsTimelineCaption != null) {
                    float offset = 0.0f;
                    if (position == 0) {
                        List boundingRectangleVertices = nvsTimelineCaption.getBoundingRectangleVertices();
                        // Each branch fetches its own vertex list; with no list or fewer than four
                        // points, no offset is computed and the clip stays where it is.
                        if (boundingRectangleVertices == null || boundingRectangleVertices.size() < 4) {
                            verticesAvailable = false;
                        } else {
                            // Collections.sort reorders the list in place, and only the first and
                            // fourth entries of the sorted list are read. The X options sort with
                            // FieldComparator(4) and the Y options with FieldComparator(5).
                            Collections.sort(boundingRectangleVertices, new FieldComparator(4));
                            // Example: imageWidth 1280 and vertex 0 at x = -500 give -(640 + -500)
                            // = -140, so translation X drops by 140.
                            offset = -(captionEditor.timeline.getVideoRes().imageWidth / 2.0f + ((PointF) boundingRectangleVertices.get(0)).x);
                        }
                        if (verticesAvailable) {
                            meicamCaptionClip.setTranslationX(meicamCaptionClip.getTranslationX() + offset);
                        }
                    } else if (position == 1) {
                        List boundingRectangleVertices2 = nvsTimelineCaption.getBoundingRectangleVertices();
                        if (boundingRectangleVertices2 == null || boundingRectangleVertices2.size() < 4) {
                            verticesAvailable = false;
                        } else {
                            Collections.sort(boundingRectangleVertices2, new FieldComparator(4));
                            // The offset is minus the midpoint of vertices 0 and 3 on X: with x
                            // values -100 and 300, (300 - -100) / 2 + -100 = 100, so translation X
                            // drops by 100.
                            offset = -((((PointF) boundingRectangleVertices2.get(3)).x - ((PointF) boundingRectangleVertices2.get(0)).x) / 2.0f + ((PointF) boundingRectangleVertices2.get(0)).x);
                        }
                        if (verticesAvailable) {
                            meicamCaptionClip.setTranslationX(meicamCaptionClip.getTranslationX() + offset);
                        }
                    } else if (position == 2) {
                        List boundingRectangleVertices3 = nvsTimelineCaption.getBoundingRectangleVertices();
                        if (boundingRectangleVertices3 == null || boundingRectangleVertices3.size() < 4) {
                            verticesAvailable = false;
                        } else {
                            Collections.sort(boundingRectangleVertices3, new FieldComparator(4));
                            // Example: imageWidth 1280 and vertex 3 at x = 500 give 640 - 500 =
                            // 140, so translation X rises by 140.
                            offset = captionEditor.timeline.getVideoRes().imageWidth / 2.0f - ((PointF) boundingRectangleVertices3.get(3)).x;
                        }
                        if (verticesAvailable) {
                            meicamCaptionClip.setTranslationX(meicamCaptionClip.getTranslationX() + offset);
                        }
                    } else if (position == 3) {
                        List boundingRectangleVertices4 = nvsTimelineCaption.getBoundingRectangleVertices();
                        if (boundingRectangleVertices4 == null || boundingRectangleVertices4.size() < 4) {
                            verticesAvailable = false;
                        } else {
                            Collections.sort(boundingRectangleVertices4, new FieldComparator(5));
                            // Example: imageHeight 720, vertex 0 at y = 100 and vertex 3 at y =
                            // 180 give height 80 and offset 360 - 100 - 80 = 180.
                            float height = ((PointF) boundingRectangleVertices4.get(3)).y - ((PointF) boundingRectangleVertices4.get(0)).y;
                            offset = captionEditor.timeline.getVideoRes().imageHeight / 2.0f - ((PointF) boundingRectangleVertices4.get(0)).y - height;
                        }
                        if (verticesAvailable) {
                            meicamCaptionClip.setTranslationY(meicamCaptionClip.getTranslationY() + offset);
                        }
                    } else if (position == 4) {
                        List boundingRectangleVertices5 = nvsTimelineCaption.getBoundingRectangleVertices();
                        if (boundingRectangleVertices5 == null || boundingRectangleVertices5.size() < 4) {
                            verticesAvailable = false;
                        } else {
                            Collections.sort(boundingRectangleVertices5, new FieldComparator(5));
                            // The offset is minus the midpoint of vertices 0 and 3 on Y: with y
                            // values -50 and 150, (150 - -50) / 2 + -50 = 50, so translation Y
                            // drops by 50.
                            offset = -((((PointF) boundingRectangleVertices5.get(3)).y - ((PointF) boundingRectangleVertices5.get(0)).y) / 2.0f + ((PointF) boundingRectangleVertices5.get(0)).y);
                        }
                        if (verticesAvailable) {
                            meicamCaptionClip.setTranslationY(meicamCaptionClip.getTranslationY() + offset);
                        }
                    } else if (position == 5) {
                        List boundingRectangleVertices6 = nvsTimelineCaption.getBoundingRectangleVertices();
                        if (boundingRectangleVertices6 == null || boundingRectangleVertices6.size() < 4) {
                            verticesAvailable = false;
                        } else {
                            Collections.sort(boundingRectangleVertices6, new FieldComparator(5));
                            float height = ((PointF) boundingRectangleVertices6.get(3)).y - ((PointF) boundingRectangleVertices6.get(0)).y;
                            // Example: imageHeight 720, vertex 0 at y = -300 and vertex 3 at y =
                            // -220 give height 80 and offset -(360 + -220 - 80) = -60.
                            offset = -(captionEditor.timeline.getVideoRes().imageHeight / 2.0f + ((PointF) boundingRectangleVertices6.get(3)).y - height);
                        }
                        if (verticesAvailable) {
                            meicamCaptionClip.setTranslationY(meicamCaptionClip.getTranslationY() + offset);
                        }
                    }
                    // Without usable caption bounds nothing moved, so the timeline is not refreshed
                    if (verticesAvailable) {
                        // The editor is notified with code 2 first; a null activity skips only the
                        // activity refresh.
                        captionEditor.notifyChanged(2);
                        DraftEditActivity draftEditActivity = (DraftEditActivity) captionEditor.activity;
                        if (draftEditActivity != null) {
                            draftEditActivity.notifyEditRefresh();
                        }
                    }
                }
            }
        }
        // This sits outside every presenter and clip check, so it runs even when nothing was
        // moved.
        Refreshable adEventHandler = captionPositionFragment.adEventHandler;
        if (adEventHandler != null) {
            adEventHandler.refresh();
        }
    }

    public CaptionPositionListener(CaptionPositionFragment captionPositionFragment) {
        this.fragment = captionPositionFragment;
    }
}
