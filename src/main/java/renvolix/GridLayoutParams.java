/*
 * Layout parameters adding column count, cell size, weight and offset, defaulting to 4, 32, 0 and
 * 0.
 */
package renvolix;

import android.view.ViewGroup;

public final class GridLayoutParams extends ViewGroup.LayoutParams {
    public GridLayoutParams(int width, int height) {
        super(width, height);
    }


    public int columns = 4;

    public int cellSize = 32;
    public float weight = 0.0f;
    public float offset = 0.0f;
}
