/*
 * Fans frame metadata and camera motion callbacks out to up to two listeners of each kind, which
 * are set through accept messages. Each kind has one listener set directly and one taken from a
 * preview host. Every callback goes first to the listener supplied by the host, then to the one
 * set directly, and null listeners are skipped. Message codes other than 6, 7 and 10000 change
 * nothing.
 */
package renvolix;

import android.media.MediaFormat;

public final class CompositeVideoListener implements FrameMetadataCallback, CameraMotionCallback, IndexedConsumer {
    public FrameMetadataCallback frameListener;
    public FrameMetadataCallback frameMetadataListener;
    public CameraMotionCallback cameraMotion;
    public CameraMotionCallback cameraMotionListener;

    // Message 6 sets the frame listener, 7 the camera motion listener, 10000 the preview host's listeners.
    @Override
    public final void accept(int p1, Object p2) {
        if (p1 != 6) {
            if (p1 != 7) {
                if (p1 == 10000) {
                    PreviewHost previewHost = (PreviewHost) p2;
                    // A null host clears both host-supplied listeners and leaves the directly set
                    // ones in place.
                    if (previewHost == null) {
                        this.frameMetadataListener = null;
                        this.cameraMotion = null;
                        return;
                    }
                    this.frameMetadataListener = previewHost.getVideoFrameMetadataListener();
                    this.cameraMotion = previewHost.getCameraMotionListener();
                    return;
                }
                return;
            }
            this.cameraMotionListener = (CameraMotionCallback) p2;
            return;
        }
        this.frameListener = (FrameMetadataCallback) p2;
    }

    @Override
    public final void onReset() {
        // Each field is read into a local once, so the null check and the call use the same
        // reference even if accept replaces the field in between.
        CameraMotionCallback txVar = this.cameraMotion;
        if (txVar != null) {
            txVar.onReset();
        }
        CameraMotionCallback txVar2 = this.cameraMotionListener;
        if (txVar2 != null) {
            txVar2.onReset();
        }
    }

    @Override
    public final void onMotion(long p1, float[] p3) {
        // Same order as onReset: the host's motion listener runs before the one set by message 7.
        CameraMotionCallback txVar = this.cameraMotion;
        if (txVar != null) {
            txVar.onMotion(p1, p3);
        }
        CameraMotionCallback txVar2 = this.cameraMotionListener;
        if (txVar2 != null) {
            txVar2.onMotion(p1, p3);
        }
    }

    @Override
    public final void onFrame(long p1, long p2, MediaFormat3 p3, MediaFormat p4) {
        // The host's metadata listener runs before the one set by message 6.
        FrameMetadataCallback metadataListener = this.frameMetadataListener;
        if (metadataListener != null) {
            metadataListener.onFrame(p1, p2, p3, p4);
        }
        FrameMetadataCallback listener = this.frameListener;
        if (listener != null) {
            listener.onFrame(p1, p2, p3, p4);
        }
    }
}
