/*
 * Writes a ResourceBundle into an ObjectEncoderContext as four protobuf-tagged fields: header as
 * window (tag 1), items as logSourceMetrics (tag 2), source as globalMetrics (tag 3) and tag as
 * appNamespace (tag 4). The static initializer builds the descriptors once, and the single shared
 * INSTANCE reuses them for every encode call.
 */
package renvolix;

import java.io.IOException;
import java.util.HashMap;

public final class ClientMetricsEncoder implements ObjectEncoder {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final FieldDescriptor WINDOW_DESCRIPTOR;
    public static final FieldDescriptor LOG_SOURCE_METRICS_DESCRIPTOR;
    public static final FieldDescriptor GLOBAL_METRICS_DESCRIPTOR;
    public static final FieldDescriptor APP_NAMESPACE_DESCRIPTOR;

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        // Both casts throw ClassCastException when the arguments are not a ResourceBundle and an
        // ObjectEncoderContext.
        ResourceBundle clientMetrics = (ResourceBundle) obj;
        ObjectEncoderContext objectEncoderContext2 = (ObjectEncoderContext) objectEncoderContext;
        objectEncoderContext2.add(WINDOW_DESCRIPTOR, clientMetrics.header);
        objectEncoderContext2.add(LOG_SOURCE_METRICS_DESCRIPTOR, clientMetrics.items);
        objectEncoderContext2.add(GLOBAL_METRICS_DESCRIPTOR, clientMetrics.source);
        objectEncoderContext2.add(APP_NAMESPACE_DESCRIPTOR, clientMetrics.tag);
    }

    static {
        // Each descriptor pairs a field name with a single ProtobufTag. In protobuf the tag number
        // is the field's wire number, so renumbering one breaks reading of data encoded earlier.
        HashMap properties = BuilderHelper.newHashMap(ProtobufField.class, new ProtobufTag(1));
        WINDOW_DESCRIPTOR = new FieldDescriptor("window", BuilderHelper.unmodifiableCopy(properties));
        properties = BuilderHelper.newHashMap(ProtobufField.class, new ProtobufTag(2));
        LOG_SOURCE_METRICS_DESCRIPTOR = new FieldDescriptor("logSourceMetrics", BuilderHelper.unmodifiableCopy(properties));
        properties = BuilderHelper.newHashMap(ProtobufField.class, new ProtobufTag(3));
        GLOBAL_METRICS_DESCRIPTOR = new FieldDescriptor("globalMetrics", BuilderHelper.unmodifiableCopy(properties));
        properties = BuilderHelper.newHashMap(ProtobufField.class, new ProtobufTag(4));
        APP_NAMESPACE_DESCRIPTOR = new FieldDescriptor("appNamespace", BuilderHelper.unmodifiableCopy(properties));
    }
}
