/*
 * Moves a sticker as its outline is dragged, in two coordinate systems. The drag is mapped from
 * the live window's view space to canonical space and applied to the animated sticker, after which
 * the controller updates the sticker rectangle and refreshes the window. The same drag, scaled
 * from view pixels to the sticker's canvas width, is added to the controller's matrix and copied
 * into the image sticker's stored transform. Only onMove does anything; the other callbacks are
 * empty.
 */
package renvolix;

import android.graphics.Matrix;
import android.graphics.PointF;

import com.meicam.sdk.NvsAnimatedSticker;
import com.meicam.sdk.NvsLiveWindow;
import com.garrilia.story.bean.ImageSticker;
import com.garrilia.story.zennovik.util.Matrix2DHelper;
import com.garrilia.story.zennovik.widget.StoryVideoWindow;
import com.garrilia.story.widget.DrawRect;

public final class StickerDragListener implements DrawRect.DrawRectListener {
    public final StickerEditController state;

    public StickerDragListener(StickerEditController state) {
        this.state = state;
    }

    @Override
    public final void onMove(PointF from, PointF to) {
        // Without a start point there is no offset to compute.
        if (from == null) {
            return;
        }
        StickerEditController controller = this.state;
        float[] matrixValues = controller.matrixValues;
        StoryVideoWindow storyVideoWindow = controller.videoWindow;
        if (storyVideoWindow == null) return;
        NvsLiveWindow liveWindow = storyVideoWindow.getLiveWindow$app_release();
        if (liveWindow == null) return;
        PointF fromCanonical = liveWindow.mapViewToCanonical(from);
        PointF toCanonical = liveWindow.mapViewToCanonical(to);
        // Offset in canonical units, end point minus start point.
        PointF offset = new PointF(toCanonical.x - fromCanonical.x, toCanonical.y - fromCanonical.y);
        NvsAnimatedSticker currentSticker = controller.currentSticker;
        if (currentSticker != null) {
            currentSticker.translateAnimatedSticker(offset);
        }
        // Runs even when there is no current sticker, so the rectangle and window are refreshed
        // anyway.
        controller.updateStickerRect(controller.currentSticker);
        controller.refreshWindow();
        ImageSticker sticker = controller.sticker;
        if (sticker == null) return;
        float canvasWidth = ((Number) sticker.getCanvasSize().get(0)).floatValue();
        // View pixels per canvas unit; e.g. a 1080-pixel window over a 540-wide canvas gives 2, so
        // a 40-pixel drag moves the matrix by 20.
        float scale = liveWindow.getWidth() / canvasWidth;
        float dx = to.x - from.x;
        float dy = to.y - from.y;
        float translateX = dx / scale;
        float translateY = dy / scale;
        Matrix matrix = controller.matrix;
        if (matrix == null) return;
        matrix.postTranslate(translateX, translateY);
        matrix.getValues(matrixValues);
        Matrix2DHelper.copyFromMatrix(matrix, matrixValues, sticker.getStickerTransform());
    }

    @Override
    public void onScaleRotate(float scale, PointF p, float delta) {
    }

    @Override
    public void onHorizontalHandleUp() {
    }

    @Override
    public void onDeleteHandleUp() {
    }

    @Override
    public void onTimeHandleUp() {
    }

    @Override
    public void onRectClick() {
    }
}
