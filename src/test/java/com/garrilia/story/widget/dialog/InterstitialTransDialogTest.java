package com.garrilia.story.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import kotlin.Unit;

/** The full-screen overlay hands its caller the show call after a second and the dismiss call after two. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTransDialogTest {

    @Test
    public void callsTheCallersShowAndDismissInTime() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InterstitialTransDialog dialog = new InterstitialTransDialog();
        int[] calls = {0, 0};
        dialog.setShowCallback(() -> {
            calls[0]++;
            return Unit.INSTANCE;
        });
        dialog.setDismissCallback(() -> {
            calls[1]++;
            dialog.dismissAllowingStateLoss();
            return Unit.INSTANCE;
        });

        dialog.show(activity.getSupportFragmentManager(), "trans");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, calls[0]);
        assertEquals(0, calls[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, calls[1]);
        assertFalse(dialog.isAdded());
    }
}
