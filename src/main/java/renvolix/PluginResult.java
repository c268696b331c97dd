package renvolix;

/**
 * A plugin's reply to the web page: a status code (2 answers the call, 1 answers it with nothing
 * found) and the reply's message strings.
 */
public final class PluginResult {
    public final int code;
    public final String[] messages;

    public PluginResult(int code, String[] messages) {
        this.code = code;
        this.messages = messages;
    }
}
