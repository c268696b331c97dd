package renvolix;

import java.io.File;

/**
 * One step of a walk over a file tree, rooted at a file: each call to next() gives the next file
 * of this step, or null when the step has no more.
 */
public abstract class FileBackedBase {
    public final File file;

    public FileBackedBase(File file) {
        this.file = file;
    }

    public abstract File next();
}
