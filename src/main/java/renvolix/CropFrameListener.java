package renvolix;

import android.media.MediaCodec;

/**
 * The video crop's decoder listener (AsyncVideoDecoder.frameListener; CallbackDispatcher starts the
 * decoder with it, a role BillingPrefs kind 22 was named for): each decoded frame in the cut is drawn
 * through the crop filter into the encoder's surface, stamped with its time from the cut's start.
 */
public final class CropFrameListener {
    /** The VideoCropExporter that the frames are for. */
    public final Object tracker;

    public CropFrameListener(Object tracker) {
        this.tracker = tracker;
    }

    public void onFrame(TypedHolder frame) {
        VideoCropExporter exporter = (VideoCropExporter) tracker;
        MediaCodec.BufferInfo info = (MediaCodec.BufferInfo) frame.value;
        RenderThread renderThread = exporter.queue.renderThread;
        renderThread.frameTimeUs = info.presentationTimeUs - exporter.startUs;
        renderThread.state = SurfaceState.RENDERING;
        renderThread.notifyRender();
    }
}
