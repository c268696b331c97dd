/*
 * Runnable that does one of two jobs on an album-selection activity, picked by mode. Mode 0 builds
 * and shows a highlight guide around the selected-items RecyclerView unless the stored
 * album_select_guide_area flag already equals TRUE; every other mode calls updateMediaType.
 */
package renvolix;

import android.graphics.Color;
import android.graphics.RectF;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.album.select.AlbumSelectActivity;

import java.util.HashMap;

public final class AlbumGuideTask implements Runnable {
    public final int mode;
    public final AlbumSelectActivity activity;

    public AlbumGuideTask(AlbumSelectActivity albumSelectActivity, int mode) {
        this.mode = mode;
        this.activity = albumSelectActivity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        AlbumSelectActivity activity = this.activity;
        switch (mode) {
            case 0:
                HashMap hashMap = AlbumSelectActivity.indexMap;
                RecyclerView recyclerView = activity.getBinding().mRvSelected;
                // Show the album area guide once
                if (!CommonUtils2.equalsSafe(MmkvStore.getBooleanOrNull("album_select_guide_area"), Boolean.TRUE)) {
                    // The three negative dp values become the RectF edges passed to addHighlight:
                    // left and right both take sideOffset, and top and bottom take their own
                    // values.
                    float sideOffset = -(float) ScreenUtils.dpToPx(5.0f);
                    float topOffset = -(float) ScreenUtils.dpToPx(2.0f);
                    float bottomOffset = -(float) ScreenUtils.dpToPx(6.0f);
                    RectF rectF = new RectF();
                    rectF.set(sideOffset, topOffset, sideOffset, bottomOffset);
                    GuideBuilder builder = new GuideBuilder(4);
                    builder.setTargetView(recyclerView);
                    builder.setAlpha(0);
                    builder.setCornerRadius(16);
                    builder.config.hasOverlay = true;
                    builder.addHighlight(Color.parseColor("#FFDE1F"), rectF, true);
                    builder.config.visibleFlag = true;
                    builder.setListener(new AlbumSelectGuide(recyclerView));
                    builder.addComponent(new AreaGuideItem(0.0f, 3, 0));
                    GuideController guide = builder.build();
                    // The built guide is stored in the static GuideConfig.userGuide before show is
                    // called. This branch only reads the stored flag and never writes it.
                    GuideConfig.userGuide = guide;
                    guide.show(activity);
                }
                return;
            default:
                HashMap hashMap2 = AlbumSelectActivity.indexMap;
                activity.updateMediaType();
                return;
        }
    }
}
