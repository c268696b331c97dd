/*
 * Yields the given file first, then its direct children one at a time, then null; the children are
 * listed lazily on the second call and never recursed into. A non-directory or empty listing gives
 * null right after the file itself.
 */
package renvolix;

import java.io.File;

public final class FileChildIterator extends FileBackedTask {
    public File[] children;
    public int index;
    public boolean started;

    @Override
    public final File next() {
        if (!this.started) {
            this.started = true;
            return this.file;
        }
        File[] current = this.children;
        if (current != null && this.index >= current.length) {
            return null;
        }
        if (current == null) {
            File[] listed = this.file.listFiles();
            this.children = listed;
            if (listed == null || listed.length == 0) {
                return null;
            }
        }
        File[] files = this.children;
        int position = this.index;
        this.index = position + 1;
        return files[position];
    }

    public FileChildIterator(File file) {
        super(file);
    }
}
