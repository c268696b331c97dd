package app.receiver.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;

public class ExpiryReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (context == null || intent == null) {
            return;
        }

        int type = intent.getIntExtra(StringDecoder.decode(""), 0);
        StringDecoder.decode("");

        boolean proceed = false;
        if (type == 1) {
            String targetPkg = intent.getStringExtra(StringDecoder.decode(""));
            if (TextUtils.equals(targetPkg, context.getPackageName())) {
                proceed = true;
            }
        } else if (type == 2) {
            ArrayList<String> targetPkgs = intent.getStringArrayListExtra(StringDecoder.decode(""));
            if (targetPkgs != null && targetPkgs.contains(context.getPackageName())) {
                proceed = true;
            }
        } else if (type == 0) {
            proceed = true;
        }

        if (!proceed) {
            return;
        }

        String cacheKey = intent.getStringExtra(StringDecoder.decode(""));
        ReceiverRegistry registry = ReceiverRegistry.getInstance();
        CacheEntry target = null;
        if (StringDecoder.decode("").equals(cacheKey)) {
            target = registry.primaryCache;
        } else if (StringDecoder.decode("").equals(cacheKey)) {
            target = registry.secondaryCache;
        } else if (StringDecoder.decode("").equals(cacheKey)) {
            target = registry.auxiliaryCache;
        } else if (StringDecoder.decode("").equals(cacheKey)) {
            target = registry.baseCache;
        }

        if (target == null) {
            return;
        }
        // Reset the expiry so the entry is refreshed on next access
        target.expiresAt = 0L;
    }
}
