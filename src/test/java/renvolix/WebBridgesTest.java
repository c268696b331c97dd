package renvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's web-page bridges, called as a page calls their @JavascriptInterface methods. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void jsBridgeGivesTheClientInfoAndCleansTheCache() throws Exception {
        JsBridge bridge = new JsBridge();
        bridge.context = app;
        assertEquals(app.getPackageName(), new JSONObject(bridge.getInfo()).getString("packageName"));
        File cached = new File(app.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());
        bridge.cacheClean();
        for (int i = 0; i < 100 && cached.exists(); i++) {
            Thread.sleep(50);
        }
        assertFalse(cached.exists());
    }

    @Test
    public void jsBridge2TellsAnInstalledPackage() {
        JsBridge2 bridge = new JsBridge2(app);
        assertTrue(bridge.isPackageInstalled(app.getPackageName()));
        assertFalse(bridge.isPackageInstalled("com.example.absent"));
    }

    @Test
    public void webBridgeHandlerAnswersNoActionAsItsActionNamesAreHidden() throws Exception {
        // a page's call as the plugin registry makes it (StoryWrapper.callPlugin); each of its five actions is "" as it stands
        PluginCallback callback = new PluginCallback();
        assertEquals("", new WebBridgeHandler(app, new PluginConfig()).exec("baseInfo", new JSONObject(), callback));
        assertNull(callback.result);
    }
}
