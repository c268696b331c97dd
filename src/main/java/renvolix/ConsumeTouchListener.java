package renvolix;

import android.view.MotionEvent;
import android.view.View;

/**
 * Marks each touch it receives as consumed by returning true for every value of t, so the view's
 * own touch handling does not receive the event.
 */
public final class ConsumeTouchListener implements View.OnTouchListener {

    public final int t;

    public ConsumeTouchListener(int t) {
        this.t = t;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch(t) {
            case 0:
            case 1:
            case 2:
                return true;
        }
        return true;
    }
}
