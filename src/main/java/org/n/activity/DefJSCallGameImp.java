/*
 * Default GameCallbacks installed by NjordBrowserView, turning page requests into Android intents.
 * Login starts an action scoped to this package, logout goes to Account2, credit results become a
 * local broadcast, goods results may start a validation service, openPage launches web links,
 * deeplinks or explicit components, and closePage finishes the hosting Activity. Game over, play,
 * showAD and preLoad do nothing here.
 */
package org.n.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import renvolix.Account2;
import renvolix.CommonUtils2;
import renvolix.GameCallbacks;
import renvolix.MediaUtils;

@Keep
public class DefJSCallGameImp implements GameCallbacks {
    public void login(Context context) {
        // The action is the package name plus .njord.account.login, and setPackage keeps it inside
        // this app; e.g. com.example.app gives com.example.app.njord.account.login.
        Intent intent = new Intent(context.getPackageName().concat(".njord.account.login"));
        intent.setPackage(context.getPackageName());
        ComponentName n = new ComponentName(context, "");
        intent.putExtra("key_jump_comp", n);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception ignore) {

        }
    }

    @Override
    public void login(Context context, Bundle params) {
        login(context);
    }

    @Override
    public void logout(Context context) {
        Account2.logout(context);
    }

    @Override
    public void gameOver(Context context) {

    }

    @Override
    public void play(Context context) {

    }

    @Override
    public void playResult(Context context, int callbackType, Bundle params) {
        // Type 0 needs numeric strings total_score and value; e.g. {total_score:"120", value:"20"}
        // sends RAISE_CREDIT with KEY_SCORE 120, KEY_RAISE_SCORE 20 and KEY_RAISE_TYPE 1 through
        // LocalBroadcastManager, so only receivers in this process get it. A missing or
        // non-numeric field throws and nothing is sent.
        if (callbackType == 0) {
            try {
                if (params != null) {
                    long score = Long.parseLong(params.getString("total_score"));
                    long addCreditScore = Long.parseLong(params.getString("value"));
                    if (context != null) {
                        Intent i = new Intent("com.njord.credit.RAISE_CREDIT");
                        i.putExtra("KEY_SCORE", score);
                        i.putExtra("KEY_RAISE_TYPE", 1);
                        i.putExtra("KEY_RAISE_SCORE", addCreditScore);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(i);
                    }
                }
            } catch (Exception ignore) {

            }
        } else if (callbackType == 1) {
            try {
                // Only category "1" starts the package's .credit.valid service; a null bundle or a
                // non-numeric category throws and is ignored, and other types such as -1 do
                // nothing.
                int type = Integer.parseInt(params.getString("category"));
                if (type == 1) {
                    Intent i = new Intent();
                    i.setAction(context.getPackageName().concat(".credit.valid"));
                    i.setPackage(context.getPackageName());
                    context.startService(i);
                }
            } catch (Exception ignore) {

            }
        }
    }

    @CallSuper
    @Override
    public void showAD(Context context, String adType, String callbackMethod, boolean shouldAddCredit) {

    }

    public void preLoad(Context context, int type, Bundle params) {

    }

    @Override
    public void openPage(Context context, @Nullable ComponentName componentName, @Nullable Bundle params) {
        // A null component means a link: http and https URLs open in ActivityBrowserImp through
        // its url extra, and any other scheme goes to whichever activity handles the Uri.
        if (componentName == null) {
            if (params != null) {
                String url = params.getString("link");
                if (!TextUtils.isEmpty(url)) {
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        MediaUtils.getHolder();
                        Intent intent = new Intent(context, ActivityBrowserImp.class);
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(url));
                        CommonUtils2.startActivitySafely(context, intent);
                    }
                }
            }
        } else {
            // An explicit component receives every param as an extra.
            Intent intent = new Intent();
            intent.setComponent(componentName);
            if (params != null) {
                intent.putExtras(params);
            }
            CommonUtils2.startActivitySafely(context, intent);
        }
    }

    @Override
    public void closePage(Context context) {
        // Only an Activity context can be finished; any other context makes this a no-op.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

}
