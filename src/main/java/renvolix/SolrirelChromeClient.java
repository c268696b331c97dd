/*
 * A WebChromeClient shared by two kinds of host. For type 1 it handles the web view's UI hooks
 * through the SolrirelWebView and its activity: JavaScript dialogs, geolocation and media
 * permission prompts, the progress bar, the file chooser and fullscreen custom views. Type 0 only
 * puts the received title on the H5Activity's title bar and leaves every other hook to
 * WebChromeClient. Several type-1 hooks return false or null when the web view has no activity.
 */
package renvolix;

import kotlin.Lazy;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.garrilia.story.activity.H5Activity;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.ActivityH5Binding;

import java.util.Enumeration;
import java.util.Vector;

import org.solrirel.libexportedwebview.upload.FileChooserHandler;
import org.solrirel.libexportedwebview.webview.SolrirelWebView;
import org.solrirel.libexportedwebview.widgets.BrowserProgressBar;

public final class SolrirelChromeClient extends WebChromeClient {
    // 0: host is an H5Activity, 1: host is a SolrirelWebView
    public final int type;
    /**
     * Typed as KeyEvent.Callback so one field can hold either host. Each hook casts it to the
     * class its type expects, and a host of another class throws ClassCastException.
     */
    public final KeyEvent.Callback host;

    public SolrirelChromeClient(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.host = callback;
    }

