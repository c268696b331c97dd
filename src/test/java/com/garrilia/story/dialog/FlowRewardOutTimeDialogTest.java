package com.garrilia.story.dialog;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.garrilia.story.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reward time-out dialog closes on its positive button, as it does on the negative one. */
@RunWith(RobolectricTestRunner.class)
public class FlowRewardOutTimeDialogTest {

    @Test
    public void positiveDismisses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FlowRewardOutTimeDialog dialog = new FlowRewardOutTimeDialog();
        dialog.show(activity.getSupportFragmentManager(), "outtime");
        shadowOf(Looper.getMainLooper()).idle();

        dialog.getDialog().findViewById(R.id.positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isAdded());
    }
}
