package renvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.garrilia.story.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The video-making progress dialog: back only tells the listener, the cancel icon stops and closes. */
@RunWith(RobolectricTestRunner.class)
public class CompoundProgressDialogTest {

    @Test
    public void backKeepsItOpenAndTheCancelIconStopsAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> seen = new ArrayList<>();
        CompoundProgressDialog dialog = new CompoundProgressDialog(activity);
        dialog.listener = new StepListener() {
            @Override
            public void onStart() {
                seen.add("start");
            }

            @Override
            public void onStop() {
                seen.add("stop");
            }
        };
        dialog.show();
        dialog.showFailure(R.string.story_video_compounding);
        assertEquals(View.VISIBLE, dialog.failView.getVisibility());

        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.iv_cancel).performClick();

        assertEquals(List.of("start", "stop"), seen);
        assertFalse(dialog.isShowing());
    }
}
