/*
 * Writes bytes straight through to a FileOutputStream and, on close, flushes and forces the data
 * to the storage device with FileDescriptor.sync before closing the file. A failed sync is only
 * logged, so close still closes the stream, and a second close does nothing.
 */
package renvolix;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class AtomicFileStream extends OutputStream {
    public final FileOutputStream fileStream;
    /**
     * Set before the flush, so any later close call returns at once.
     */
    public boolean closed = false;

    public AtomicFileStream(File baseName) throws FileNotFoundException {
        this.fileStream = new FileOutputStream(baseName);
    }

    @Override
    public final void close() throws IOException {
        if (!closed) {
            closed = true;
            flush();
            try {
                fileStream.getFD().sync();
            } catch (IOException e) {
                DownloadEvents.logWarning("AtomicFile", "Failed to sync file descriptor:", e);
            }
            fileStream.close();
        }
    }

    @Override
    public final void flush() throws IOException {
        fileStream.flush();
    }

    @Override
    public final void write(byte[] b) throws IOException {
        fileStream.write(b);
    }

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        fileStream.write(b, off, len);
    }

    @Override
    public final void write(int b) throws IOException {
        fileStream.write(b);
    }
}
