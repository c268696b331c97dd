/*
 * Encodes a SessionRecord into an EncoderContext as three named fields. The event type is always
 * SESSION_START, followed by the record's session data and application info. A single shared
 * INSTANCE is used, and the field keys are built once in the static block.
 */
package renvolix;

import java.io.IOException;

public final class SessionEventEncoder implements ValueEncoder {

    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();

    public static final FieldKey EVENT_TYPE;

    public static final FieldKey SESSION_DATA;
    public static final FieldKey APPLICATION_INFO;

    static {
        EVENT_TYPE = FieldKey.of("eventType");
        SESSION_DATA = FieldKey.of("sessionData");
        APPLICATION_INFO = FieldKey.of("applicationInfo");
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if the encoder is given other types.
        SessionRecord record = (SessionRecord) obj;
        EncoderContext context = (EncoderContext) obj2;
        record.getClass();
        context.add(EVENT_TYPE, SessionEventType.SESSION_START);
        context.add(SESSION_DATA, record.sessionData);
        context.add(APPLICATION_INFO, record.applicationInfo);
    }
}
