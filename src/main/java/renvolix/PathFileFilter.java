package renvolix;

import java.io.File;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;

/**
 * A filter of files, of names in a directory, and of paths met in a walk.
 */
public interface PathFileFilter {
    boolean accept(File file);

    boolean accept(File dir, String name);

    FileVisitResult visit(Path path);
}
