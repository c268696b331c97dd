// TouchDispatcher's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's TouchDispatcher.java, with the lines that enclose them; the fields and constructors that
// they read are TouchDispatcher's, which keeps its other roles. Left out of the build.
package renvolix;

import android.view.MotionEvent;
import android.view.View;

public final class TouchDispatcherLeftOut implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (i) {
            case 9:
                return com.vungle.ads.internal.ui.view.j_2.a((com.vungle.ads.internal.ui.view.j_2) obj, view, motionEvent);
            default:
                return com.vungle.ads.internal.o1.a((com.vungle.ads.internal.o1) obj, view, motionEvent);
        }
    }
}
