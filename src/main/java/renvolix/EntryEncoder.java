/*
 * Encodes an object in the way chosen by the type code fixed at construction. Type 1 writes a
 * Map.Entry's key and value to the encoder context under MAP_KEY and MAP_VALUE. Type 0 and every
 * other code throw EncodingException naming the object's class.
 */
package renvolix;

import java.io.IOException;
import java.util.Map;

public final class EntryEncoder implements ObjectEncoder {
    public final int type;

    public EntryEncoder(int i) {
        this.type = i;
    }

    @Override // renvolix.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.type) {
            case 0:
                // A null obj throws NullPointerException from getClass here instead of
                // EncodingException.
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1: {
                // Type 1 requires a Map.Entry and an ObjectEncoderContext; other argument types
                // throw ClassCastException.
                Map.Entry entry = (Map.Entry) obj;
                ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
                objectEncoderContext.a(MapEncoding.MAP_KEY, entry.getKey());
                objectEncoderContext.a(MapEncoding.MAP_VALUE, entry.getValue());
                return;
            }
            default:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
