package renvolix;

public interface PushInfo {
    int getAppId();

    int getProjectId();

    String getAppKey();

    int getChannel();

    boolean isEnabled();
}
