package renvolix;

import android.graphics.Point;
import android.graphics.Rect;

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
}
