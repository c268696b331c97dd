package renvolix;

/**
 * A FrameCallback that does nothing, so a listener overrides only what it needs; onDrawFrame asks
 * it to draw the next frame for the encoder.
 */
public abstract class FrameCallbackAdapter implements FrameCallback {

    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void onComplete() {
    }

    public void onDrawFrame() {
    }
}
