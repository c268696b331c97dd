package defPackage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garrilia.story.android.StringDecoder;

import renvolix.AppContext2;
import renvolix.EventReporter2;
import renvolix.PrefStore;

import java.util.concurrent.TimeUnit;

public class ThrottledReceiver extends BroadcastReceiver {

    private static int receivedCount = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        String msgId = intent.getStringExtra(StringDecoder.decode(""));
        if (msgId == null) return;
        if (AppContext2.getContext() == null) {
            AppContext2.init(context);
        }
        long st = PrefStore.getTimeValue();
        long now = System.currentTimeMillis();
        if (now - st <= 0 || now - st > TimeUnit.MINUTES.toMillis(60L)) {
            return;
        }

        if (++receivedCount > 100) {
            return;
        }
        EventReporter2.reportCount(msgId, 100);
    }
}
