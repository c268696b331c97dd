package com.garrilia.story.dialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The limited-time free offer stays on screen when its activity is recreated, as on rotation. */
@RunWith(RobolectricTestRunner.class)
public class LimitFreeDialogTest {

    @Test
    public void shownDialogComesBackAfterRecreate() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        LimitFreeDialog.companion.newInstance().showDialog(controller.get().getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag(LimitFreeDialog.class.getName()) instanceof LimitFreeDialog);
    }
}
