package renvolix;

import java.io.File;

public interface FileCallback {
   void onFileReady(File file);
}
