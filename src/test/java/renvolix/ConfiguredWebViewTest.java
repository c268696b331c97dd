package renvolix;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.webkit.WebSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings that ConfiguredWebView.configure gives its web view. */
@RunWith(RobolectricTestRunner.class)
public class ConfiguredWebViewTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aSecurePageLoadsNoInsecureScripts() {
        ConfiguredWebView webView = new ConfiguredWebView(app, null) {
        };
        webView.configure(app);
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView.getSettings().getMixedContentMode());
    }
}
