package renvolix;

/**
 * One saved draft of the editor: its folder, the project json of its config.json and what the
 * draft list shows of it (cover, name, duration, aspect ratio, creation and last change times).
 */
public final class DraftItem {
    public String dirPath;
    public String jsonData;
    public String coverPath;
    public String projectName;
    public String duration;
    public String createTime;
    public String lastModified;
    public long lastModifiedTime;
    public float aspectRatio;

    public String getFilePath() {
        return dirPath;
    }

    public String getContent() {
        return jsonData;
    }
}
