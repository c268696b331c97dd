package renvolix;

/**
 * An app event posted on EventBus: an optional message and its type (1: permissions may have
 * changed, 18, 22: purchase restore results).
 */
public final class MessageEvent {
    public final String message;
    public final int type;

    public MessageEvent(String message, int type) {
        this.message = message;
        this.type = type;
    }
}
