package renvolix;

/** The action of the hub's own broadcasts (MessageHub.sendToReceiver), as the hub names it. */
public final class ReceiverActions {
    public static final String extraAction = MessageHub.extraName;
}
