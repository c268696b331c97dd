package renvolix;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewVisibility {
    public static final FieldComparator primaryTracker = new FieldComparator(1);
    public static final FieldComparator secondaryTracker = new FieldComparator(2);
    /**
     * Shared scratch objects that every call overwrites. Callers must use them from a single
     * thread and read them before the next call.
     */
    public static final Rect visibleRect = new Rect();
    public static final Point visibleOffset = new Point();

    /**
     * False unless vw is a RecyclerView.ViewHolder whose itemView is attached to a parent.
     * Otherwise it returns whether the player view has any visible area on screen.
     */
    public static boolean isVisible(VideoPlayerHost vw) {
        Rect rect = visibleRect;
        rect.setEmpty();
        Point point = visibleOffset;
        point.set(0, 0);
        boolean z = vw instanceof RecyclerView.ViewHolder;
        if (z) {
            z = ((RecyclerView.ViewHolder) vw).itemView.getParent() != null;
        }
        if (!z) {
            return false;
        }
        return vw.getPlayerView().getGlobalVisibleRect(rect, point);
    }

    /**
     * Gives value back, or throws a NullPointerException with message when it is null.
     */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * The share of the player view's area that shows on screen, from 0 to 1; 0 when the holder is
     * in no parent or the view has no area.
     */
    public static float getVisibleRatio(VideoPlayerHost host, ViewParent parent) {
        if (parent == null) {
            return 0f;
        }
        View playerView = host.getPlayerView();
        Rect drawRect = new Rect();
        playerView.getDrawingRect(drawRect);
        int drawArea = drawRect.width() * drawRect.height();
        Rect shownRect = new Rect();
        if (drawArea <= 0 || !playerView.getGlobalVisibleRect(shownRect, new Point())) {
            return 0f;
        }
        return shownRect.width() * shownRect.height() / (float) drawArea;
    }
}
