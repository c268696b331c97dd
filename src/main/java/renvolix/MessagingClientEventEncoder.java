/*
 * Singleton encoder that writes a ClientEventWrapper as a single field: its value goes under the
 * descriptor named messagingClientEvent, tagged as protobuf field 1. The descriptor is built once
 * in the static block; encode only casts its two arguments and hands the value to the context.
 */
package renvolix;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements ValueEncoder {
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();

    public static final EncoderField eventDescriptor;

    static {
        ProtobufTag eventTag = new ProtobufTag(1);
        HashMap eventMap = CommonUtils.singleEntryMap(ClientMetrics.class, eventTag);
        eventDescriptor = new EncoderField("messagingClientEvent", CommonUtils.unmodifiableCopy(eventMap));

    }

    @Override
    public final void encode(final Object o, final Object o2)
            throws IOException {
        final ClientEventWrapper messagingClientEvent = (ClientEventWrapper) o;
        final EncoderContext objectEncoderContext = (EncoderContext) o2;
        objectEncoderContext.add(MessagingClientEventEncoder.eventDescriptor, messagingClientEvent.value);
    }


}
