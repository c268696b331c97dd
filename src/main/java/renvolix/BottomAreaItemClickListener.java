package renvolix;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.garrilia.story.zennovik.widget.MakeStoryBottomArea;

/**
 * The bottom area's album strip: a click goes to MakeStoryBottomArea.onAlbumItemClick, a long
 * press to onAlbumItemLongClick.
 */
public final class BottomAreaItemClickListener implements OnItemClickListener, OnItemLongClickListener {
    public final MakeStoryBottomArea area;

    public BottomAreaItemClickListener(MakeStoryBottomArea makeStoryBottomArea) {
        this.area = makeStoryBottomArea;
    }

    /**
     * The adapter argument is dropped. Only the clicked view and position reach
     * MakeStoryBottomArea.onAlbumItemClick.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MakeStoryBottomArea.onAlbumItemClick(this.area, view, position);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        return MakeStoryBottomArea.onAlbumItemLongClick(this.area, adapter, position);
    }
}
