package hera.cache;

import android.content.Context;

import java.io.File;

/**
 * Makes the record of one crash: a new directory under the crash directory, with the file that the
 * record is written to when it is handed to another process.
 */
class RecordFactory {

    static CrashFileStore create(Context context, Throwable throwable) {
        File dir = CrashFiles.createTimestampDir(context);
        return new CrashFileStore(dir, new File(dir, "store.ser"), throwable);
    }
}
