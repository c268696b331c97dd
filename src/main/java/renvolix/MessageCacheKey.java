/*
 * Cache key that matches a message by reference, not by equals, together with a version number;
 * hashCode uses identityHashCode so that it agrees with the reference comparison.
 */
package renvolix;

import com.google.protobuf.MessageLite;

public final class MessageCacheKey {

    public final Object message;
    public final int version;

    public MessageCacheKey(int version, MessageLite message) {
        this.message = message;
        this.version = version;
    }

    @Override
    public final boolean equals (Object o) {
        if (!(o instanceof MessageCacheKey)) {
            return false;
        }
        MessageCacheKey messageCacheKey = (MessageCacheKey) o;
        return this.message == messageCacheKey.message && this.version == messageCacheKey.version;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(message) * 65535 + version;
    }
}
