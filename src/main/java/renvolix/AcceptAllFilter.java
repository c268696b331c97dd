package renvolix;

import java.io.File;
import java.io.Serializable;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;

/**
 * File filter that always accepts.
 */
public final class AcceptAllFilter
        implements PathFileFilter, Serializable {

    /**
     * Fixed so serialized instances stay compatible across builds.
     */
    private static final long serialVersionUID = 8782512160909720199L;
    /**
     * Holds "true", which toString returns.
     */
    public static final String trueString = Boolean.TRUE.toString();

    /**
     * Singleton instance of true filter.
     */
    public static final AcceptAllFilter INSTANCE = new AcceptAllFilter();

    /**
     * Accepts the file always.
     *
     * @param file  the file to check
     * @return true always
     */
    @Override
    public final boolean accept(File file) {
        return true;
    }

    /**
     * Accepts the file always.
     *
     * @param file  the directory to check
     * @param name  the filename
     * @return true always
     */
    @Override
    public final boolean accept(File file, String name) {
        return true;
    }

    @Override
    public final FileVisitResult visit(final Path file) {
        // CONTINUE means a walk using this filter never skips or stops early.
        return FileVisitResult.CONTINUE;
    }

    /**
     * Provide a String representation of this file filter.
     *
     * @return "true"
     */
    @Override
    public final String toString() {
        return trueString;
    }
}
