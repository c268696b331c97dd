package renvolix;

import android.view.MotionEvent;

/**
 * Receives start, progress, touch, state and stop callbacks; implementers must provide all six.
 */
public interface TouchEventListener {

    void onStart();

    void onProgress(int currentPosition);

    void onTouchDown(MotionEvent event);

    void onStateChanged(GuideController state);

    void onTouchUp(MotionEvent event);

    void onStop();

}
