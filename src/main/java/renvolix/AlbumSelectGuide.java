/*
 * Guide callbacks for the album selection area: showing the guide records a persistent flag and
 * logs a show event, and dismissing it sets the RecyclerView's end margin to 5 dp.
 */
package renvolix;

import android.util.Log;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.statistics.CommonStatistickKt;

/** @noinspection ALL*/
public final class AlbumSelectGuide extends GuideCallbackAdapter {

    public final RecyclerView recyclerView;

    public AlbumSelectGuide(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onShown() {
        MmkvStore.putValue(Boolean.TRUE, "album_select_guide_area");

        CommonStatistickKt.logNewGuide("album_guide", "show");
    }

    @Override
    public final void onDismiss(int gravity) {
        if (GuideConfig.debug) {
            Log.d("common_guide", "showGuideForAlbumSelectArea onDismiss");
        }
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // The RecyclerView's parent must be a ConstraintLayout, or this cast throws.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
        params.setMarginEnd(CommonUtils8.dpToPx(5.0f));
        // Setting the params again is what makes the new margin take effect in the layout.
        recyclerView.setLayoutParams(params);
    }
}
