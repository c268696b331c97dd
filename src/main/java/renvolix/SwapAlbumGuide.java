package renvolix;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import com.garrilia.story.android.R;

/**
 * Guide item with fixed type 4, width 32 and align 0; only the index varies.
 */
public final class SwapAlbumGuide implements GuideItem {

    public final int index;

    public SwapAlbumGuide(int index) {
        this.index = index;
    }

    @Override
    public final int getType() {
        return 4;
    }

    @Override
    public final int getWidth() {
        return 32;
    }

    @Override
    public final View createView(LayoutInflater inflater, Rect rect) {
        // With a null root, the layout's own root layout parameters are not applied.
        return inflater.inflate(R.layout.guide_view_swap_album, null);
    }

    @Override
    public final int getAlign() {
        return 0;
    }

    @Override
    public final int getIndexValue() {
        return index;
    }

}
