package renvolix;

public abstract class ReportKeys {
    public static final KeyOptions keys;

    static {
        // Built once at class load and shared by every user.
        keys = KeyOptions.of("nm", "c", "o", "tr", "hd");
    }
}
