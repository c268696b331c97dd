package renvolix;

public class IdResult {
    private IdSource type;
    private String value;

    public IdResult(IdSource type, String value) {
        this.type = type;
        this.value = value;
    }

    public IdSource getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
