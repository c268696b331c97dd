package renvolix;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountActionReceiverTest {

    @Test
    public void accountActionsReachTheRegisteredReceiver() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> seen = new ArrayList<>();
        AccountActionReceiver.registerAccountReceiver(context, new AccountActionReceiver() {
            @Override public void onLogin() { seen.add("login"); }
            @Override public void onLogout() { seen.add("logout"); }
            @Override public void onUpdateInfo() { seen.add("update"); }
        });

        AccountActionReceiver.sendAction(context, "org.njord.account.action.LOGIN");
        AccountActionReceiver.sendAction(context, "org.njord.account.action.UPDATE_INFO");
        AccountActionReceiver.sendAction(context, "org.njord.account.action.LOGOUT");
        AccountActionReceiver.sendAction(context, "some.other.ACTION");
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("login", "update", "logout"), seen);
    }
}
