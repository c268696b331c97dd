package renvolix;

import java.io.File;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;

/**
 * A path filter whose walk result for a path that matches is onTrue, and onFalse for one that does not.
 */
public abstract class AbstractPathFilter {
    public final FileVisitResult onTrue;
    public final FileVisitResult onFalse;

    public AbstractPathFilter(FileVisitResult onTrue, FileVisitResult onFalse) {
        this.onTrue = onTrue;
        this.onFalse = onFalse;
    }

    public abstract boolean accept(File file);

    public abstract FileVisitResult visitPath(Path path);
}
