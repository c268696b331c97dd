/*
 * Runnable that does one of two layout jobs on its target, chosen by mode. Mode 0 rebuilds a
 * VideoFragment's watermark: it rescales the stored rectangle from a reference size of maxWidth by
 * maxHeight to a width and height read from the fragment, maps it to canonical coordinates, stores
 * the new size and position and adds the watermark again. Any other mode caps a ViewGroup's size
 * at maxWidth and maxHeight, where 0 means no cap.
 */
package renvolix;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import com.meicam.sdk.NvsVideoResolution;
import com.veltatix.engine.bean.MeicamWaterMark;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.myvideo.player.view.VideoFragment;

import java.util.List;

public final class ViewAdjustTask implements Runnable {

    public final int mode;
    public final int maxWidth;
    public final int maxHeight;
    public final Object target;

    public ViewAdjustTask(int width, int height, int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
        this.maxWidth = width;
        this.maxHeight = height;
    }

    @Override
    public void run() {
        switch (this.mode) {
            default: {
                ViewGroup viewGroup = (ViewGroup) this.target;
                ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
                View childAt = viewGroup.getChildAt(0);
                ViewGroup.LayoutParams layoutParams2 = childAt.getLayoutParams();
                int measuredWidth = viewGroup.getMeasuredWidth();
                // Example: measured width 1080 and maxWidth 720 give a width of 720.
                if (this.maxWidth != 0) {
                    layoutParams.width = Math.min(measuredWidth, this.maxWidth);
                }
                int measuredHeight = viewGroup.getMeasuredHeight();
                // A child at MATCH_PARENT (-1) makes the container take its own parent's measured
                // height, which also becomes the base for the cap below.
                if (layoutParams2.height == -1) {
                    measuredHeight = ((ViewGroup) viewGroup.getParent()).getMeasuredHeight();
                    layoutParams.height = measuredHeight;
                }
                if (this.maxHeight != 0) {
                    if (layoutParams.height != -1) {
                        int screenHeight = AppInfoUtils.getScreenHeight(viewGroup.getContext());
                        // The full-screen test is an exact match with screen height plus status
                        // bar height; any other height is capped on the container.
                        if (layoutParams.height != AppInfoUtils.getStatusBarHeight() + screenHeight) {
                            layoutParams.height = Math.min(measuredHeight, this.maxHeight);
                        } else {
                            // Full-screen container: limit the child instead
                            layoutParams2.height = Math.min(childAt.getMeasuredHeight(), this.maxHeight);
                            childAt.setLayoutParams(layoutParams2);
                        }
                    } else {
                        // A container at MATCH_PARENT keeps it, and the cap goes to the child
                        // instead.
                        layoutParams2.height = Math.min(childAt.getMeasuredHeight(), this.maxHeight);
                        childAt.setLayoutParams(layoutParams2);
                    }
                }
                viewGroup.setLayoutParams(layoutParams);
                return;
            }
            case 0:
                MeicamWaterMark meicamWaterMark = TimelineData.getInstance().getMeicamWaterMark();
                VideoFragment videoFragment = (VideoFragment) this.target;
                // The old watermark is removed before any check, so with no stored rectangle none
                // is added back.
                videoFragment.c.deleteWatermark();
                List<PointF> mvItemRect = meicamWaterMark.getList();
                // At least four points are needed, since get(3) throws on fewer: a first corner,
                // then corners offset along y, along both axes, and along x.
                if (mvItemRect != null && mvItemRect.size() != 0) {
                    NvsVideoResolution videoRes = TimelineData.getInstance().getVideoResolution();
                    int width = videoFragment.e.getWidth();
                    int height = videoFragment.e.getHeight();
                    PointF pointF = mvItemRect.get(0);
                    PointF pointF2 = mvItemRect.get(1);
                    PointF pointF3 = mvItemRect.get(2);
                    PointF pointF4 = mvItemRect.get(3);
                    // Width and height come from the points before the move and keep their values;
                    // only the first corner is rescaled. Example: maxWidth 1000, x 250 and new
                    // width 800 move x to 200.
                    float f = pointF4.x - pointF.x;
                    float f2 = pointF2.y - pointF.y;
                    float relativeX = pointF.x / this.maxWidth;
                    float relativeY = pointF.y / this.maxHeight;
                    pointF.x = relativeX * width;
                    pointF.y = relativeY * height;
                    pointF2.x = pointF.x;
                    pointF2.y = pointF.y + f2;
                    pointF3.x = pointF.x + f;
                    pointF3.y = pointF2.y;
                    pointF4.x = pointF3.x;
                    pointF4.y = pointF.y;
                    PointF pointF5 = mvItemRect.get(2);
                    PointF pointF6 = mvItemRect.get(0);
                    PointF mapViewToCanonical = videoFragment.b.mapViewToCanonical(pointF5);
                    PointF mapViewToCanonical2 = videoFragment.b.mapViewToCanonical(pointF6);
                    if (!(mapViewToCanonical == null || mapViewToCanonical2 == null)) {
                        meicamWaterMark.setWatermarkW((int) Math.abs(mapViewToCanonical.x - mapViewToCanonical2.x));
                        meicamWaterMark.setWatermarkH((int) Math.abs(mapViewToCanonical.y - mapViewToCanonical2.y));
                        // Example: resolution width 1280 and canonical x -100 give a watermark X
                        // of 540.
                        meicamWaterMark.setWatermarkX((int) (DispatcherUtilsKt.resolutionWidth(videoRes) / 2 + mapViewToCanonical2.x));
                        meicamWaterMark.setWatermarkY((int) (DispatcherUtilsKt.resolutionHeight(videoRes) / 2 - mapViewToCanonical2.y));
                    }
                    // If either mapping returned null, the earlier size and position are used for
                    // the new watermark.
                    videoFragment.c.addWatermark(meicamWaterMark.getWatermarkPath(), meicamWaterMark.getWatermarkW(), meicamWaterMark.getWatermarkH(), 1.0f, 1, meicamWaterMark.getWatermarkX(), meicamWaterMark.getWatermarkY());
                    videoFragment.L0();
                }
                return;
        }
    }
}
