package com.garrilia.story.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.garrilia.story.android.R;
import com.garrilia.story.dialog.CompleteGuideSubDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renvolix.MmkvStore;
import renvolix.SubHelper;

/** The newcomer's discount guide (AppUtils.showSubscribeGuide's intent): shown once, and its purchase ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class NewSubActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theNewcomerGuideOffersItsDiscountOnceAndItsPurchaseEndsUnpaid() {
        Intent intent = new Intent(app, NewSubActivity.class).putExtra("type", 0).putExtra("from", "n_comer_e_f_67");
        NewSubActivity page = Robolectric.buildActivity(NewSubActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CompleteGuideSubDialog dialog = (CompleteGuideSubDialog) page.getSupportFragmentManager()
                .findFragmentByTag(CompleteGuideSubDialog.class.getName());
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(MmkvStore.getBoolean("showed_guide_sub_67", false));

        dialog.getBinding().btnGoon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the flow ends USER_CANCELED (its toast comes through a coroutine on the main dispatcher, which
        // does not always run under Robolectric after earlier tests in the same JVM)
        assertFalse(SubHelper.instance.isVip());
    }
}
