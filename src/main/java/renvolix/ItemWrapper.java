package renvolix;

/**
 * One download item of the app list that the update check loads (Broadcasts.loadItems): the
 * values that DownloadInfo2 copies from it. Numbers are the item's priority, duration and size.
 */
public final class ItemWrapper {
    public String id;
    public String name;
    public String url;
    public String icon;
    public String hash;
    public String path;
    public String cover;
    public String author;
    public String link;
    public String tag;
    public String label;
    public String content;
    public String summary;
    public String extra;
    public String status;
    public String category;
    public int priority;
    public int duration;
    public int size;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public String getHash() {
        return hash;
    }

    public String getPath() {
        return path;
    }

    public String getCover() {
        return cover;
    }

    public String getAuthor() {
        return author;
    }

    public String getLink() {
        return link;
    }

    public String getTag() {
        return tag;
    }

    public String getLabel() {
        return label;
    }

    public String getContent() {
        return content;
    }

    public String getSummary() {
        return summary;
    }

    public String getExtra() {
        return extra;
    }

    public String getStatus() {
        return status;
    }

    public String getCategory() {
        return category;
    }

    public int getPriority() {
        return priority;
    }

    public int getDuration() {
        return duration;
    }

    public int getSize() {
        return size;
    }
}
