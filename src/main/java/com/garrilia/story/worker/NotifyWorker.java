package com.garrilia.story.worker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.receiver.NotifyReceiver;

public final class NotifyWorker extends Worker {
    private Context context;
    private WorkerParameters workerParams;
    private final String tag;

    public NotifyWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        this.workerParams = workerParams;
        tag = StringDecoder.decode("");
    }

    @Override
    public Result doWork() {
        Log.e(tag, StringDecoder.decode(""));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(""));
        LocalBroadcastManager.getInstance(context).registerReceiver((BroadcastReceiver)new NotifyReceiver(), intentFilter);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(StringDecoder.decode("")));
        return Result.success();
    }
}
