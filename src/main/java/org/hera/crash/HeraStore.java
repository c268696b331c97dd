package org.hera.crash;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * The record of one crash that the crash listeners fill: entries (meta values and byte entries) and
 * files in the record's directory. The store is written out whole (Serializable) when it is handed
 * to the upload process.
 */
public interface HeraStore extends Serializable {

    /**
     * How an entry whose name starts with a prefix is matched against one already uploaded: by the
     * crash's stack signature, by the file's digest, by both together, or by either.
     */
    enum Policy {
        STRICT,
        FILE,
        STRICT_AND_FILE,
        STRICT_OR_FILE
    }

    interface Entries extends Serializable {
        void putFileEntry(String key, File file) throws FileNotFoundException;

        void putStream(String key, InputStream is);

        void putMeta(String key, String value);

        void putString(String key, String value);

        byte[] getBytes(String key);
    }

    interface Files extends Serializable {
        File getFile(String name);

        void putFile(String name, File srcFile) throws IOException;
    }

    void setPolicy(String fileNamePrefix, Policy policy);

    Entries getEntries();

    Files getFiles();
}
