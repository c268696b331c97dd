package flatbuffer.parser;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

/**
 * Stand-in for the FlatBuffers transport helper: received bytes, XORed back with the key byte and read
 * as the root table of the given generated class (its static getRootAs&lt;Name&gt;(ByteBuffer)).
 */
public class ProtocolRequest<T> {
    private final byte[] bytes;
    private final Class<T> type;

    public ProtocolRequest(byte[] bytes, Class<T> type) {
        this.bytes = bytes;
        this.type = type;
    }

    public T deserialize(byte xorKey) throws IOException {
        byte[] plain = new ProtocolResponse(bytes).serialize(xorKey);
        try {
            Method root = type.getMethod("getRootAs" + type.getSimpleName(), ByteBuffer.class);
            return type.cast(root.invoke(null, ByteBuffer.wrap(plain)));
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
