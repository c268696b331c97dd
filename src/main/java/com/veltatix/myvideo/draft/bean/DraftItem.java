package com.veltatix.myvideo.draft.bean;

/**
 * One saved draft as the editor's draft list shows it: its folder, its project json, name, cover,
 * length and last change; tag marks it in the list's select mode, flag marks a draft that is new.
 */
public class DraftItem {
    private String path;
    private String json;
    private String name;
    private String coverPath;
    private String summary;
    private String subtitle;
    private Object tag;
    private boolean flag;

    public DraftItem(String path, String json, String name, String coverPath, String summary, String subtitle) {
        this.path = path;
        this.json = json;
        this.name = name;
        this.coverPath = coverPath;
        this.summary = summary;
        this.subtitle = subtitle;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDirPath() {
        return path;
    }

    public String getJson() {
        return json;
    }

    public String getJsonData() {
        return json;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverPath() {
        return coverPath;
    }

    /** The draft's length. */
    public String getSummary() {
        return summary;
    }

    /** When the draft was last changed. */
    public String getSubtitle() {
        return subtitle;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
