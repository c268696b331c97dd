package com.huawei.hms.update.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.huawei.hms.support.log.HMSLog;
import com.garrilia.story.android.StringDecoder;

public class UpdateBroadcastReceiver extends BroadcastReceiver {
    private Handler handler;

    public UpdateBroadcastReceiver(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        // Reading an extra fails on malformed intents; such intents are ignored
        try {
            intent.getStringExtra(StringDecoder.decode(""));
        } catch (Exception e) {
            HMSLog.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            return;
        }

        String action = intent.getAction();

        if (StringDecoder.decode("").equals(action)) {
            Bundle data = intent.getExtras();
            if (data == null) {
                return;
            }

            Message updateMsg = new Message();
            updateMsg.what = 101;
            updateMsg.obj = data;
            handler.sendMessage(updateMsg);
        } else if (StringDecoder.decode("").equals(action)) {
            Bundle data = intent.getExtras();
            if (data == null) {
                return;
            }

            Message updateMsg = new Message();
            updateMsg.what = 102;
            updateMsg.obj = data;
            handler.sendMessage(updateMsg);
        } else if (StringDecoder.decode("").equals(action)) {
            Bundle data = intent.getExtras();
            if (data == null) {
                return;
            }

            Message updateMsg = new Message();
            updateMsg.what = 103;
            updateMsg.obj = data;
            handler.sendMessage(updateMsg);
        }
    }
}
