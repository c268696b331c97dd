package renvolix;

import android.view.GestureDetector;

import com.garrilia.story.zennovik.widget.ZoomImageView;

/**
 * The crop image view's gesture listener: it consumes no gesture, so taps and drags go on to the
 * view's own scale and drag handling.
 */
public final class ZoomImageGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ZoomImageView view;

    public ZoomImageGestureListener(ZoomImageView view) {
        this.view = view;
    }
}
