/*
 * Exception for a failed decoder whose message includes the name from the decoder info.
 */
package renvolix;

import android.media.MediaCodec;

/**
 * Thrown when a failure occurs in the decoder.
 */
public class DecoderException extends CodecBase {

  public DecoderException(IllegalStateException cause, com.google.android.exoplayer2.mediacodec.MediaCodecInfo decoderInfo) {
    // String concatenation puts "null" in the message when decoderInfo is null.
    super("Decoder failed: "
        + (decoderInfo == null ? null : decoderInfo.name), cause, 0);
    if (com.google.android.exoplayer2.util.Util.SDK_INT >= 21 && (cause instanceof MediaCodec.CodecException)) {
      ((MediaCodec.CodecException) cause).getDiagnosticInfo();
    }
  }

}
