package com.garrilia.story.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.garrilia.story.deeplink.DeepLinkActivity;
import com.garrilia.story.dialog.FreeTrialDialog;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import host.Start;
import renvolix.ServiceDispatcher;
import renvolix.ClickThrottle;
import renvolix.SubHelper;

/** The paywall that a push's deep link opens: its plans are listed, one is picked, and the purchase ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** ToastUtils shows one text toast per 2 s (ClickThrottle), a static that outlives each test's app. */
    @Before
    @After
    public void clearTheToastThrottle() throws Exception {
        Field last = ClickThrottle.class.getDeclaredField("lastTimeC");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    private Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aPushLinkOpensThePlansAndAPickedPlansPurchaseEndsUnpaid() throws Exception {
        Start.createProviders(app);
        Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(app, DeepLinkActivity.class).setData(Uri.parse("story://app/subs?from=push"))).setup();
        Intent intent = next();
        while (!SubscriptionActivity.class.getName().equals(intent.getComponent().getClassName())) {
            Robolectric.buildActivity((Class) Class.forName(intent.getComponent().getClassName()), intent).setup();
            intent = next();
        }
        SubscriptionActivity page = Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView plans = page.findViewById(R.id.recycler_pro_sub);
        assertEquals(2, plans.getAdapter().getItemCount());
        plans.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) page.findViewById(R.id.tv_goods_buy_desc)).getText().toString().startsWith("subs_month"));

        page.findViewById(R.id.tv_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.toast_billing_cancel), ShadowToast.getTextOfLatestToast());
        assertFalse(SubHelper.instance.isVip());
        assertFalse(page.isFinishing());
    }

    @Test
    public void theFirstCloseOffersTheFreeTrialAndTheNextOneLeaves() throws Exception {
        Start.createProviders(app);
        ServiceDispatcher.startSubscription(app, "push", null, null);
        SubscriptionActivity page = Robolectric.buildActivity(SubscriptionActivity.class, next()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment plans = page.getSupportFragmentManager().findFragmentByTag("GeneralSubFragment");

        page.findViewById(R.id.iv_pro_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FreeTrialDialog offer = (FreeTrialDialog) plans.getChildFragmentManager().findFragmentByTag(FreeTrialDialog.class.getName());
        assertTrue(offer.getDialog().isShowing());
        offer.getDialog().findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());

        page.findViewById(R.id.iv_pro_close).performClick();
        assertTrue(page.isFinishing());
    }
}
