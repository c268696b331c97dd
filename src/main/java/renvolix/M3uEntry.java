package renvolix;

/**
 * One segment of an m3u8 playlist: its url (the remote piece, or the local file once it is
 * downloaded) and its duration in seconds, as the playlist's #EXTINF line gives it.
 */
public final class M3uEntry {
    public String url;
    public final float duration;

    public M3uEntry(String url, float duration) {
        this.url = url;
        this.duration = duration;
    }
}
