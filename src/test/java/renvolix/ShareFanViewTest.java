package renvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareFanViewTest {

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /** Two fingers down, ids 0 and 1 at indexes 0 and 1; the action's pointer index is index. */
    private static MotionEvent twoFingers(int action, int index, float x, float y) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            ids[i].id = i;
            at[i].x = x + i * 50;
            at[i].y = y;
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action | index << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void releasingTheFingerOverAnItemReportsThatItem() {
        AppHolder.attach(RuntimeEnvironment.getApplication()); // the application hands itself in at start
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Added full size to the content root, as TemplateChildFragment.addPressView does.
        ViewGroup content = activity.findViewById(android.R.id.content);
        ShareFanView fan = new ShareFanView(content.getContext());
        fan.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        content.addView(fan);
        shadowOf(Looper.getMainLooper()).idle();
        List<ShareTarget> reported = new ArrayList<>();
        fan.setOnSelectIconLayerCallBack(target -> {
            reported.add(target);
            return kotlin.Unit.INSTANCE;
        });

        // Pressed in the middle, away from every edge, the fan opens upward with the share item
        // straight above the finger.
        float x = fan.getWidth() / 2.0F;
        float y = fan.getHeight() / 2.0F;
        assertTrue("laid out", x > fan.margin + fan.outerRadius && y > fan.margin + fan.outerRadius);
        fan.handleTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        fan.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the opening animation ends
        fan.handleTouchEvent(touch(MotionEvent.ACTION_MOVE, x, y - fan.itemRadius));
        fan.handleTouchEvent(touch(MotionEvent.ACTION_UP, x, y - fan.itemRadius));

        assertEquals(List.of(ShareTarget.SHARE), reported);
        assertTrue("the overlay hides", !fan.showing);
    }

    @Test
    public void whenTheTrackedFingerLiftsAtTheSecondIndexTheOtherIsTracked() {
        AppHolder.attach(RuntimeEnvironment.getApplication());
        ViewGroup content = Robolectric.buildActivity(Activity.class).setup().get().findViewById(android.R.id.content);
        ShareFanView fan = new ShareFanView(content.getContext());
        content.addView(fan, -1, -1);
        shadowOf(Looper.getMainLooper()).idle();
        float x = fan.getWidth() / 2.0F;
        float y = fan.getHeight() / 2.0F;
        fan.handleTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y)); // finger 0
        fan.show();
        fan.handleTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN, 1, x, y)); // finger 1
        fan.handleTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP, 0, x, y)); // finger 0 lifts: finger 1 is tracked
        fan.handleTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN, 0, x, y)); // a finger comes back as id 0
        fan.handleTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP, 1, x, y)); // finger 1 lifts at index 1
        assertEquals(0, fan.activePointerId);
    }
}
