package com.garrilia.story.activity;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowToast;

import renvolix.MmkvStore;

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
        assertEquals(page.getString(R.string.toast_billing_cancel), ShadowToast.getTextOfLatestToast());
    }
}
