/*
 * Mutable holder for one download's name, url, md5 value and type.
 */
package renvolix;

public final class DownloadItem {
    public String name;
    public String url;
    public String md5;
    public short type;
}
