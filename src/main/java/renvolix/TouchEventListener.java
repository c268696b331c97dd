package renvolix;

import android.view.MotionEvent;

/**
 * A guide's listener (GuideController): shown, dismissed with a reason, long press, target tapped,
 * mask tapped, and its target lost before a delayed show; implementers must provide all six.
 */
public interface TouchEventListener {

    void onShown();

    void onDismiss(int reason);

    void onTouchDown(MotionEvent event);

    void onTargetViewClick(GuideController controller);

    void onMaskViewClick(MotionEvent event);

    void onError();

}
