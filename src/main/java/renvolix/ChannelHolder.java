package renvolix;

import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class ChannelHolder {
    public static final EventPayloadBuilder config = new EventPayloadBuilder();
    private static final int LOW_PRECISION_CAPACITY = 25;

    static {
        config.events = new ArrayList<>();
        config.eventCounts = new SparseIntArray();
        config.entries = Collections.synchronizedSet(new HashSet<>());
        config.lastEventTime = new AtomicLong(0L);
        config.primaryBuffer = new EventBuffer(1);
        config.secondaryBuffer = new EventBuffer(0);
        config.firstCounter = new SdkConfig(0);
        config.secondCounter = new SdkConfig(2);
        config.thirdCounter = new SdkConfig(3);
        config.fourthCounter = new SdkConfig(1);
        HeartbeatScheduler handlerHolder = new HeartbeatScheduler();
        HandlerThread handlerThread = new HandlerThread("up_ch");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        handlerHolder.handler = new TaskHandler(7, looper);
        config.heartbeatScheduler = handlerHolder;

        CutoutHelper cutoutHelper = new CutoutHelper(LOW_PRECISION_CAPACITY);
        new ConcurrentHashMap<>();
        config.cutoutHelper = cutoutHelper;
    }
}
