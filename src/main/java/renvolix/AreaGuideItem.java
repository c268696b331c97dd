/*
 * Builds one guide overlay view from a fixed layout and attaches GridLayoutParams with this item's
 * offset, 2 columns and a cell size of 32 for the guide layout to read. When iconRes is positive,
 * the view's icon also gets that image at a 40 dp square with a 14 dp bottom margin. createView
 * overwrites areaIcon on each call.
 */
package renvolix;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garrilia.story.android.R;

public final class AreaGuideItem implements GuideItem {
    public final float offset;
    public final int iconRes;
    public ObjectAnimator animator;
    /**
     * Refers to the icon of the most recent view inflated by createView.
     */
    public ImageView areaIcon;

    // Default-argument bridge: bit 0 of the mask selects the default offset.
    public AreaGuideItem(float offset, int defaultsMask, int marker) {
        // The marker argument is ignored and iconRes is always -1, so items built this way skip
        // icon setup in createView; for example, mask 1 with offset 12 gives offset 0.0.
        this((defaultsMask & 1) != 0 ? 0.0F : offset, -1);
    }

    public AreaGuideItem(float offset, int iconRes) {
        this.offset = offset;
        this.iconRes = iconRes;
    }

    @Override
    public int getColumns() {
        return 2;
    }

    @Override
    public int getCellSize() {
        return 32;
    }

    @Override
    public View createView(LayoutInflater inflater, Rect anchor) {
        final View rootView = inflater.inflate(R.layout.layout_album_guide_select_area, null);
        final GridLayoutParams params = new GridLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        areaIcon = rootView.findViewById(R.id.iv_area_icon);
        // Only a positive resource id changes the icon; -1 or 0 leaves the icon as the layout
        // defines it.
        if (this.iconRes > 0) {
            int size = CommonUtils8.dpToPx(40);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            layoutParams.bottomMargin = CommonUtils8.dpToPx(14);
            if (areaIcon != null) {
                areaIcon.setImageResource(this.iconRes);
            }
            if (areaIcon != null) {
                areaIcon.setLayoutParams(layoutParams);
            }

        }
        // Placement travels on the root view's layout params; the anchor rectangle is not used by
        // this item.
        params.offset = this.offset;
        params.columns = getColumns();
        params.cellSize = getCellSize();
        rootView.setLayoutParams(params);
        return rootView;
    }

    /**
     * Both interface placement values are zero; the real offset is carried in params.offset.
     */
    @Override
    public int getWeight() {
        return 0;
    }

    @Override
    public int getOffset() {
        return 0;
    }
}
