package renvolix;

import java.io.File;

public interface FileDownloadCallback extends DownloadCallback2 {
    void path(String filePath);
    
    void file(File file);
}
