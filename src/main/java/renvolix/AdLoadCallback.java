package renvolix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * ExitDialogProvider's update image: a loaded bitmap is shown in the dialog's image view on the
 * UI thread; either outcome is reported (67305333) with the provider's creation time, 1 loaded or
 * 0 failed, as ProgressUpdateDialog does.
 */
public final class AdLoadCallback implements ImageCallback {
    public final DialogProvider provider;
    public final Activity activity;
    public final ApkInfo apkInfo;
    public final ImageView imageView;

    public AdLoadCallback(DialogProvider provider, Activity activity, ApkInfo apkInfo, ImageView imageView) {
        this.provider = provider;
        this.activity = activity;
        this.apkInfo = apkInfo;
        this.imageView = imageView;
    }

    @Override
    public void onBitmapReady(final Bitmap bitmap) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventSender.sendWithCheck(67305333, BundleFactory.buildBundle(provider.createdAt, apkInfo.imageUrl, 1), true);
                imageView.setImageBitmap(bitmap);
                imageView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onStringReady(String value) {
        EventSender.sendWithCheck(67305333, BundleFactory.buildBundle(this.provider.createdAt, this.apkInfo.imageUrl, 0), true);
    }
}
