/*
 * Glide cache key that combines a source key with a signature, so the same source under a
 * different signature gets a different disk cache entry and compares unequal.
 */
package renvolix;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class DataCacheKey implements Key {
  public final Key sourceKey;
  public final Key signature;

  public DataCacheKey(Key sourceKey, Key signature) {
    this.sourceKey = sourceKey;
    this.signature = signature;
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest digest) {
    // The source key goes into the digest before the signature; changing this order would change
    // every disk cache key built from these parts.
    this.sourceKey.updateDiskCacheKey(digest);
    this.signature.updateDiskCacheKey(digest);
  }

  @Override
  public final boolean equals(Object other) {
    boolean result;
    if (other instanceof DataCacheKey) {
      DataCacheKey key = (DataCacheKey)other;
      if (this.sourceKey.equals(key.sourceKey) && this.signature.equals(key.signature)) {
        result = true;
        return result;
      }
    }

    result = false;
    return result;
  }

  @Override
  public final int hashCode() {
    // Uses the usual 31-multiplier mix of both hashes, matching equals, which compares both keys.
    return this.sourceKey.hashCode() * 31 + this.signature.hashCode();
  }

  @Override
  public final String toString() {
    return "DataCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + "}";
  }
}
