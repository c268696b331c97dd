package com.peltevio.sdk.push.model;

/**
 * One push message's settings, read from its payload: what a click does (open a page, open a
 * link, or install a package silently), how the notification shows, its texts and images, and
 * the user group it was sent to.
 */
public final class PushConfig {
    private int id;
    private int clickType;
    private int displayType;
    private boolean dropNotification;
    private int silentId;
    private String downloadUrl;
    private String packageName;
    private String extra;
    private String title;
    private String content;
    private String userGroupId;
    private String userGroupName;
    private String iconUrl;
    private int style;
    private String className;
    private String action;
    private String imageUrl;
    private String url;
    private String bigText;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getClickType() {
        return clickType;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public boolean isDropNotification() {
        return dropNotification;
    }

    public void setDropNotification(boolean dropNotification) {
        this.dropNotification = dropNotification;
    }

    public void setSilentId(int silentId) {
        this.silentId = silentId;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUserGroupId(String userGroupId) {
        this.userGroupId = userGroupId;
    }

    public String getUserGroupName() {
        return userGroupName;
    }

    public void setUserGroupName(String userGroupName) {
        this.userGroupName = userGroupName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBigText() {
        return bigText;
    }
}
