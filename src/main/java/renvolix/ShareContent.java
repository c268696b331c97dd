package renvolix;

/**
 * An app activity that a share can go to: its label, its package and its activity class. The
 * package may be replaced when a share is redirected to another app of the same kind, and the
 * activity class when the share target is looked up in that package.
 */
public final class ShareContent {
    private final String appName;
    private String packageName;
    private String activityName;

    public ShareContent(String appName, String packageName, String activityName) {
        this.appName = appName;
        this.packageName = packageName;
        this.activityName = activityName;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final String getActivityName() {
        return this.activityName;
    }

    public final void setActivityName(String activityName) {
        this.activityName = activityName;
    }
}
