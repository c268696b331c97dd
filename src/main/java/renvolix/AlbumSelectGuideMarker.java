package renvolix;

public final class AlbumSelectGuideMarker extends DownloadEvents {
    @Override
    public final void markAlbumGuideShown() {
        // Stores Boolean.TRUE under this key, so reads of it must use the boolean type.
        MmkvStore.putValue(Boolean.TRUE, "album_select_guide_num");
    }
}
