package renvolix;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface FileEncoder<T> {

    /**
     * T does not appear in write; data is passed as Object.
     */
    boolean write(Object data, File file, Options options);

}
