/*
 * Decodes bitmaps from either a ByteBuffer or a ParcelFileDescriptor, depending on type, and
 * passes both kinds to the shared BitmapDownsampler.
 */
package renvolix;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class BufferOrFileDecoder implements ResourceDecoder2 {

  /**
   * 0 means sources are ByteBuffers; any other value means ParcelFileDescriptors. A source of the
   * wrong kind fails the cast with ClassCastException.
   */
  public final int type;
  public final BitmapDownsampler decoder;

  public BufferOrFileDecoder(BitmapDownsampler decoder, int type) {
      this.type = type;
      this.decoder = decoder;
  }

  @Override
  public final boolean canHandle(Object source, com.bumptech.glide.load.Options options) {
      switch (this.type) {
          case 0:
              ByteBuffer source1 = (ByteBuffer) source;
              // Buffers are accepted without any check on size or device.
              return true;
          default:
              // For example, a 600 MB file on a Huawei device gives false, while the same file on
              // another maker's device gives true unless the fingerprint is robolectric.
              ParcelFileDescriptor source2 = (ParcelFileDescriptor) source;
              // Files over 512 MB are refused on Huawei and Honor devices; never handled under Robolectric.
              return
                      ((
                              !"HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)
                                      && !"HONOR".equalsIgnoreCase(Build.MANUFACTURER))
                              || source2.getStatSize() <= 536870912L)
                              && !"robolectric".equals(Build.FINGERPRINT);
      }
  }

  @Override
  public final DecodedResource decode(
          Object source, int width, int height, com.bumptech.glide.load.Options options)
          throws IOException {
      switch (this.type) {
          case 0:
              ByteBuffer source1 = (ByteBuffer) source;
              // Each call wraps the source in a new reader that shares the decoder's parsers and
              // array pool, then decodes to the requested width and height with the default
              // callbacks.
              return this.decoder.decodeBitmap(
                      new ImageReaderImpl(source1, this.decoder.parsers, this.decoder.arrayPool), width, height, options,
                      BitmapDownsampler.DEFAULT_CALLBACKS);
          default:
              ParcelFileDescriptor source2 = (ParcelFileDescriptor) source;
              return this.decoder.decodeBitmap(
                      new ParcelFileReader(source2, this.decoder.parsers, this.decoder.arrayPool), width, height, options,
                      BitmapDownsampler.DEFAULT_CALLBACKS);
      }
  }
}
