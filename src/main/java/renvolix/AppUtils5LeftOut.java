// AppUtils5's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's AppUtils5.java, with the lines that enclose them; the fields and constructors that
// they read are AppUtils5's, which keeps its other roles. Left out of the build.
package renvolix;

import android.graphics.Rect;
import android.view.View;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;

public abstract class AppUtils5LeftOut {
  public static Rect getViewRectOffset(View vi, int xOffset, int yOffset) {
    if (vi == null) {
      return new Rect();
    }
    int[] loc = new int[2];
    vi.getLocationInWindow(loc);
    Rect rect = new Rect();
    rect.set(loc[0], loc[1], loc[0] + vi.getMeasuredWidth(), loc[1] + vi.getMeasuredHeight());
    // The offsets are subtracted. A view at (100, 200) with offsets (10, 20) gets left/top (90,
    // 180).
    rect.offset(-xOffset, -yOffset);
    return rect;
  }

  /**
   * Peeks over consecutive ID3 tags at the current position. Only the first tag is decoded; later
   * ones are skipped. When parseMetadata is false, frames are filtered by NO_FRAMES_PREDICATE.
   * Returns null when no tag is found or the decode yields no entries.
   */
  public static Metadata readId3Tag(ExtractorInput input, boolean parseMetadata) throws IOException {
    Id3FramePredicate framePredicate = parseMetadata ? null : Id3TagDecoder.NO_FRAMES_PREDICATE;
    AudioBuffer scratchData = new AudioBuffer(10);
    Metadata metadata = null;
    int peekedId3Bytes = 0;
    while (true) {
      try {
        input.peekFully(scratchData.data, 0, 10);
      } catch (EOFException e) {
        // Fewer than 10 bytes left: no further tag header.
        break;
      }
      scratchData.setPosition(0);
      int major = scratchData.readUnsignedInt24();
      // "ID3" marker
      if (major != 4801587) {
        break;
      }
      scratchData.skipBytes(3); // rest of header
      // The synchsafe size excludes the 10-byte header, so tagLength adds it back. A body of 100
      // gives 110.
      int framesLength = scratchData.readSynchSafeInt();
      int tagLength = 10 + framesLength;
      if (metadata == null) {
        byte[] id3Data = peekTagData(input, scratchData.data, framesLength);
        metadata = new Id3TagDecoder(framePredicate).decode(tagLength, id3Data);
      } else {
        input.advancePeekPosition(framesLength);
      }
      peekedId3Bytes += tagLength;
    }
    // Reset, then advance, so the read position is untouched and the peek position sits just past
    // all tags. Tags with bodies of 100 and 50 leave it at 170.
    input.resetPeekPosition();
    input.advancePeekPosition(peekedId3Bytes);
    return metadata == null || metadata.entries.length == 0 ? null : metadata;
  }

  /**
   * Copies the 10-byte header, then framesLength body bytes through a chunk of at most 8192 bytes.
   * A body of 20000 is peeked as 8192, 8192 and 3616. Input shorter than the declared size makes
   * peekFully throw.
   */
  private static byte[] peekTagData(ExtractorInput input, byte[] header, int framesLength) throws IOException {
    ByteArrayOutputStream tagData = new ByteArrayOutputStream(10 + Math.min(framesLength, 8192));
    tagData.write(header, 0, 10);
    byte[] chunk = new byte[Math.min(framesLength, 8192)];
    int remaining = framesLength;
    while (remaining > 0) {
      int count = Math.min(remaining, chunk.length);
      input.peekFully(chunk, 0, count);
      tagData.write(chunk, 0, count);
      remaining -= count;
    }
    return tagData.toByteArray();
  }

  /**
   * Returns the state held by a StateBox. Any other value, or a box whose state is null, is
   * returned unchanged.
   */
  public static final Object unwrapValue(final Object value) {
    final IncompleteState activatable;
    if (value instanceof StateBox) {
      activatable = ((StateBox) value).state;
    } else {
      activatable = null;
    }
    return activatable == null ? value : activatable;
  }

  public static final JsonFormatEncoder asJsonEncoder(ValueWriter ow) {
    if (ow instanceof JsonFormatEncoder) {
      return (JsonFormatEncoder) ow;
    } else {
      final JsonFormatEncoder target = null;
      if (target != null) {
        return target;
      } else {
        SerializationErrors.throwIllegalStateValue(ClassReflection.createKClass(ow.getClass()), "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ");
        return null;
      }
    }
  }

  public static final JsonFormatDecoder asJsonDecoder(final ValueAccessor storage) {
    if (storage instanceof JsonFormatDecoder) {
      return (JsonFormatDecoder) storage;
    } else {
      final JsonFormatDecoder target=null;
      if (null!=target){
          return target;
      }else {
        SerializationErrors.throwIllegalStateValue(ClassReflection.createKClass(storage.getClass()),"This serializer can be used only with Json format."
                + "Expected Decoder to be JsonDecoder, got ");
        return null;
      }
    }
  }

}
