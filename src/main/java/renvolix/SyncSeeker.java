/*
 * Locates frames in a stream by matching a 16-bit sync word and validating a 16-byte header, then
 * classifies a seek target against two sync results. createSource runs findSyncPosition twice,
 * calling input.p with the larger of six and config.headerSize between the runs, and compares both
 * returned values with the target.
 */
package renvolix;

import com.google.android.exoplayer2.extractor.FlacFrameReader;

import java.io.IOException;

/**
 * Looks for a frame that starts with the 16-bit syncWord and checks its 16-byte header with
 * AppUtils.checkFrameHeader. One SampleNumberHolder is reused for every check.
 */
public final class SyncSeeker implements SourceFactory {
   public final o71 config;
   public final int syncWord;
   public final FlacFrameReader.SampleNumberHolder scratch;

   public SyncSeeker(o71 config, int syncWord) {
      this.config = config;
      this.syncWord = syncWord;
      this.scratch = new FlacFrameReader.SampleNumberHolder();
   }

   // Scans forward from the peek position for a frame starting with the sync word
   public final long findSyncPosition(y11 input) throws IOException {
      // Runs while input.o() stays below the length minus six; each failed step calls p(1) before
      // retrying.
      while(input.o() < input.getLength() - 6L) {
         long frameStart = input.o();
         byte[] header = new byte[2];
         int bytesRead = 0;
         input.z(header, 0, 2);
         boolean found;
         // The two bytes are combined big-endian, so 0xFF then 0xF8 gives 0xFFF8 for comparison
         // with syncWord.
         if(((header[0] & 255) << 8 | header[1] & 255) == this.syncWord) {
            lo4 buffer = new lo4(16);
            System.arraycopy(header, 0, buffer.c, 0, 2);
            byte[] data = buffer.c;

            int count;
            // Fills the remaining 14 header bytes, stopping early if read3 returns -1, so
            // bytesRead can end below 14 near the end of the input.
            for(; bytesRead < 14; bytesRead += count) {
               count = input.read3(data, 2 + bytesRead, 14 - bytesRead);
               if(count == -1) {
                  break;
               }
            }

            buffer.z(bytesRead);
            input.i();
            input.p((int)(frameStart - input.getPosition()));
            found = AppUtils.checkFrameHeader(buffer, this.config, this.syncWord, this.scratch);
         } else {
            input.i();
            input.p((int)(frameStart - input.getPosition()));
            found = false;
         }

         if(found) {
            return this.scratch.sampleNumber;
         }

         input.p(1);
      }

      input.p((int)(input.getLength() - input.o()));
      return this.config.dataEndPosition;
   }

   @Override
   public final SeekResult createSource(y11 input, long target) throws IOException {
      long position = input.getPosition();
      long firstSync = this.findSyncPosition(input);
      long firstPeek = input.o();
      input.p(Math.max(6, this.config.headerSize));
      long secondSync = this.findSyncPosition(input);
      long secondPeek = input.o();
      // Example with target 1000: results 900 and 1100 give code 0 with firstPeek; 900 and 950
      // give -2 with 950; 1050 and 1100 give -1 with 1050 and the starting position.
      return firstSync <= target && secondSync > target?new SeekResult(0, -9223372036854775807L, firstPeek):(secondSync <= target?new SeekResult(-2, secondSync, secondPeek):new SeekResult(-1, firstSync, position));
   }
}
