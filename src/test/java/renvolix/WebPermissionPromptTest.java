package renvolix;

import static org.junit.Assert.assertArrayEquals;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.webkit.PermissionRequest;

import com.garrilia.story.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.solrirel.libexportedwebview.webview.SolrirelWebView;

/** A page's request for the camera and other devices, answered through the web view's prompt. */
@RunWith(RobolectricTestRunner.class)
public class WebPermissionPromptTest {

    @Test
    public void acceptGrantsOnlyWhatThePromptNamed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SolrirelWebView webView = new SolrirelWebView(activity, null);
        PageRequest request = new PageRequest(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_MIDI_SYSEX);

        webView.getSolrirelWebChromeClient().onPermissionRequest(request);
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.search_web_permission_confirm).performClick();

        assertArrayEquals(new String[] {PermissionRequest.RESOURCE_VIDEO_CAPTURE}, request.granted);
    }

    private static final class PageRequest extends PermissionRequest {
        private final String[] resources;
        String[] granted;

        PageRequest(String... resources) {
            this.resources = resources;
        }

        @Override
        public Uri getOrigin() {
            return Uri.parse("https://localhost/");
        }

        @Override
        public String[] getResources() {
            return resources;
        }

        @Override
        public void grant(String[] resources) {
            granted = resources;
        }

        @Override
        public void deny() {
        }
    }
}
