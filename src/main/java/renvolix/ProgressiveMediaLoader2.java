package renvolix;

import com.google.android.exoplayer2.upstream.DataSource;
import java.io.IOException;
import com.google.android.exoplayer2.upstream.DataSpec;

public final class ProgressiveMediaLoader2 extends MediaChunk {
   public Callbacks4.Callback mediaPeriodId;
   public long position;
   public final Callbacks4 source;
   public volatile boolean cancelled;

   public ProgressiveMediaLoader2(DataSource dataSource, DataSpec dataSpec, MediaFormat3 format, int selection, Object selectionData, Callbacks4 source) {
      super(dataSource, dataSpec, 2, format, selection, selectionData, -9223372036854775807L, -9223372036854775807L);
      this.source = source;
   }

   @Override
   public final void cancelLoad() {
      this.cancelled = true;
   }

   @Override
   public final void load() throws IOException {
      if (this.position == 0L) {
         Callbacks4 g = this.source;
         Callbacks4.Callback mid = this.mediaPeriodId;
         Extractor e = (Extractor)g;
         e.start(mid, -9223372036854775807L, -9223372036854775807L);
      }
      try {
         DataSpec dataSpec = this.dataSpec.seekTo(this.position);
         CountingDataSource countingSource = this.dataSource;
         int defaultFlag = 0;
         ExtractorInput input = new ExtractorInput(countingSource, dataSpec.position, countingSource.open(dataSpec));
         try {
            while(!this.cancelled) {
               int read = ((Extractor)this.source).reader.read(input, Extractor.READ_NEXT);
               int isList = defaultFlag;
               com.google.android.exoplayer2.util.Assertions.checkState(read != 1);
               if (read == 0) {
                  isList  = 1;
               }
               if (isList == 0) {
                  break;
               }
            }
         } finally {
            this.position = input.getPosition() - this.dataSpec.position;
         }

      } finally {
         com.google.android.exoplayer2.util.Util.closeQuietly(this.dataSource);
      }
   }
}
