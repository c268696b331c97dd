/*
 * Glide cache key wrapping any non-null object. The disk-cache digest is fed the object's
 * toString() bytes in Key.CHARSET, while in-memory equality and hashing delegate to the object's
 * own equals and hashCode.
 */
package renvolix;

import java.security.MessageDigest;

public final class ObjectKey implements com.bumptech.glide.load.Key {
    public final Object object;

    public ObjectKey(Object object2) {
        com.bumptech.glide.util.Preconditions.checkNotNull(object2, "Argument must not be null");
        this.object = object2;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Two objects with the same toString write the same digest bytes even when their equals
        // says they differ.
        messageDigest.update(this.object.toString().getBytes(com.bumptech.glide.load.Key.CHARSET));
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ObjectKey)) {
            return false;
        }
        return this.object.equals(((ObjectKey) obj).object);
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.object + "}";
    }
}
