package com.garrilia.story.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.garrilia.story.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class WelcomeBackDialogTest {

    @Test
    public void backRunsTheBackCallbackOnceAndClosesTheDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WelcomeBackDialog dialog = new WelcomeBackDialog();
        int[] backs = {0};
        dialog.onBackCallback = () -> {
            backs[0]++;
            return Unit.INSTANCE;
        };
        dialog.show(activity.getSupportFragmentManager(), "welcome_back");
        shadowOf(Looper.getMainLooper()).idle();
        // Showing the dialog that is already shown adds nothing.
        dialog.show(activity.getSupportFragmentManager(), "welcome_back");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertNotNull(dialog.getDialog().findViewById(R.id.iv_award));

        assertTrue(dialog.onKey(dialog.getDialog(), KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, backs[0]);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("welcome_back"));
    }
}
