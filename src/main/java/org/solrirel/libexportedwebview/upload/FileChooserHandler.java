package org.solrirel.libexportedwebview.upload;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.core.content.FileProvider;

import renvolix.ToastUtils2;

import java.io.File;
import java.io.IOException;

import org.solrirel.libexportedwebview.R;
import com.garrilia.story.android.StringDecoder;

public class FileChooserHandler {
    private static boolean debugLogs = false;
    private boolean skipNextResult;
    public Activity activity;
    private String capturePath;
    private ValueCallback<Uri> uriCallback;
    public ValueCallback<Uri[]> uriArrayCallback;
    public Uri captureUri;

    public FileChooserHandler(Activity activity) {
        this.activity = activity;
    }

    private Intent buildIntentForUri(Uri uri) {
        if (uri == null) {
            throw new IllegalArgumentException();
        } else {
            this.captureUri = uri;
            Intent intent = new Intent(com.garrilia.story.android.StringDecoder.a(""));
            intent.setFlags(3);
            intent.putExtra(com.garrilia.story.android.StringDecoder.a(""), this.captureUri);
            intent.setClipData(ClipData.newUri(this.activity.getContentResolver(), getAuthority(this.activity), this.captureUri));
            return intent;
        }
    }

    private Uri createTempFileUri(String suffix) {
        if (this.activity == null) {
            return null;
        } else {
            try {
                File tempFilePath = new File(this.activity.getFilesDir(), com.garrilia.story.android.StringDecoder.a(""));
                if (!tempFilePath.exists() && !tempFilePath.mkdir()) {
                    throw new RuntimeException(com.garrilia.story.android.StringDecoder.a(""));
                } else {
                    File tempFile = File.createTempFile(String.valueOf(System.currentTimeMillis()), suffix, tempFilePath);
                    return FileProvider.getUriForFile(this.activity, getAuthority(this.activity), tempFile);
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static String getAuthority(Context context) {
        return com.garrilia.story.android.StringDecoder.a("") + context.getPackageName() + com.garrilia.story.android.StringDecoder.a("");
    }

    public void release() {
        this.activity = null;
    }

    public void handleResult(int resultCode, Intent data) {
        if (resultCode == 0 && this.skipNextResult) {
            this.skipNextResult = false;
        } else {
            Uri result = null;
            if (data != null && resultCode == -1) {
                result = data.getData();
            }

            if (result == null && data == null && resultCode == -1 && !TextUtils.isEmpty(this.capturePath)) {
                File capturedFile = new File(this.capturePath);
                if (capturedFile.exists()) {
                    result = Uri.fromFile(capturedFile);
                    if (this.activity != null && !this.activity.isFinishing()) {
                        this.activity.sendBroadcast(new Intent(com.garrilia.story.android.StringDecoder.a(""), result));
                    }
                }
            }

            if (this.uriCallback != null) {
                this.uriCallback.onReceiveValue(result);
                this.uriCallback = null;
            }

            this.skipNextResult = false;

        }
    }

    private void launchActivity(Intent intentToLaunch) {
        try {
            this.activity.startActivityForResult(intentToLaunch, 4375);
        } catch (ActivityNotFoundException e) {
            ToastUtils2.showToast(this.activity, this.activity.getText(R.string.uploads_disabled_toast));
        }

    }


    private Intent[] buildChooserIntents(WebChromeClient.FileChooserParams fileChooserParams) {
        String acceptType = com.garrilia.story.android.StringDecoder.a("");
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        if (acceptTypes != null && acceptTypes.length > 0) {
            acceptType = acceptTypes[0];
        }


        if (acceptType.equals(com.garrilia.story.android.StringDecoder.a(""))) {
            Uri fileUri = this.createTempFileUri(com.garrilia.story.android.StringDecoder.a(""));
            return new Intent[]{this.buildIntentForUri(fileUri)};
        } else {
            return acceptType.equals(com.garrilia.story.android.StringDecoder.a("")) ? new Intent[]{this.createVideoIntent()} : (acceptType.equals(com.garrilia.story.android.StringDecoder.a("")) ? new Intent[]{this.createAudioIntent()} : new Intent[]{this.buildIntentForUri(this.createTempFileUri(com.garrilia.story.android.StringDecoder.a(""))), this.createVideoIntent(), this.createAudioIntent()});
        }
    }

    private Intent createVideoIntent() {
        return new Intent(com.garrilia.story.android.StringDecoder.a(""));
    }

    private Intent createAudioIntent() {
        return new Intent(com.garrilia.story.android.StringDecoder.a(""));
    }

    private Uri[] parseResultUris(int resultCode, Intent data) {
        Uri[] results = null;
        if (resultCode == 0) {
            return results;
        } else {
            Uri result = null;
            if (data != null && resultCode == -1) {
                result = data.getData();
            }

            if (result == null && data == null && resultCode == -1 && this.captureUri != null) {
                result = this.captureUri;
            }

            return result != null ? new Uri[]{result} : results;
        }
    }

    public void openChooser(ValueCallback<Uri[]> uriArrayCallback, WebChromeClient.FileChooserParams params) {
        this.uriArrayCallback = uriArrayCallback;
        try {
            Intent[] extraIntents = this.buildChooserIntents(params);
            assert extraIntents != null;

            assert extraIntents.length > 0;

            Intent intentToLaunch;
            if (!params.isCaptureEnabled() || extraIntents.length != 1) {
                intentToLaunch = new Intent(com.garrilia.story.android.StringDecoder.a(""));
                intentToLaunch.putExtra(com.garrilia.story.android.StringDecoder.a(""), extraIntents);
                intentToLaunch.putExtra(com.garrilia.story.android.StringDecoder.a(""), params.createIntent());
            } else {
                intentToLaunch = extraIntents[0];
            }

            this.launchActivity(intentToLaunch);
        } catch (Exception e) {
            if (debugLogs) {
                Log.e(com.garrilia.story.android.StringDecoder.a(""), "", e);
            }
        }

    }

    public void handleResultUris(int resultCode, Intent data) {
        Uri[] results = this.parseResultUris(resultCode, data);
        if (this.uriArrayCallback != null) {
            this.uriArrayCallback.onReceiveValue(results);
            this.uriArrayCallback = null;
        }

    }
}
