package renvolix;

import com.garrilia.story.album.adapter.AlbumMediaListAdapter;

/**
 * The cancel of the download dialog that the album's "lately" header opens: the auto-select steps
 * that the adapter's handler still has queued are dropped.
 */
public final class AutoSelectCancelCallback implements ZeroArgFunction {
    public final AlbumMediaListAdapter adapter;

    public AutoSelectCancelCallback(AlbumMediaListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object invoke() {
        adapter.uiHandler.removeMessages(1);
        return kotlin.Unit.INSTANCE;
    }
}
