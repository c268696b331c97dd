/*
 * Passes its base file, backup directory and prefix unchanged to its parent class.
 */
package renvolix;

import java.io.File;

public final class AtomicFile extends FileHolder {

    public AtomicFile(File baseFile, File backupDirectory, String filePrefix) {
        super(baseFile, backupDirectory, filePrefix);
    }
}
