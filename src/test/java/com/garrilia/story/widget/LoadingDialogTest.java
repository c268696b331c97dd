package com.garrilia.story.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's loading dialog: shown through the base dialog's own commit hook, cancelled by back. */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void showsThroughTheSwappedCommitAndBackCancelsIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        LoadingDialog dialog = new LoadingDialog();
        int[] cancels = {0};
        dialog.cancelListener = () -> cancels[0]++;

        dialog.show(manager, "loading");
        shadowOf(Looper.getMainLooper()).idle();

        // The manager now commits through the dialog's hook, which still runs the pending add.
        assertSame(manager, dialog.fragmentManager);
        assertSame(dialog, manager.findFragmentByTag("loading"));
        assertTrue(dialog.getDialog().isShowing());
        assertNotNull(dialog.progressBar);

        assertTrue(dialog.onKey(dialog.getDialog(), KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, cancels[0]);
        assertNull(manager.findFragmentByTag("loading"));
    }
}
