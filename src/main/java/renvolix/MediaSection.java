package renvolix;

/**
 * One row of the material picker's sectioned list: a date header (isHeader, header) or a media
 * item (media).
 */
public final class MediaSection {
    public final boolean isHeader;
    public final String header;
    public final ParcelableItem media;

    /** A header row with its title. */
    public MediaSection(String header) {
        this.isHeader = true;
        this.header = header;
        this.media = null;
    }

    /** An item row. */
    public MediaSection(ParcelableItem media) {
        this.isHeader = false;
        this.header = null;
        this.media = media;
    }
}
