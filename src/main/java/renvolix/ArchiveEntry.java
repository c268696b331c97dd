/*
 * Holds one archive entry's attributes as public mutable fields, with value equality over all
 * fields and a hash built from the name alone. equals checks the name, then the type and
 * permission flags, then the three timestamps, encryption, method, deletion and both sizes, and
 * finally the child entries list element by element in order. Equal entries always have equal
 * names, so hashing by name alone keeps hashCode consistent with equals.
 */
package renvolix;

import java.nio.file.attribute.FileTime;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ArchiveEntry {
    /**
     * Shared zero-length array; it holds no elements, so one instance can serve every caller.
     */
    public static final ArchiveEntry[] EMPTY = new ArchiveEntry[0];
    public FileTime creationTime;
    public boolean deleted;
    public boolean directory;
    public boolean encrypted;
    /**
     * Raw list of child items that equals compares in order; a null list and an empty list count
     * as different.
     */
    public List entries;
    public boolean hidden;
    public FileTime lastAccessTime;
    public FileTime lastModifiedTime;
    public String name;
    public int method;
    public long size;
    public long compressedSize;
    public boolean other;
    public boolean readOnly;
    public boolean regularFile;
    public boolean symbolicLink;

    @Override
    public boolean equals(Object obj) {
        ArchiveEntry other;
        if (this != obj) {
            if (obj == null || ArchiveEntry.class != obj.getClass()) {
                return false;
            }
            other = (ArchiveEntry)obj;
            String nameA = name;
            String nameB = other.name;
            if (!Objects.equals(nameA, nameB)) {
                return false;
            }
            if (directory != other.directory ||
                    regularFile != other.regularFile ||
                    symbolicLink != other.symbolicLink ||
                    this.other != other.other ||
                    hidden != other.hidden ||
                    readOnly != other.readOnly) {
                return false;
            }
            FileTime creationA = creationTime;
            FileTime creationB = other.creationTime;
            if (!Objects.equals(creationA, creationB)) {
                return false;
            }
            if (!Objects.equals(lastAccessTime, other.lastAccessTime) ||
                    !Objects.equals(lastModifiedTime, other.lastModifiedTime) ||
                    encrypted != other.encrypted ||
                    method != other.method ||
                    deleted != other.deleted ||
                    compressedSize != other.compressedSize ||
                    size != other.size) {
                return false;
            }
            List entriesA = entries;
            List entriesB = other.entries;
            if (entriesA == null) {
                if (entriesB == null) {
                    return true;
                }
                return false;
            }
            if (entriesB == null) {
                return false;
            }
            // Walks both lists in step. Any pair that differs gives false, and so does entriesB
            // running out first; after the loop, an element left over in entriesB also gives
            // false. Example: [a, b] against [a, b, c] matches both pairs, then it.hasNext() is
            // true, so the result is false.
            Iterator it = entriesB.iterator();
            for (Object curA : entriesA) {
                boolean hasNextB = it.hasNext();
                if (hasNextB) {
                    Object nextB = it.next();
                    if (curA.equals(nextB)) {
                        continue;
                    }
                    return false;
                } else {
                    return false;
                }
            }
            return !it.hasNext();
        }
        return true;
    }

    @Override
    public int hashCode() {
        String n = name;
        if (n == null) {
            return 0;
        }
        return n.hashCode();
    }
}
