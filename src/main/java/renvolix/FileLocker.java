/*
 * Holds an exclusive lock on a file through a FileChannel. The constructor creates the file and
 * its parent directories, then opens an output stream whose channel tryLock later uses. deleteFile
 * releases the lock, closes the streams and removes the file. If setup fails, channel stays null
 * and tryLock then always returns false.
 */
package renvolix;

import android.content.Context;

import com.google.common.io.Files;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public final class FileLocker {
    private final Context context;
    private FileLock lock;
    private FileOutputStream stream;
    private FileChannel channel;
    private File file;

    public FileLocker(Context context, String dir, String fileName) {
        this.context = context;
        try {
            File file = new File(dir, fileName);
            this.file = file;
            if (!file.exists()) {
                Files.createParentDirs(this.file);
                this.file.createNewFile();
            }
            // Passing false truncates any existing content, since the file only serves as the lock
            // target.
            this.stream = new FileOutputStream(this.file, false);
            this.channel = this.stream.getChannel();
        } catch (Throwable ignored) {
        }
    }

    private final void releaseLock() {
        if (this.lock != null) {
            try {
                // The field is cleared only after a successful release. If release throws, the old
                // lock stays referenced.
                this.lock.release();
                this.lock = null;
            } catch (Throwable ignored) {
            }
        }
    }

    public final synchronized boolean tryLock() {
        if (this.file == null) {
            return false;
        } else if ((lock == null) || !lock.isValid()) {
            if (channel == null)
                return false;
            try {
                // This returns null instead of blocking when another program holds the lock.
                // Exceptions are also reported as failure.
                lock = channel.tryLock();
                if (lock != null) {
                    return true;
                }
                return false;
            } catch (Throwable ignored) {
                return false;
            }

        } else {
            return true;
        }
    }

    public final void closeStreams() {
        if (this.channel != null) {
            // Closing the channel also invalidates any lock taken on it.
            StreamUtils.closeQuietly(this.channel);
            this.channel = null;
        }
        if (this.stream != null) {
            StreamUtils.closeQuietly(this.stream);
            this.stream = null;
        }
    }

    public final synchronized void deleteFile() {
        releaseLock();
        closeStreams();
        if ((file != null) && file.exists()) {
            file.delete();
        }

        // With file cleared, every later tryLock returns false, so the instance cannot be reused
        // after deleteFile.
        file = null;
    }
}
