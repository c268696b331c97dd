/*
 * Reads one HTTP/2 stream's received data as an okio Source. Reads and close lock on the stream
 * object, so a reader can wait for data and be woken by close or by other code that notifies on
 * the stream. Bytes taken from readBuffer are credited back to the stream window and the
 * connection window. The stream's read timeout bounds each wait.
 */
package renvolix;

import java.io.IOException;
import java.io.InterruptedIOException;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

public final class StreamSource implements Source {
   /**
    * This flag is set under the stream lock; any read after it has been set throws "stream
    * closed".
    */
   public boolean closed;
   public final ResourceData2 connection;
   /**
    * This value is stored but is not read by any method in this class.
    */
   public final long maxBuffered;
   public final Buffer readBuffer;
   public final Buffer receiveBuffer;
   /**
    * Once set, an empty buffer makes read return -1 instead of waiting, and a stream error code is
    * no longer reported.
    */
   public boolean sourceFinished;

   public StreamSource(ResourceData2 connection, long maxBuffered, boolean sourceFinished) {
      this.connection = connection;
      this.maxBuffered = maxBuffered;
      this.sourceFinished = sourceFinished;
      Buffer buffer = new Buffer();
      this.receiveBuffer = buffer;
      buffer = new Buffer();
      this.readBuffer = buffer;
   }

   @Override
   public void close() throws IOException {
      ResourceData2 stream = this.connection;
      long discarded;
      // Setting the flag and notifying under the lock wakes any waiting reader, which then sees
      // `closed` and throws.
      synchronized (stream) {
         this.closed = true;
         discarded = this.readBuffer.size();
         this.readBuffer.clear();
         stream.notifyAll();
      }

      // Discarded unread bytes are still credited to the connection window, so that data never
      // read does not stay counted against it.
      if (discarded > 0L) {
         byte[] emptyBytes = HttpUtil.EMPTY_BYTE_ARRAY;
         this.connection.http2Connection.updateConnectionFlowControl(discarded);
      }

      // This is called outside the lock, after the read state has been cleared.
      this.connection.cancelStreamIfNecessary();
   }

   @Override
   public long read(Buffer sink, long byteCount) throws IOException {
      if (byteCount >= 0L) {
         IOException errorException;
         boolean waited;
         long read;
         // Repeats only after a wait, so each wake-up recomputes the error, the closed state and
         // the available bytes under the lock.
         do {
            ResourceData2 stream = this.connection;
            synchronized (stream) {
               stream.readTimeout.enter();
               try {
                  // An error code counts only while the source is not finished; a recorded
                  // exception is preferred over a new StreamResetException.
                  if (stream.errorCode() != null && !this.sourceFinished) {
                     errorException = stream.errorException;
                     if (errorException == null) {
                        errorException = new StreamResetException(stream.errorCode());
                     }
                  } else {
                     errorException = null;
                  }

                  if (this.closed) {
                     throw new IOException("stream closed");
                  }

                  long available = this.readBuffer.size();
                  waited = false;
                  if (available > 0L) {
                     Buffer buffer = this.readBuffer;
                     // A byteCount of 0 with data buffered reads and returns 0.
                     read = buffer.read(sink, Math.min(byteCount, buffer.size()));
                     // Example: if the initial window were 16384, a window update would go out
                     // once at least 8192 bytes had been consumed without being acknowledged.
                     long unacknowledged = (stream.readBytesTotal += read) - stream.readBytesAcknowledged;
                     // send a window update once half the initial window has been consumed
                     if (errorException == null && unacknowledged >= stream.http2Connection.okHttpSettings.initialWindowSize() / 2) {
                        stream.http2Connection.writeWindowUpdateLater(stream.id, unacknowledged);
                        stream.readBytesAcknowledged = stream.readBytesTotal;
                     }
                  } else {
                     // The reader waits only while more data can still arrive and no error exists;
                     // otherwise it falls through with -1.
                     if (!this.sourceFinished && errorException == null) {
                        try {
                           stream.wait();
                           waited = true;
                        } catch (InterruptedException e) {
                           // The interrupt flag is restored before the interruption is reported as
                           // an InterruptedIOException.
                           Thread.currentThread().interrupt();
                           throw new InterruptedIOException();
                        }
                     }
                     read = -1L;
                  }
               } finally {
                  // This runs on every pass, including when an exception is thrown, so a timeout
                  // during the wait surfaces here.
                  stream.readTimeout.exitAndThrowIfTimedOut();
               }
            }
         } while (waited);

         if (read != -1L) {
            ResourceData2 stream = this.connection;
            byte[] emptyBytes = HttpUtil.EMPTY_BYTE_ARRAY;
            // The connection-level window is updated outside the stream lock, after the
            // stream-level accounting has been done.
            stream.http2Connection.updateConnectionFlowControl(read);
            return read;
         } else if (errorException != null) {
            throw errorException;
         } else {
            return -1L;
         }
      }

      // A negative byteCount is passed as a message to ThrowHelper3.throwIllegalArgument.
      ThrowHelper3.throwIllegalArgument(StringUtil.concat(byteCount, "byteCount < 0: "));
      return 0L;
   }

   @Override
   public Timeout timeout() {
      // The stream's read timeout is the one entered and exited around each locked read pass.
      return this.connection.readTimeout;
   }
}
