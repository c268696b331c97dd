package renvolix;

/** What a setting allows: its value, label, description and extra text and its flags. */
public class Policy {
    private String value = "";
    private String label = "";
    private String description = "";
    private String extra = "";
    private boolean allowed;
    private boolean required;
    private boolean hidden;
    private boolean available;
    private boolean redirects;
    private boolean allowOffline;
    private boolean secure;

    public String getValue() {
        return this.value;
    }

    public String getLabel() {
        return this.label;
    }

    public String getDescription() {
        return this.description;
    }

    public String getExtra() {
        return this.extra;
    }

    public boolean isAllowed() {
        return this.allowed;
    }

    public boolean isRequired() {
        return this.required;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public boolean isAvailable() {
        return this.available;
    }

    public void setRedirects(boolean redirects) {
        this.redirects = redirects;
    }

    public void setAllowOffline(boolean allowOffline) {
        this.allowOffline = allowOffline;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }
}
