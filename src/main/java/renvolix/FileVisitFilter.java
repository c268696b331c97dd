/*
 * Lets a single visit(Path) method act as a PathMatcher: a path matches unless visit returns
 * TERMINATE. Implementers must still supply the file filter methods.
 */
package renvolix;

import java.io.FileFilter;
import java.io.FilenameFilter;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.PathMatcher;

public interface FileVisitFilter extends FileFilter, FilenameFilter, PathMatcher {

    @Override // java.nio.file.PathMatcher
    public default boolean matches(Path path) {
        return visit(path) != FileVisitResult.TERMINATE;
    }

    FileVisitResult visit(Path path);
}
