package renvolix;

public class DownloadInfo2 {
    public final String key;
    public final String url;
    public final int status;
    public final String mimeType;
    public final int errorCode;
    public final String title;
    public final String description;
    public final String packageName;
    public final String notes;
    public final String filePath;
    public final String downloadDir;
    public final String checksum;
    public final String extras;
    public final String cookie;
    public final String referer;
    public final String userAgent;
    public final String contentType;
    public final String signature;
    public final int retryCount;
    public long createTime;

    public DownloadInfo2(ItemWrapper wrapper) {
        this.key = wrapper.getId();
        this.status = wrapper.getPriority();
        this.mimeType = wrapper.getIcon();
        this.errorCode = wrapper.getDuration();
        this.title = wrapper.getUrl();
        this.description = wrapper.getHash();
        this.packageName = wrapper.getPath();
        this.notes = normalizeNewlines(wrapper.getCover());
        this.url = wrapper.getName();
        this.filePath = wrapper.getAuthor();
        this.downloadDir = wrapper.getLink();
        this.checksum = wrapper.getTag();
        this.extras = normalizeNewlines(wrapper.getLabel());
        this.cookie = wrapper.getContent();
        this.referer = wrapper.getSummary();
        this.userAgent = wrapper.getExtra();
        this.contentType = wrapper.getStatus();
        this.signature = wrapper.getCategory();
        this.retryCount = wrapper.getSize();
        createTime = System.currentTimeMillis();
    }

    public DownloadInfo2(String key, String url, int status, String mimeType, int
            errorCode, String title, String description, String packageName, String
                                 notes, String filePath, String downloadDir, String checksum, String extras,
                         String cookie, String referer, String userAgent, String contentType,
                         String signature, int retryCount, long createTime) {
        this.key = key;
        this.url = url;
        this.status = status;
        this.mimeType = mimeType;
        this.errorCode = errorCode;
        this.title = title;
        this.description = description;
        this.packageName = packageName;
        this.notes = normalizeNewlines(notes);
        this.filePath = filePath;
        this.downloadDir = downloadDir;
        this.checksum = checksum;
        this.extras = normalizeNewlines(extras);
        this.cookie = cookie;
        this.referer = referer;
        this.userAgent = userAgent;
        this.contentType = contentType;
        this.signature = signature;
        this.retryCount = retryCount;
        this.createTime = createTime;
    }

    private static String normalizeNewlines(String str) {
        if (str == null) {
            return null;
        }
        if (!str.contains("\r\n")) {
            return str;
        }
        return str.replaceAll("\r\n", "\n");
    }

    public DownloadInfo2 copy() throws CloneNotSupportedException {
        return (DownloadInfo2) super.clone();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public String toString() {
        return "";
    }
}
