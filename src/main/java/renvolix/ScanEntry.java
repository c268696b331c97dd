package renvolix;

/** A finished download that MediaScanHelper hands to the media scanner: its row id, file and type. */
public final class ScanEntry {
    public final long id;
    public final String path;
    public final String mimeType;

    public ScanEntry(long id, String path, String mimeType) {
        this.id = id;
        this.path = path;
        this.mimeType = mimeType;
    }
}
