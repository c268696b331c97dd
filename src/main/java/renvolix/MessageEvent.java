package renvolix;

/**
 * An app event posted on EventBus: an optional payload and its type (1: permissions may have
 * changed, 4, 18, 25: subscription state changed, 6: a list was appended, 22: purchase restore
 * results). The list, editor and subscription screens read the type as its code and the payload
 * as its data (a story id, StoryData or "").
 */
public final class MessageEvent {
    public final Object message;
    public final int type;

    public MessageEvent(Object message, int type) {
        this.message = message;
        this.type = type;
    }

    public int getCode() {
        return type;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return message;
    }
}
