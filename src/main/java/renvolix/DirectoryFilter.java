/*
 * Accepts only entries that are directories, for use with File.listFiles.
 */
package renvolix;

import java.io.File;
import java.io.FileFilter;

public final class DirectoryFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return file.isDirectory();
    }
}
