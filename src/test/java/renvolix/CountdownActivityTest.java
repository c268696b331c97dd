package renvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garrilia.story.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The install guide: the update's countdown screen shows how to allow installs, and its OK closes it. */
@RunWith(RobolectricTestRunner.class)
public class CountdownActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theGuideShowsTheSwitchToTurnOnAndOkClosesTheScreen() {
        CountdownActivity.start(app, ApkInfo.fromIntent(new Intent().putExtra("update_package", "com.example.up")));
        Intent sent = shadowOf(app).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(CountdownActivity.class, sent).setup().get();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertEquals("Turn on \"Install unknown apps\" to install the update",
                ((TextView) guide.findViewById(R.id.guide_dialog_content)).getText().toString());

        guide.findViewById(R.id.app_update_guide_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
