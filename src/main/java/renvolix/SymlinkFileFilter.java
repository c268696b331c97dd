/*
 * Path filter matching symbolic links. accept answers for a File, and visitPath maps a Path to the
 * onTrue or onFalse visit result given at construction.
 */
package renvolix;

import java.io.File;
import java.io.Serializable;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Accepts files which are symbolic links.
 */
public final class SymlinkFileFilter extends AbstractPathFilter implements Serializable {

    private static final long serialVersionUID = 1L;

    static {
        new SymlinkFileFilter(FileVisitResult.CONTINUE, FileVisitResult.TERMINATE);
    }

    public SymlinkFileFilter(FileVisitResult onTrue, FileVisitResult onFalse) {
        super(onTrue, onFalse);
    }

    @Override
    public final boolean accept(final File file) {
        // Files.isSymbolicLink gives false for a path that does not exist, so missing files are
        // rejected.
        return Files.isSymbolicLink(file.toPath());
    }

    @Override
    public final FileVisitResult visitPath(final Path path) {
        return Files.isSymbolicLink(path) ? onTrue : onFalse;
    }

}
