package renvolix;

import java.io.File;

public interface FileEncoder<T> {

    /**
     * T does not appear in write; data is passed as Object.
     */
    boolean write(Object data, File file, DecodeOptions options);

}
