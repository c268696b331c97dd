package com.garrilia.story.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.garrilia.story.android.R;
import com.garrilia.story.dialog.CompleteGuideSubDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import renvolix.MmkvStore;
import renvolix.ClickThrottle;
import renvolix.SubHelper;

/** The newcomer's discount guide (AppUtils.showSubscribeGuide's intent): shown once, and its purchase ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class NewSubActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** ToastUtils shows one text toast per 2 s (ClickThrottle), a static that outlives each test's app. */
    @Before
    @After
    public void clearTheToastThrottle() throws Exception {
        Field last = ClickThrottle.class.getDeclaredField("lastTimeC");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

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
        assertFalse(SubHelper.instance.isVip());
    }
}
