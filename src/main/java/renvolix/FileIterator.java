/*
 * next yields the direct children of root one at a time, then root itself, then null. Children are
 * listed lazily on the first call, and a null listing sets interrupted so listing is not retried.
 */
package renvolix;

import java.io.File;

public final class FileIterator extends FileWalker {

    public boolean rootVisited;

    public File[] children;

    public int childrenIndex;

    public boolean interrupted;

    public FileIterator(File start) {
        super(start);
    }

    @Override
    public final File next() {
        if (!interrupted && children == null) {
            children = root.listFiles();
            if (children == null) {
                interrupted = true;
            }
        }

        if (children != null && childrenIndex < children.length) {
            return children[childrenIndex++];
        }

        // Example: a directory holding a and b gives a, b, root, then null; a plain file gives
        // root, then null.
        if (rootVisited) {
            return null;
        } else {
            rootVisited = true;
            return root;
        }
    }
}
