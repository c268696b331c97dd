package org.n.account.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.n.account.ui.view.EmailRegisterActivityTest.await;
import static org.n.account.ui.view.EmailRegisterActivityTest.type;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.n.account.server.AccountServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import renvolix.AppUtils5;

/** Phone sign-up: the picked country code goes with the number, and the texted code is sent back. */
@RunWith(RobolectricTestRunner.class)
public class PhoneRegisterActivityTest {

    @Test
    public void signUpWithACountryCode() throws Exception {
        AccountServer server = AccountServer.start(RuntimeEnvironment.getApplication());
        PhoneRegisterActivity activity = Robolectric.setupActivity(PhoneRegisterActivity.class);
        activity.findViewById(R.id.login_tv_nation).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.regionDialog.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 800, 2400);
        for (int i = 0; ; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if ("India".contentEquals(((TextView) row.findViewById(R.id.tv_country)).getText())) {
                row.performClick();
                break;
            }
        }
        ShadowLooper.idleMainLooper();
        assertEquals("+91", activity.nationView.getText().toString());

        type(activity, R.id.login_ed_number, "9876543210");
        activity.findViewById(R.id.btn_continue).performClick();
        await(() -> activity.codeSent);
        assertEquals("+91 9876543210", activity.phoneNumberView.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59s", activity.resendLeftView.getText().toString());
        type(activity, R.id.login_ed_code, server.lastCode);
        activity.findViewById(R.id.btn_continue).performClick();
        // The server registers the number; the session of its answer is read under hidden names, so none is kept.
        await(() -> activity.getString(R.string.login_network_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppUtils5.findActiveAccount(activity));
    }
}
