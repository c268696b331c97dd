/*
 * Writes a LogEventData into an ObjectEncoderContext as two fields: logSource under protobuf tag 1
 * and logEventDropped under tag 2. Each field descriptor has an unmodifiable property map holding
 * its ProtobufTag; both descriptors are built once in the static initializer and shared through
 * INSTANCE.
 */
package renvolix;

import java.io.IOException;
import java.util.HashMap;

/**
 * ObjectEncoder for LogEventData.
 */
public final class LogEventEncoder implements ObjectEncoder {
  public static final LogEventEncoder INSTANCE = new LogEventEncoder();
  public static final FieldDescriptor LOG_SOURCE_DESCRIPTOR;
  public static final FieldDescriptor LOG_EVENT_DROPPED_DESCRIPTOR;

  static {
    HashMap properties1 = MapHelper.hashMapOf(ProtobufField.class, new ProtobufTag(1));
    LOG_SOURCE_DESCRIPTOR = new FieldDescriptor("logSource", MapHelper.unmodifiableMap(properties1));
    HashMap properties2 = MapHelper.hashMapOf(ProtobufField.class, new ProtobufTag(2));
    LOG_EVENT_DROPPED_DESCRIPTOR = new FieldDescriptor("logEventDropped", MapHelper.unmodifiableMap(properties2));
  }

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    // Arguments of other types throw ClassCastException before anything is written.
    LogEventData logEventData = (LogEventData) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    objectEncoderContext.add(LOG_SOURCE_DESCRIPTOR, logEventData.logSource);
    objectEncoderContext.add(LOG_EVENT_DROPPED_DESCRIPTOR, logEventData.logEventDropped);
  }
}
