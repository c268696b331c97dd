package renvolix;

/**
 * The header part that RequestBuilder.createHeader fills: name, app key, version, extra and
 * description.
 */
public class Header {
    private String name;
    private String appKey;
    private String version;
    private String extra;
    private String description;

    public void setName(String name) {
        this.name = name;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