    private final void logUrl(WebView webView, String str) {
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // Type 1 returns null instead of the platform poster, and every other type defers to
        // super.
        int i = this.type;
        return i != 0 ? i != 1 ? super.getDefaultVideoPoster() : null : super.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (this.type != 1) {
            return super.getVideoLoadingProgressView();
        }
        // With no activity there is nothing to inflate from, so null is returned.
        Activity activity = ((SolrirelWebView) this.host).activity;
        if (activity != null) {
            return LayoutInflater.from(activity).inflate(R.layout.tersearch_video_loading_progress, (ViewGroup) null);
        }
        return null;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String str, final GeolocationPermissions.Callback callback) {
        if (this.type != 1) {
            super.onGeolocationPermissionsShowPrompt(str, callback);
        } else if (callback != null) {
            SolrirelWebView solrirelWebView = (SolrirelWebView) this.host;
            // This branch reads resources from the activity, so it needs a non-null activity.
            Activity activity = solrirelWebView.activity;
            PermissionDialog permissionDialog = new PermissionDialog(activity);
            permissionDialog.show();
            String sb = BufferUtils.newBuilderOf(str, " ").append(activity.getResources().getString(R.string.geolocation_permissions_prompt_message)).toString();
            permissionDialog.message.setText(sb);
            permissionDialog.positiveButton.setText(R.string.geolocation_permissions_prompt_share);
            permissionDialog.negativeButton.setText(R.string.geolocation_permissions_prompt_dont_share);
            permissionDialog.applyStyle();
            permissionDialog.setCanceledOnTouchOutside(false);
            permissionDialog.setOnKeyListener(new GeolocationKeyListener(permissionDialog, callback, str));
            permissionDialog.listener = new AdLoader3(6, str, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        // Type 1 leaves fullscreen through the web view, which holds the container, view and
        // callback that onShowCustomView stored.
        if (this.type != 1) {
            super.onHideCustomView();
        } else {
            ((SolrirelWebView) this.host).hideCustomView();
        }
    }

    @Override
    public boolean onJsAlert(WebView webView, String str, String str2, final JsResult jsResult) {
        // Type 1 handles the alert only when the web view has a live activity. Otherwise
        // it returns false and the WebView shows its default alert.
        int i = this.type;
        Object obj = this.host;
        switch (i) {
            case 1:
                Activity activity = ((SolrirelWebView) obj).activity;
                if (activity != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    if (!TextUtils.isEmpty(str)) {
                        builder.setTitle(str);
                    }
                    if (!TextUtils.isEmpty(str2)) {
                        builder.setMessage(str2);
                    }
                    // OK confirms and cancelling the dialog cancels, so the page's pending alert
                    // is answered either way.
                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            jsResult.confirm();
                        }
                    });
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public final void onCancel(DialogInterface dialogInterface) {
                            jsResult.cancel();
                        }
                    });
                    builder.show();
                    return true;
                }
                return false;
            default:
                return super.onJsAlert(webView, str, str2, jsResult);
        }
    }

    @Override
    public boolean onJsBeforeUnload(WebView webView, String str, String str2, JsResult jsResult) {
        // Same rule for a missing activity as onJsAlert. Title, message and result go to
        // AppUtils4.showAlertDialog, which confirm and prompt also use.
        if (this.type != 1) {
            return super.onJsBeforeUnload(webView, str, str2, jsResult);
        }
        Activity activity = ((SolrirelWebView) this.host).activity;
        if (activity != null) {
            AppUtils4.showAlertDialog(activity, str, str2, jsResult);
            return true;
        }
        return false;
    }

    @Override
    public boolean onJsConfirm(WebView webView, String str, String str2, JsResult jsResult) {
        if (this.type != 1) {
            return super.onJsConfirm(webView, str, str2, jsResult);
        }
        Activity activity = ((SolrirelWebView) this.host).activity;
        if (activity != null) {
            AppUtils4.showAlertDialog(activity, str, str2, jsResult);
            return true;
        }
        return false;
    }

    @Override
    public boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
        if (this.type != 1) {
            return super.onJsPrompt(webView, str, str2, str3, jsPromptResult);
        }
        Activity activity = ((SolrirelWebView) this.host).activity;
        if (activity != null) {
            AppUtils4.showAlertDialog(activity, str, str2, jsPromptResult);
            return true;
        }
        return false;
    }

    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        Resources resources;
        int i;
        if (this.type != 1) {
            // Type 1 turns each requested resource it knows (video capture, audio capture,
            // protected media id) into a localized label. If none is known, no dialog is shown.
            super.onPermissionRequest(permissionRequest);
        } else if (permissionRequest != null) {
            SolrirelWebView solrirelWebView = (SolrirelWebView) this.host;
            Activity activity = solrirelWebView.activity;
            String[] resources2 = permissionRequest.getResources();
            Vector vector = new Vector();
            for (String str : resources2) {
                if (str.equals("android.webkit.resource.VIDEO_CAPTURE")) {
                    resources = activity.getResources();
                    i = R.string.resource_video_capture;
                } else if (str.equals("android.webkit.resource.AUDIO_CAPTURE")) {
                    resources = activity.getResources();
                    i = R.string.resource_audio_capture;
                } else {
                    if (!str.equals("android.webkit.resource.PROTECTED_MEDIA_ID")) {
                        // Any other resource string is left out of the labels.
                        continue;
                    }
                    resources = activity.getResources();
                    i = R.string.resource_protected_media_id;
                }
                vector.add(resources.getString(i));
            }
            if (!vector.isEmpty()) {
                Enumeration elements = vector.elements();
                // The first label is taken before the loop so no separator leads. For example,
                // video then audio gives "video, audio".
                StringBuilder sb = new StringBuilder((String) elements.nextElement());
                while (elements.hasMoreElements()) {
                    sb.append(", ");
                    sb.append((String) elements.nextElement());
                }
                // The origin is joined to the first label with no separator between them.
                String resources3 = permissionRequest.getOrigin() + sb.toString();
                PermissionDialog permissionDialog = new PermissionDialog(activity);
                permissionDialog.show();
                permissionDialog.message.setText(resources3);
                permissionDialog.positiveButton.setText(R.string.common_accept);
                permissionDialog.negativeButton.setText(R.string.common_decline);
                permissionDialog.applyStyle();
                permissionDialog.setCanceledOnTouchOutside(false);
                // Both the key listener and the button listener receive the request, so either
                // path can grant or deny it.
                permissionDialog.setOnKeyListener(new PermissionDismissListener(permissionDialog, permissionRequest));
                permissionDialog.listener = new ObjectHolder2(permissionRequest);
            }
        }
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        if (this.type != 1) {
            super.onProgressChanged(webView, i);
            return;
        }
        SolrirelWebView solrirelWebView = (SolrirelWebView) this.host;
        if (i >= 100) {
            BrowserProgressBar browserProgressBar = solrirelWebView.progressBar;
            if (browserProgressBar != null) {
                browserProgressBar.setProgressBarVisible(false);
            }
            solrirelWebView.pendingLoad = null;
            View view = solrirelWebView.maskView;
            if (view != null) {
                if (solrirelWebView.maskVisible) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        } else if (!solrirelWebView.hideProgress) {
            BrowserProgressBar browserProgressBar2 = solrirelWebView.progressBar;
            if (browserProgressBar2 != null) {
                browserProgressBar2.setProgressBarVisible(true);
                BrowserProgressBar browserProgressBar3 = solrirelWebView.progressBar;
                if (browserProgressBar3.progressView != null) {
                    if (i >= 100) {
                        if (!browserProgressBar3.hidePending) {
                            browserProgressBar3.hidePending = true;
                            browserProgressBar3.postDelayed(browserProgressBar3.hideRunnable, 200);
                        }
                    } else if (i > 80) {
                        Animator animator = browserProgressBar3.progressAnimator;
                        if (animator == null) {
                            browserProgressBar3.progressAnimator = ObjectAnimator.ofInt(browserProgressBar3.progressView, "progress", new int[]{i});
                            browserProgressBar3.progressAnimator.setDuration(200);
                            browserProgressBar3.progressAnimator.setInterpolator(new DecelerateInterpolator());
                        } else {
                            animator.cancel();
                            browserProgressBar3.progressAnimator.setIntValues(i);
                        }
                        browserProgressBar3.progressAnimator.start();
                    } else {
                        // At 80 or below, any delayed hide is removed so it cannot hide the bar
                        // mid-load, and then refreshProgress(false) runs.
                        if (browserProgressBar3.hidePending) {
                            browserProgressBar3.removeCallbacks(browserProgressBar3.hideRunnable);
                            browserProgressBar3.hidePending = false;
                        }
                        browserProgressBar3.refreshProgress(false);
                    }
                }
            }
        }
    }

    @Override
    public final void onReceivedTitle(WebView webView, String str) {
        // Only type 0 shows the title. The binding is a Lazy, so the first title may create it.
        if (this.type != 0) {
            return;
        }
        super.onReceivedTitle(webView, str);
        H5Activity h5Activity = (H5Activity) this.host;
        boolean z = H5Activity.debug;
        ((ActivityH5Binding) ((Lazy) h5Activity.binding).getValue()).tvTitle.setText(str);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        if (this.type != 1) {
            return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }
        SolrirelWebView solrirelWebView = (SolrirelWebView) this.host;
        // The library's upload chooser is made once, with the activity of that first call. It
        // offers the capture intents and the page's own intent, starts the choice under request
        // code 4375 (the activity's onActivityResult hands the result back to it) and shows a
        // toast when no app can choose; the web view treats the chooser as handled.
        if (solrirelWebView.fileChooser == null) {
            solrirelWebView.fileChooser = new FileChooserHandler(solrirelWebView.activity);
        }
        solrirelWebView.fileChooser.openChooser(valueCallback, fileChooserParams);
        return true;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        if (this.type != 1) {
            super.onShowCustomView(view, customViewCallback);
        } else {
            // Passes orientation 1, or 0 when landscapeFullscreen is set, to the overload, which
            // later applies it with setRequestedOrientation.
            onShowCustomView(view, !((SolrirelWebView) this.host).landscapeFullscreen ? 1 : 0, customViewCallback);
        }
    }

    @Override
    public void onShowCustomView(View view, int i, CustomViewCallback customViewCallback) {
        // For a null view the default runs. If a custom view is already shown and the new one came
        // with a callback, the new one is dismissed at once through that callback. Otherwise the
        // view is put in fullscreen as below.
        if (this.type != 1) {
            super.onShowCustomView(view, i, customViewCallback);
        } else {
            SolrirelWebView solrirelWebView = (SolrirelWebView) this.host;
            if (view == null) {
                super.onShowCustomView(view, i, customViewCallback);
            } else if (solrirelWebView.customView != null && customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            } else {
                // Saved before the requested orientation is applied at the end, so the earlier
                // value stays readable from originalOrientation.
                solrirelWebView.originalOrientation = solrirelWebView.activity.getRequestedOrientation();
                // The container is added to the window's decor view with FULLSCREEN_PARAMS, so it
                // lies over the activity's whole content.
                FrameLayout frameLayout = (FrameLayout) solrirelWebView.activity.getWindow().getDecorView();
                FullscreenContainer fullscreenContainer = new FullscreenContainer(solrirelWebView.activity);
                fullscreenContainer.setBackgroundColor(solrirelWebView.activity.getResources().getColor(17170444));
                solrirelWebView.fullscreenContainer = fullscreenContainer;
                solrirelWebView.customView = view;
                FrameLayout.LayoutParams layoutParams = SolrirelWebView.FULLSCREEN_PARAMS;
                fullscreenContainer.addView(view, layoutParams);
                frameLayout.addView(solrirelWebView.fullscreenContainer, layoutParams);
                ToastUtils2.setFullScreen(solrirelWebView.activity.getWindow(), true);
                // Stored with customView so that hideCustomView can tear down this fullscreen
                // state later.
                solrirelWebView.customViewCallback = customViewCallback;
                solrirelWebView.activity.setRequestedOrientation(i);
            }
        }
    }
}
