/*
 * Encodes a TimedEntry as two protobuf-tagged fields: its timestamp under eventsDroppedCount (tag
 * 1) and its payload under reason (tag 3). The descriptors are built once in the static
 * initializer and shared through the singleton INSTANCE.
 */
package renvolix;

import java.io.IOException;

public final class EventsDroppedEncoder implements ObjectEncoder {
    public static final EventsDroppedEncoder INSTANCE = new EventsDroppedEncoder();
    public static final FieldDescriptor eventsDroppedCountKey;
    public static final FieldDescriptor reasonKey;

    static {
        eventsDroppedCountKey = new FieldDescriptor("eventsDroppedCount", CommonUtils.unmodifiableCopy(CommonUtils.singleEntryMap(ClientMetrics.class, new ProtobufTag(1))));
        reasonKey = new FieldDescriptor("reason", CommonUtils.unmodifiableCopy(CommonUtils.singleEntryMap(ClientMetrics.class, new ProtobufTag(3))));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Both casts throw ClassCastException for any other value or context type.
        TimedEntry entry = (TimedEntry) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        encoderContext.add(EventsDroppedEncoder.eventsDroppedCountKey, entry.timestamp);
        encoderContext.add(EventsDroppedEncoder.reasonKey, entry.payload);
    }
}
