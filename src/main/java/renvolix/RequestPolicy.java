package renvolix;

/** What a request section allows: its value, label, type and extra text and its flags. */
public class RequestPolicy {
    private String value = "";
    private String label = "";
    private String type = "";
    private String extra = "";
    private boolean required;
    private boolean enable;
    private boolean hidden;
    private boolean silent;

    public String getValue() {
        return this.value;
    }

    public String getLabel() {
        return this.label;
    }

    public String getType() {
        return this.type;
    }

    public String getExtra() {
        return this.extra;
    }

    public boolean isRequired() {
        return this.required;
    }

    public boolean isEnable() {
        return this.enable;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public boolean isSilent() {
        return this.silent;
    }
}
