/*
 * An Invalidatable source that can also report its backing File.
 */
package renvolix;

import java.io.File;

public interface FileSource extends Invalidatable {

    public File getFile();
}
