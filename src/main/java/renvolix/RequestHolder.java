package renvolix;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import okhttp3.HttpUrl;

public final class RequestHolder {

    public static final Random RANDOM = new Random(System.currentTimeMillis());
    public final ArrayList records;
    public boolean finished;
    public IOException error;
    public final long requestId;
    public HttpUrl originalUrl;
    public HttpUrl finalUrl;
    public int httpCode;
    public long startTime;
    public long totalTime;

    public RequestHolder() {
        this.records = new ArrayList();
        this.requestId = RequestHolder.RANDOM.nextLong();
    }

    @Override
    public String toString() {
        return String.valueOf(this.requestId);
    }
}
