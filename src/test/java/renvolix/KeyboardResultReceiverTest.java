package renvolix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class KeyboardResultReceiverTest {

    /** When the input method answers that the keyboard stayed or became hidden, the receiver toggles it open; a shown answer changes nothing. */
    @Test
    public void hiddenResultTogglesTheKeyboard() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils3.application = app;
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        KeyboardResultReceiver receiver = new KeyboardResultReceiver(new Handler(Looper.getMainLooper()));

        receiver.send(InputMethodManager.RESULT_SHOWN, null);
        ShadowLooper.idleMainLooper();
        assertFalse(shadowOf(imm).isSoftInputVisible());

        receiver.send(InputMethodManager.RESULT_UNCHANGED_HIDDEN, null);
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(imm).isSoftInputVisible());
    }
}
