package renvolix;

/**
 * Encoder registered for the messagingClientEventExtension field; it accepts no value.
 */
public final class MessagingClientEventEncoder2 implements ObjectEncoder {

    public static final MessagingClientEventEncoder2 INSTANCE =
	    new MessagingClientEventEncoder2();

    static {
        EncoderField.of("messagingClientEventExtension");
    }

    @Override
    public void encode(Object obj, Object obj2) {
        // Every value is rejected.
        obj.getClass();
        // A null value fails first in getClass with NullPointerException; any other value ends
        // here with ClassCastException.
        throw new ClassCastException();
    }
}
