package renvolix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.garrilia.story.android.StringDecoder;


/**
 * ProgressUpdateDialog - update dialog with progress bar
 */
public class ProgressUpdateDialog extends AbstractUpdateDialog {

    private static UpdateDialogView progressDialog;

    public ProgressUpdateDialog(boolean autoDismissPrevious, boolean keepReference) {
        super(autoDismissPrevious, keepReference);
    }

    @Override
    protected Dialog createDialog(final Activity activity, final ApkInfo appInfo) {
        final Context context = activity.getApplicationContext();
        final UpdateDialogView dialog = new UpdateDialogView(activity);

        dialog.setTitleText(appInfo.title).setContent(appInfo.content).setPositiveButton(appInfo.buttonText, true, createClickListener(context));
        final ImageView imageView = dialog.getImageView();
        ProgressUpdateDialog.progressDialog = dialog;
        Drawable drawable = UpdateManager.getInstance().getConfig().getDialogImage(context);
        if (drawable != null) dialog.setImage(drawable);

        ImageLoader2 loader = UpdateManager.getInstance().getConfig().getImageLoader();
        if (loader != null) {
            loader.load(activity, appInfo.imageUrl, new ImageCallback() {

                @Override
                public void onBitmapReady(final Bitmap bitmap) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            EventSender.sendWithCheck(67305333, BundleFactory.buildBundle(getCreatedTime(), appInfo.imageUrl, 1), true);
                            imageView.setImageBitmap(bitmap);
                            imageView.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onStringReady(String msg) {
                    EventSender.sendWithCheck(67305333, BundleFactory.buildBundle(getCreatedTime(), appInfo.imageUrl, 0), true);
                }
            });
        }
        appInfo.isForced();
        return dialog;
    }

    // 666 carries the download progress, 250 closes the dialog
    public static Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 666 && progressDialog != null) {
                int currentProgress = msg.getData().getInt(StringDecoder.decode("HgcE"));
                progressDialog.setProgress(currentProgress);

            }
            if (msg.what == 250 && progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    };
}
