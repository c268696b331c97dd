/*
 * Shows an UnknownSourceGuideDialog at full screen width and, once it is dismissed, finishes the
 * activity and checks once a second whether an install can be requested. start() packs an ApkInfo
 * into the launching intent, and onCreate() reads it back into info. When
 * InstallUtils.canRequestInstall turns true, the Handler uses info to call
 * InstallHelper.tryInstall and send an event. If permission never appears, the countdown stops
 * after its last check and nothing is installed.
 */
package renvolix;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.garrilia.story.android.StringCodec;


public class CountdownActivity extends Activity {
    /**
     * Parsed from the launching intent in onCreate. It stays null when there was no intent, and
     * then the handler stops polling without installing.
     */
    private ApkInfo info;

    public static void start(Context context, ApkInfo updateInfo) {
        Intent intent = new Intent();
        intent.setClass(context, CountdownActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
        // otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        updateInfo.putInto(intent);
        context.startActivity(intent);
    }

    /**
     * A Handler built without a Looper binds to the thread that constructs the activity, so every
     * check runs on that thread.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Once install permission is available the countdown ends here: it installs if
                    // there is an update and returns without posting another check.
                    if (InstallUtils.canRequestInstall(CountdownActivity.this)) {
                        if (info != null) {
                            InstallHelper.tryInstall(CountdownActivity.this, info, false);
                            EventSender.sendWithCheck(67305333, BundleFactory.buildBundle(StringCodec.decode(""),
                                    info.packageName), true);

                        }
                        return;
                    }
                    // The first message carries 30, so checks run with arg1 30, 29 and so on down
                    // to 1. At 1 the countdown becomes 0 and nothing more is posted, giving 30
                    // checks about one second apart.
                    int countdown = msg.arg1 - 1;
                    if (countdown > 0) {
                        // check again in one second
                        countdownHandler.sendMessageDelayed(countdownHandler.obtainMessage(1, countdown, 0), 1000);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            info = ApkInfo.fromIntent(intent);
        }

        UnknownSourceGuideDialog errorDialog = new UnknownSourceGuideDialog(this);
        errorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Messages already posted to the handler still run after finish(), so polling
                // continues while the activity closes.
                finish();
                countdownHandler.sendMessage(countdownHandler.obtainMessage(1, 30, 0));
            }

        });
        errorDialog.show();
        // The dialog window exists only after show(), so resizing must follow it: width is the
        // default display's width and height wraps the content.
        Window dialogWindow = errorDialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            Display d = getWindowManager().getDefaultDisplay();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = d.getWidth(); // 宽度设置为屏幕
            dialogWindow.setAttributes(lp);

        }

    }
}
