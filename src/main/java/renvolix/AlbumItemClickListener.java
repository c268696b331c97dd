/*
 * Bridges item clicks from an AdapterView to the album folder selector. A click first switches the
 * selector to the tapped folder, using the list's context. It then forwards the same click to the
 * selector's activity when one is set.
 */
package renvolix;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.garrilia.story.album.select.AlbumSelectActivity;

public final class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    public final AlbumFolderSelector selector;

    public AlbumItemClickListener(AlbumFolderSelector albumFolderSelector) {
        this.selector = albumFolderSelector;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Context context = adapterView.getContext();
        AlbumFolderSelector selector = this.selector;
        selector.selectFolder(context, i);
        AlbumSelectActivity albumSelectActivity = selector.activity;
        if (albumSelectActivity != null) {
            albumSelectActivity.onItemSelected(adapterView, view, i, j);
        }
    }
}
