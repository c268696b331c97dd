package org.cc.component;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import renvolix.MessageHub;

import java.util.Arrays;

public final class CCService extends Service {
    public static final int DEFAULT_STATE;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String action = "UnCoTjNfokC.RCTqvSexp";
        String extraKey = "c_e_d";

        if (intent != null && action.equals (intent.getAction ())) {
            String[] tags = intent.getStringArrayExtra (extraKey);
            if (tags != null) {
                MessageHub.INSTANCE.startServiceWithTags (Arrays.copyOf (tags, tags.length));
            }
        }

        return super.onStartCommand (intent, flags, startId);
    }

    static {
        DEFAULT_STATE = 0;
    }
}
