/*
 * Holds three counters for bytes, directories and files, each a new LongKey made in the
 * constructor, and gives value equality, a matching hash and a readable summary built from those
 * three counters.
 */
package renvolix;

import java.util.Objects;

/**
* A file statistics object.
*/
public final class FileStats implements OpaqueMarker {
  public final LongKey bytes, directories, files;

  public FileStats() {
    this.bytes = new LongKey();
    this.directories = new LongKey();
    this.files = new LongKey();
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true;
    if (! (other instanceof FileStats))
      return false;

    FileStats rhs = (FileStats) other;
    // Equal only when all three counters are equal under LongKey.equals, and hashCode uses the
    // same three fields, so equal objects hash alike.
    return 
         this.bytes.equals(rhs.bytes) 
      && this.directories.equals(rhs.directories) 
      && this.files.equals(rhs.files);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(this.bytes, this.directories, this.files);
  }

  @Override
  public final String toString() {
    // Grouping separators apply, so a files id of 1234 prints as "1,234 files", and the order is
    // files, directories, bytes.
    return String.format("%,d files, %,d directories, %,d bytes", 
      this.files.id, this.directories.id, this.bytes.id);
  }
}
