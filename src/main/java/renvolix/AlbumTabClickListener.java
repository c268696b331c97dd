package renvolix;

import android.content.Context;
import android.view.View;

import com.garrilia.story.album.adapter.AlbumTabAdapter;
import com.garrilia.story.album.select.AlbumSelectActivity;

/**
 * An album tab's click (AlbumTabAdapter): the album screen shows that folder, as picking it in the
 * folder list does (AlbumSelectActivity.onItemSelected): the strip scrolls to it, the collection and
 * the tab strip take its position, and the media list follows its type.
 */
public final class AlbumTabClickListener implements View.OnClickListener {
    public final AlbumTabAdapter adapter;
    public final int position;
    public final AlbumFolder folder;

    public AlbumTabClickListener(AlbumTabAdapter adapter, int position, AlbumFolder folder) {
        this.adapter = adapter;
        this.position = position;
        this.folder = folder;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        if (!(context instanceof AlbumSelectActivity) || adapter.selectedIndex == position) {
            return;
        }
        AlbumSelectActivity activity = (AlbumSelectActivity) context;
        activity.scrollTabTo(position);
        activity.getAlbumCollection().count = position;
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
        activity.updateMediaType();
    }
}
