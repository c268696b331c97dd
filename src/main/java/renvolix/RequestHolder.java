package renvolix;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public final class RequestHolder {

    public static final Random RANDOM = new Random(System.currentTimeMillis());
    public final ArrayList callbacks;
    public boolean finished;
    public IOException error;
    public final long requestId;
    public TaskHandle currentTask;
    public TaskHandle pendingTask;
    public int retryCount;
    public long startTime;
    public long waitTime;

    public RequestHolder() {
        this.callbacks = new ArrayList();
        this.requestId = RequestHolder.RANDOM.nextLong();
    }

    @Override
    public String toString() {
        return String.valueOf(this.requestId);
    }
}
