package renvolix;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;

import com.garrilia.story.android.StringDecoder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class AudioRenderer extends BaseDecoder{

  private int sampleRate, channelCount, encoding;
  private AudioTrack audioTrack;
  private short[] pcmBuffer;

  @Override
  public TSExtractor createExtractor(String src) {
    return new SourceCodec(src);
  }

  @Override
  public void onFormatReady(MediaFormat format) {
    try {
      channelCount = format.getInteger(StringDecoder.decode(""));
      sampleRate = format.getInteger(StringDecoder.decode(""));
      if (!format.containsKey(StringDecoder.decode(""))) {
        encoding = AudioFormat.ENCODING_PCM_16BIT;
      } else {
        encoding = format.getInteger(StringDecoder.decode(""));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void renderBuffer(ByteBuffer buffer, MediaCodec.BufferInfo info){
    if (pcmBuffer == null) {
      return;
    }
    if (pcmBuffer.length < info.size / 2) {
      pcmBuffer = new short[info.size / 2];
    }
    ((Buffer) buffer).position(0);
    buffer.asShortBuffer().get(pcmBuffer, 0, info.size / 2);
    if (audioTrack != null) {
      audioTrack.write(pcmBuffer, 0, info.size / 2);
    }
  }

  @Override
  public boolean isReady() {
    final int channelConfig = channelCount == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;

    int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, encoding);
    pcmBuffer = new short[minBufferSize / 2];
    audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, encoding, minBufferSize, AudioTrack.MODE_STREAM);
    if (audioTrack != null) {
      audioTrack.play();
    }

    return true;
  }

  @Override
  public boolean configureCodec(MediaCodec codec, MediaFormat format) {
    codec.configure(format, null, null, 0);
    return true;
  }

  protected AudioRenderer() {
    super(null, null);
  }
}
