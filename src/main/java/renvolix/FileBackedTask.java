package renvolix;

import androidx.annotation.NonNull;

import java.io.File;

public abstract class FileBackedTask extends FileBackedBase {

    public FileBackedTask(@NonNull File file) {
        super(file);
    }
}
