/*
 * Stores true under the album-select guide key whenever the guide is shown.
 */
package renvolix;

public final class AlbumSelectGuideMarker extends GuideCallbackAdapter {
    @Override
    public final void onShown() {
        MmkvStore.putValue(Boolean.TRUE, "album_select_guide_num");
    }
}
