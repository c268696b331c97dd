package defPackage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import renvolix.AppContext2;
import renvolix.EventManager;
import renvolix.EventReporter2;
import renvolix.PrefStore;

import java.util.concurrent.TimeUnit;

public class RetryReceiver extends BroadcastReceiver {

    private void handleMessage(String msgId) {
        if (PrefStore.addToRecent(msgId)) {
            long oldValue = PrefStore.getLong5(StringDecoder.decode(""), 0L);
            oldValue++;
            PrefStore.putLong(StringDecoder.decode(""), oldValue);
            EventManager.getInstance().track(StringDecoder.decode(""));
        }
        EventReporter2.reportCount(msgId, 101);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        String msgId = intent.getStringExtra(StringDecoder.decode(""));
        if (msgId == null) return;
        if (AppContext2.getContext() == null) {
            AppContext2.init(context);
        }
        String[] array = PrefStore.getRecent();
        String lastId = (array != null && array.length != 0) ? array[0] : "";
        if (TextUtils.isEmpty(lastId)) {
            handleMessage(msgId);

        } else {

            // 再判断条件
            long st = PrefStore.getTimeValue();
            long now = System.currentTimeMillis();
            if (now - st <= 0 || now - st > TimeUnit.MINUTES.toMillis(15L)) {
                return;
            }
            long value = PrefStore.getLong5(StringDecoder.decode(""), 0L);
            if (value > 10L) return;

            value++;
            PrefStore.putLong(StringDecoder.decode(""), value);
            handleMessage(msgId);
        }

    }
}
