/*
 * Moves file and stream contents into ByteBuffers and back out. mapFile maps a whole file
 * read-only, and readToDirectBuffer copies a stream into a direct buffer. writeToFile writes a
 * buffer from position 0 and forces it to storage, and rewind resets a buffer's position. One 16
 * KB scratch array is shared between calls through bufferPool.
 */
package renvolix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FileBuffers {
    /**
     * Holds at most one spare byte[16384]. getAndSet(null) hands it to one caller at a time, so
     * concurrent readers never share it, and a second reader allocates its own.
     */
    public static final AtomicReference bufferPool = new AtomicReference();

    public static MappedByteBuffer mapFile(File file) throws IOException {
        long fileSize = file.length();
        // A mapping is limited to Integer.MAX_VALUE bytes. Empty files are rejected too, so
        // callers get an IOException rather than an empty buffer.
        if (fileSize > 2147483647L) {
            throw new IOException("File too large to map into memory");
        }
        if (fileSize == 0) {
            throw new IOException("File unsuitable for memory mapping");
        }
        RandomAccessFile randomAccessFile = null;
        FileChannel channel = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            channel = randomAccessFile.getChannel();
            // load() asks for the contents to be paged in now; the mapping stays usable after the
            // channel and file are closed below.
            MappedByteBuffer mapByteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0L, fileSize).load();
            try {
                channel.close();
            } catch (IOException e) {
            }
            try {
                randomAccessFile.close();
            } catch (IOException e2) {
            }
            return mapByteBuffer;
        } catch (Throwable th) {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e3) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e4) {
                }
            }
            // Close failures are swallowed so that the original Throwable is the one rethrown.
            throw th;
        }
    }

    public static ByteBuffer readToDirectBuffer(InputStream inputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(16384);
        byte[] bytes = (byte[]) bufferPool.getAndSet(null);
        if (bytes == null) {
            bytes = new byte[16384];
        }
        while (true) {
            int read = inputStream.read(bytes);
            if (read < 0) {
                break;
            }
            baos.write(bytes, 0, read);
        }
        // The array is returned only after a clean end of stream; if read throws, it is dropped
        // and the next call allocates a fresh one.
        bufferPool.set(bytes);
        byte[] byteArray = baos.toByteArray();
        // put leaves the position at the end, so without the rewind the caller would see zero
        // bytes remaining.
        return rewind(ByteBuffer.allocateDirect(byteArray.length).put(byteArray));
    }

    public static ByteBuffer rewind(ByteBuffer buffer) {
        // Calling position through Buffer binds to the method that every Java version has, rather
        // than to the ByteBuffer override added in Java 9.
        return (ByteBuffer) ((Buffer) buffer).position(0);
    }

    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
        // The position is reset so bytes from 0 to the limit are written. Mode "rw" does not
        // truncate, so bytes of a longer existing file beyond that stay in place.
        rewind(buffer);
        FileChannel channel = null;
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "rw");
            channel = raf.getChannel();
            channel.write(buffer);
            channel.force(false);
            channel.close();
            raf.close();
        } catch (Throwable th) {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                }
            }
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e2) {
                }
            }
            throw th;
        }
        try {
            channel.close();
        } catch (IOException e3) {
        }
        try {
            raf.close();
        } catch (IOException e4) {
        }
    }
}
