package renvolix;

import android.view.ScaleGestureDetector;

import com.garrilia.story.widget.ZoomRecyclerView;

/**
 * Pinch listener of the app's zoomable views, chosen by type. Type 1 is a ZoomRecyclerView: its
 * scale gathers the factors of one pinch and goes to its scale listener when the pinch ends.
 */
public final class ScaleGestureListener2 implements ScaleGestureDetector.OnScaleGestureListener {
    public final Object target;
    public final int type;

    public ScaleGestureListener2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        if (this.type == 1) {
            ((ZoomRecyclerView) this.target).scale = 1.0f;
        }
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        if (this.type == 1) {
            ZoomRecyclerView view = (ZoomRecyclerView) this.target;
            view.scale *= detector.getScaleFactor();
        }
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        if (this.type == 1) {
            ZoomRecyclerView view = (ZoomRecyclerView) this.target;
            ParamFunction listener = view.scaleListener;
            if (listener != null) {
                listener.invoke(view.scale);
            }
        }
    }
}
