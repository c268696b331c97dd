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
        config.sequence = new AtomicLong(0L);
        config.firstQueue = new Queue(1);
        config.secondQueue = new Queue(0);
        config.firstConfig = new SdkConfig(0);
        config.secondConfig = new SdkConfig(2);
        config.thirdConfig = new SdkConfig(3);
        config.fourthConfig = new SdkConfig(1);
        HandlerHolder2 handlerHolder = new HandlerHolder2();
        HandlerThread handlerThread = new HandlerThread("up_ch");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        handlerHolder.taskHandler = new TaskHandler(7, looper);
        config.handlerHolder = handlerHolder;

        CutoutHelper cutoutHelper = new CutoutHelper(LOW_PRECISION_CAPACITY);
        new ConcurrentHashMap<>();
        config.cutoutHelper = cutoutHelper;
    }
}
