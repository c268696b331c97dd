package renvolix;

import java.io.File;

public final class FileBundle {
    public final File[] files;
    public final int count;

    public FileBundle(File[] files, int count) {
        this.files = files;
        this.count = count;
    }
}
