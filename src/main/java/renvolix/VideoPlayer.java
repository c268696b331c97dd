package renvolix;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import com.garrilia.story.android.StringDecoder;
import kotlin.Unit;

public final class VideoPlayer implements MediaSource.SourceListener {
  public static final Companion Companion = new Companion();
  private final static String TAG = StringDecoder.decode("");
  private PlaybackListener listener;
  private String sourcePath;
  private VideoDecoder videoDecoder;
  private AudioRenderer audioRenderer;
  private VideoEncoder muxer;
  private AudioEncoder sink;
  private MediaSource source;
  private GlRenderer renderer= new GlRenderer();
  private TextureSource textureSource;
  private long startTimeUs, endTimeUs;

  private void startDecoder(final Surface surface, final int width, final int height) {
    videoDecoder = new VideoDecoder(sourcePath, null, surface);
    if (videoDecoder != null) {
      videoDecoder.setStartTimeUs(startTimeUs);
    }

    if (videoDecoder != null) {
      videoDecoder.setEndTimeUs(endTimeUs);
    }

    if (videoDecoder != null) {
      videoDecoder.setListener(new DecoderListener() {

        @Override
        public void onFrameAvailable(CodecBuffer buffer) throws InterruptedException {
          renderer.setPresentationTimeUs(buffer.getInfo().presentationTimeUs);
          if (muxer != null) {
            muxer.enqueue(buffer);
          }
        }

        @Override
        public void onError(String err) {
          if (listener != null) {
            listener.onError(err);
          }
          if (muxer != null) {
            muxer.finish();
          }
        }

        @Override
        public void onEndOfStream() {
          if (muxer != null) {
            muxer.signalEndOfStream();
          }
        }

        @Override
        public void onFinished() {
        }
      });
    }

    if (videoDecoder != null) {
      videoDecoder.run();
    }
  }

  private void startEncoder(final int width, final int height, final int bit_rate, final int fps) {
    muxer = new VideoEncoder(source, width, height);

    if (muxer != null) {
      muxer.setStartTime(startTimeUs);
    }

    if (muxer != null) {
      muxer.setEndTime(endTimeUs);
    }
    renderer.setMode(GlRenderer.Mode.ENCODER);
    renderer.setOutput(muxer.createCodec(), width, height);

    if (muxer != null) {
      muxer.setProgressListener(new FrameCallbackAdapter() {
        @Override
        public void onProgress(int percent) {
          if (listener != null) listener.onProgress(percent);
        }

        @Override
        public void onDrawFrame() {
          renderer.onDrawFrame(null);
        }
      });
    }

    if (muxer != null) muxer.run();
  }

  private void startTexture(final int width, final int height, final float[] texMatrix) {
    textureSource = new TextureSource(texMatrix, null, 2, null);
    textureSource.setSize(width, height);
    textureSource.setOnSurfaceReady(st -> {
      Surface s = new Surface((SurfaceTexture) st);
      startDecoder(s, width, height);
      return Unit.INSTANCE;
    });
    renderer.setTextureSource(textureSource);
  }

  public void setListener(PlaybackListener listener) {
    this.listener = listener;
  }

  public void prepare(final String src, final String dst, final long src_start, final long src_end, final int width, final int height, final int bit_rate, final int fps, final float[] texMatrix) {
    sourcePath = src;
    startTimeUs = src_start * 1000L;
    endTimeUs = src_end * 1000L;
    MediaFormat audioFormat = new FormatReader(sourcePath, "audio/").getFormat();
    source = new MediaSource(dst);
    if (!source.prepare()) {
      if (listener != null) listener.onError(StringDecoder.decode(""));
      return;
    }
    source.setListener(this);
    source.start();
    if (audioFormat == null) source.skipAudioTrack();

    startTexture(width, height, texMatrix);
    startEncoder(width, height, bit_rate, fps);
    if (listener != null) listener.onPrepared();
  }

  public void stop() {
    if (BuildConfig.DEBUG) Log.d(TAG, StringDecoder.decode(""));
    if (videoDecoder != null) {
      videoDecoder.stop();
    }
    if (muxer != null) {
      muxer.finish();
    }
    if (audioRenderer != null) {
      audioRenderer.stop();
    }
    if (sink != null) {
      sink.finish();
    }
  }

  public void start() {
    if (BuildConfig.DEBUG) Log.d(TAG, StringDecoder.decode(""));
    if (videoDecoder != null) {
      videoDecoder.onStart();
    }
    if (muxer != null) {
      muxer.stopCodec();
    }
    if (audioRenderer != null) {
      audioRenderer.onStart();
    }
    if (sink != null) {
      sink.stopCodec();
    }
  }

  @Override
  public void onSourceEnd() {
    if (BuildConfig.DEBUG) Log.d(TAG, StringDecoder.decode(""));
    stop();
    if (listener != null) {
      PlaybackListener.Defaults.onError(listener, null, 1, null);
    }
  }

  @Override
  public void onSourceStart() {
    MediaSource.SourceListener.DefaultImpls.onSourceStart(this);
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
