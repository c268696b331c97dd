/*
 * Adds nothing to AlbumAdapter; its constructor forwards view and visibility.
 */
package renvolix;

public final class PlayerViewHolder extends AlbumAdapter {
    public PlayerViewHolder(Object view, int visibility) {
        super(view, visibility);
    }
}
