package renvolix;

/**
 * Hears an encoder's work: the share of the range encoded so far, and its end.
 */
public interface FrameCallback {

    /**
     * percent runs from 0 at the range's start to 100 at its end.
     */
    void onProgress(int percent);

    void onComplete();
}
