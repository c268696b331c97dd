package renvolix;

/**
 * The extras part that RequestBuilder.createExtras fills: app version, session id, label and the
 * id decoded with its context.
 */
public class Extras {
    private String appVersion;
    private String sessionId;
    private String label;
    private String decodedId;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDecodedId(String decodedId) {
        this.decodedId = decodedId;
    }
}
