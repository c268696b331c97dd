package org.n.account.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.garrilia.story.android.R;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.n.account.server.AccountServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import renvolix.AppUtils5;

/** Email sign-up with its code, and email login, against the account server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EmailRegisterActivityTest {

    /** Lets the main looper run the server's answers until the screen shows the awaited state. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * The server registers the account on the mailed code, but the answer's session is read under hidden header and
     * field names (TokenResponseHandler, SignatureCodec), so the app keeps no session: "error parse account", shown as
     * a network failure. A login with an empty field sends nothing; a wrong password is refused.
     */
    @Test
    public void signUpWithTheMailedCodeThenLogIn() throws Exception {
        AccountServer server = AccountServer.start(RuntimeEnvironment.getApplication());
        EmailRegisterActivity signUp = Robolectric.setupActivity(EmailRegisterActivity.class);
        signUp.findViewById(R.id.btn_continue).performClick();
        assertEquals(signUp.getString(R.string.login_e_p_is_null), ShadowToast.getTextOfLatestToast());

        type(signUp, R.id.login_ed_email, "ann@example.com");
        type(signUp, R.id.login_ed_password, "secret1");
        signUp.findViewById(R.id.btn_continue).performClick();
        await(() -> signUp.step == 1);
        assertEquals("Enter the code that was sent to ann@example.com", signUp.codeEmailView.getText().toString());
        type(signUp, R.id.login_ed_code, server.lastCode);
        signUp.findViewById(R.id.btn_continue).performClick();
        await(() -> signUp.getString(R.string.login_network_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppUtils5.findActiveAccount(signUp));

        EmailRegisterActivity login = Robolectric.setupActivity(EmailRegisterActivity.class);
        login.findViewById(R.id.login_already).performClick();
        type(login, R.id.login_ed_email, "ann@example.com");
        login.findViewById(R.id.btn_continue).performClick();
        assertNull(login.authService);
        type(login, R.id.login_ed_password, "wrong-password");
        login.findViewById(R.id.btn_continue).performClick();
        await(() -> login.getString(R.string.login_e_p_is_incorrect).equals(ShadowToast.getTextOfLatestToast()));
    }
}
