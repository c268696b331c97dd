package cloud;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import renvolix.AppContext2;
import renvolix.Continuation;
import kotlin.jvm.internal.Intrinsics;
import renvolix.Reporter;
import renvolix.Task3;

import com.garrilia.story.android.StringDecoder;

import org.adoto.xrg.Events;
import org.adoto.settings.SettingsManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConfigReceiver extends BroadcastReceiver {

    public static final ReceiverTag tag = new ReceiverTag((byte) 0);

    private final EventHandler listener;
    private final AtomicBoolean flushing;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        boolean extrasReadable = false;

        // Reading the extras throws if they cannot be unparcelled
        try {
            intent.getSerializableExtra(StringDecoder.decode(""));
            extrasReadable = true;
        } catch (Exception e) {
        }

        if (!extrasReadable) {
            return;
        }

        String act = intent.getAction();
        if (!AppContext2.isAppReady()) {
            return;
        }

        if (Intrinsics.areEqual(StringDecoder.decode(""), act)) {
            Serializable data = intent.getSerializableExtra(StringDecoder.decode(""));
            if (data != null && (data instanceof HashMap)) {
                listener.sendMessage(listener.obtainMessage(2, data));
            }
        } else {
            if (Intrinsics.areEqual(StringDecoder.decode(""), act)) {
                Serializable data = intent.getSerializableExtra(StringDecoder.decode(""));
                if (data != null && (data instanceof HashMap)) {
                    listener.sendMessage(listener.obtainMessage(3, data));
                }
            } else {
                if (!TextUtils.equals(StringDecoder.decode(""), act) && !TextUtils.equals(
                        Reporter.INSTANCE.getActionName(), act)) {
                    if (TextUtils.equals(StringDecoder.decode(""), act)) {
                        listener.removeMessages(4);
                        listener.sendEmptyMessage(4);
                    } else {
                        if (TextUtils.equals(StringDecoder.decode(""), act)) {
                            String stat = intent.getStringExtra(StringDecoder.decode(""));
                            if (stat != null) {
                                listener.removeMessages(5);
                                listener.sendMessage(listener.obtainMessage(5, stat));
                            }
                        } else if (TextUtils.equals(
                                SettingsManager.DEFAULT_KEY, act)) {
                            Reporter.INSTANCE.reportSnapshot(ConfigSnapshot.INSTANCE);
                        } else {
                            if (TextUtils.equals(
                                    Events.FLUSH, act)) {
                                if (!flushing.get()) {
                                    Task3.delay(3000L).continueWith(
                                            (Continuation) FlushContinuation.instance,
                                            Task3.executor);
                                    flushing.set(true);
                                }
                            }

                        }
                    }
                } else {
                    Serializable data = intent.getSerializableExtra(StringDecoder.decode(""));
                    if (data != null && (data instanceof ConfigSnapshot)) {
                        Reporter.INSTANCE.reportConfig((ConfigSnapshot) data);
                    }
                }
            }
        }

    }


    public ConfigReceiver(EventHandler handler) {
        listener = handler;
        flushing = new AtomicBoolean(false);
    }

    public static final class ReceiverTag {
        private ReceiverTag() {
        }

        public ReceiverTag(byte b) {
            this();
        }
    }
}
