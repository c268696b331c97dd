package renvolix;

/**
 * One request and response on a connection as zeus.timing.TimingEventListener records it. The
 * *Start fields and requestBodyEnd, requestHeadersEnd are SystemClock.elapsedRealtime values; the
 * *Cost fields, responseHeadersEnd and responseBodyEnd are durations.
 */
public final class TransferStats {
    public long requestHeadersStart;
    public long requestHeadersEnd;
    public long requestHeadersCost;
    public long requestBodyStart;
    public long requestBodyEnd;
    public long requestBodyCost;
    public long requestBytes;
    public long responseHeadersStart;
    public long responseHeadersEnd;
    public long responseBodyStart;
    public long responseBodyEnd;
    public long responseBytes;
}
