package renvolix;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrilia.story.zennovik.widget.MakeStoryBottomArea;

public final class BottomAreaItemClickListener implements OnItemChildClickListener {
    public final MakeStoryBottomArea area;

    public BottomAreaItemClickListener(MakeStoryBottomArea makeStoryBottomArea) {
        this.area = makeStoryBottomArea;
    }

    /**
     * The adapter argument is dropped. Only the clicked view and position reach
     * MakeStoryBottomArea.onAlbumItemClick.
     */
    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        MakeStoryBottomArea.onAlbumItemClick(this.area, view, position);
    }
}
