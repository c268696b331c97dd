package com.garrilia.story.fragment.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.activity.SubscriptionActivity;
import com.garrilia.story.android.R;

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
import kotlin.Lazy;
import renvolix.BillingManager2;
import renvolix.ClickThrottle;
import renvolix.ServiceDispatcher;

/** The paywall pages that nothing opens yet, each put in the paywall screen in place of its general page. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPagesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void clearTheClickThrottles() throws Exception {
        for (String name : new String[]{"lastTimeA", "lastTimeB", "lastTimeC"}) {
            Field last = ClickThrottle.class.getDeclaredField(name);
            last.setAccessible(true);
            last.setLong(null, 0L);
        }
        ShadowToast.reset();
    }

    private SubscriptionActivity open(Fragment page) throws Exception {
        Start.createProviders(app);
        ServiceDispatcher.startSubscription(app, "push", null, null);
        shadowOf(Looper.getMainLooper()).idle();
        SubscriptionActivity host = Robolectric.buildActivity(SubscriptionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private void buyEndsUnpaid(SubscriptionActivity host, int buy) throws Exception {
        clearTheClickThrottles(); // the toast throttle: the first page's toast came less than 2 s ago
        // The shared billing manager drops a purchase update within 100 ms of the last: the first page's buy.
        ((BillingManager2) ((Lazy<?>) BillingManager2.lock).getValue()).billingClient.lastPurchaseUpdateTime = 0L;
        host.findViewById(buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.toast_billing_cancel), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bootAndFunctionPagesListThePlansAndABuyEndsUnpaid() throws Exception {
        for (Fragment page : new Fragment[]{new CommonUserBootSubFragment(), new FunctionSubFragment()}) {
            SubscriptionActivity host = open(page);
            RecyclerView plans = host.findViewById(R.id.recycler_pro_sub);
            assertEquals(2, plans.getAdapter().getItemCount());
            buyEndsUnpaid(host, R.id.tv_buy);
        }
    }

    @Test
    public void donationPageSelectsTheFirstOfItsThreeCardsAndABuyEndsUnpaid() throws Exception {
        DonationSubFragment page = new DonationSubFragment();
        SubscriptionActivity host = open(page);
        assertEquals(3, page.getProductList().size());
        assertEquals("donation_29.99_pro", page.getSelectedProduct().getProductId());
        host.findViewById(R.id.bg_3).performClick();
        assertEquals("donation_89.99_pro", page.getSelectedProduct().getProductId());
        buyEndsUnpaid(host, R.id.btn_buy);
    }

    @Test
    public void donationPageRetriesAFailedLoadFromItsBuyButton() throws Exception {
        DonationSubFragment page = new DonationSubFragment();
        SubscriptionActivity host = open(page);
        page.onPurchases(null);
        TextView buy = host.findViewById(R.id.btn_buy);
        assertEquals(host.getString(R.string.retry), buy.getText().toString());
        buy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, page.getProductList().size());
        assertEquals(host.getString(R.string.support_us_with_0_08_day), buy.getText().toString());
    }

    @Test
    public void blackFridayPageShowsItsOfferAndBuysNothingWithoutItsDiscountPlan() throws Exception {
        SubscriptionActivity host = open(new BlackFridaySubFragment());
        assertEquals(host.getString(R.string.seize_now), ((TextView) host.findViewById(R.id.tv_buy)).getText().toString());
        assertEquals(true, ((TextView) host.findViewById(R.id.tv_price)).getText().toString().startsWith(host.getString(R.string.only)));
        host.findViewById(R.id.tv_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
