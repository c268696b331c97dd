/*
 * Immutable key made of a non-empty id, two MediaFormat3 values and start and end offsets. equals
 * and hashCode compare all five fields, so the key works in hash-based collections.
 */
package renvolix;

import android.text.TextUtils;

import java.util.Objects;

public final class ResourceKey {

  public final int endOffset;
  public final MediaFormat3 left;
  public final String id;
  public final MediaFormat3 right;
  public final int startOffset;

  public ResourceKey(String id, MediaFormat3 left, MediaFormat3 spec, int startOffset, int endOffset) {
    // At most one offset may be non-zero. For example, (0, 5) passes and (3, 5) fails.
    Checks.checkArgument(startOffset == 0 || endOffset == 0);
    if (TextUtils.isEmpty(id)) {
      // failEmptyString always throws.
      Checks.checkArgument(false);
      throw null;
    }
    this.id = id;
    // A null format fails here with NullPointerException.
    this.left = Objects.requireNonNull(left);
    this.right = Objects.requireNonNull(spec);
    this.startOffset = startOffset;
    this.endOffset = endOffset;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResourceKey key = (ResourceKey) o;
    return startOffset == key.startOffset
        && endOffset == key.endOffset
        && id.equals(key.id)
        && left.equals(key.left)
        && right.equals(key.right);
  }

  @Override
  public int hashCode() {
    // Folds in the same five fields that equals compares. Each field is dereferenced, which is
    // safe because the constructor rejects empty or null values.
    int result = 17;
    result = 31 * result + startOffset;
    result = 31 * result + endOffset;
    result = 31 * result + id.hashCode();
    result = 31 * result + left.hashCode();
    result = 31 * result + right.hashCode();
    return result;
  }
}
