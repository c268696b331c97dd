package renvolix;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import com.garrilia.story.android.R;

/**
 * Guide item on the bottom side of its target (columns 4), aligned to its end (cellSize 32), with
 * no x offset; only the y offset varies.
 */
public final class SwapAlbumGuide implements GuideItem {

    public final int index;

    public SwapAlbumGuide(int index) {
        this.index = index;
    }

    @Override
    public final int getColumns() {
        return 4;
    }

    @Override
    public final int getCellSize() {
        return 32;
    }

    @Override
    public final View createView(LayoutInflater inflater, Rect rect) {
        // With a null root, the layout's own root layout parameters are not applied.
        return inflater.inflate(R.layout.guide_view_swap_album, null);
    }

    @Override
    public final int getWeight() {
        return 0;
    }

    @Override
    public final int getOffset() {
        return index;
    }

}
