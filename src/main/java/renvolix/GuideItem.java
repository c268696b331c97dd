package renvolix;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

/**
 * One view that a guide overlay (GuideController) shows beside its target. Without a target
 * rectangle the overlay lays the view out with GridLayoutParams from the other four values: the
 * x and y offsets (weight, offset), the side of the target it stands on (columns) and its
 * alignment along that side (cellSize).
 */
public interface GuideItem {
    View createView(LayoutInflater inflater, Rect rect);

    int getWeight();

    int getOffset();

    int getColumns();

    int getCellSize();
}
