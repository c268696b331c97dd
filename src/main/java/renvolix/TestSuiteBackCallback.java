/*
 * Back-gesture callback that calls the static TestSuiteActivity.h() on each onBackInvoked.
 */
package renvolix;

import android.window.OnBackInvokedCallback;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class TestSuiteBackCallback implements OnBackInvokedCallback {
    public final void onBackInvoked() {
        TestSuiteActivity.h();
    }
}
