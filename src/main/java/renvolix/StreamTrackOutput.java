package renvolix;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class StreamTrackOutput implements SampleOutput {
   public final byte[] buffer = new byte[4096];

   @Override
   public final int readSample(ByteReader input, int length, boolean allowEnd) throws IOException {
      byte[] data = StreamTrackOutput.this.buffer;
      int read = input.read(data, 0, Math.min(data.length, length));
      if (read != -1) {
         return read;
      } else if (allowEnd) {
         return -1;
      } else {
         LogUtil.logUnexpectedEnd();
         return 0;
      }
   }

   @Override
   public final void commitSample(long time, int flags, int size, int offset, KeyedByteRange cryptoData) {
   }

   @Override
   public final void writeInt(int count, ParsableByteArray data) {
      data.skipBytes(count);
   }

   @Override
   public final void setFormat(MediaFormat3 format) {
   }
}
