package com.garrilia.story.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import renvolix.MmkvStore;

/** The lucky discount that home offers after the new user's first day: back closes it only once its price spin has stopped. */
@RunWith(RobolectricTestRunner.class)
public class RandomVipDiscountDialogTest {

    @Test
    public void backClosesTheDiscountOnlyAfterItsSpinStops() {
        // The new user's discount window (SubHelper.isNewUserDiscountActive) ended a day ago.
        MmkvStore.putValue(System.currentTimeMillis() - 2 * 86400000L, "new_user_discount_start_stamp");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RandomVipDiscountDialog dialog = RandomVipDiscountDialog.Companion.newInstance("home");
        dialog.show(home.getSupportFragmentManager(), RandomVipDiscountDialog.class.getName());
        shadowOf(Looper.getMainLooper()).idle();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);

        assertTrue(dialog.getDialog().dispatchKeyEvent(back));
        assertTrue(dialog.isAdded());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        dialog.getDialog().dispatchKeyEvent(back);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertNull(home.getSupportFragmentManager().findFragmentByTag(RandomVipDiscountDialog.class.getName()));
    }
}
