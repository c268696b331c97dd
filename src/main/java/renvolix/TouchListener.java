/*
 * A touch listener whose kind picks how it acts on its target. Kind 0 restarts a banner's
 * auto-scroll 4 seconds after the finger lifts, the touch is cancelled or a touch lands outside;
 * kind 1 reports the first release as an ad click, once; kind 2 consumes touches on a view whose
 * id matches the bottom view's; other kinds feed events to a gesture detector only while the view
 * is checked.
 */
package renvolix;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

import com.veltatix.myvideo.view.MYMultiBottomView;
import com.garrilia.story.widget.GalleryBanner;

public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            default: {
                if (((Checkable) view).isChecked()) return ((GestureDetector) this.target).onTouchEvent(motionEvent);
                return false;
            }
            case 2: {
                return view.getId() == ((MYMultiBottomView) this.target).getId();
            }
            case 1: {
                WebAdActivityDelegate delegate = (WebAdActivityDelegate) this.target;
                // active is set on the first release and never cleared here, so later touches are
                // ignored.
                if (delegate.active) return false;
                // Action 1 is ACTION_UP.
                if (1 != motionEvent.getAction()) return false;
                delegate.active = true;
                AdEventListener listener = delegate.listener;
                if (listener == null) return false;
                listener.onAdClicked();
                return false;
            }
            case 0:
        }
        int action = motionEvent.getAction();
        // 1, 3 and 4 are ACTION_UP, ACTION_CANCEL and ACTION_OUTSIDE.
        if (action == 1 || action == 3 || action == 4) {
            GalleryBanner banner = (GalleryBanner) this.target;
            banner.postDelayed(banner.autoScrollRunnable, 4000L);
        }
        return false;
    }

    public TouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
