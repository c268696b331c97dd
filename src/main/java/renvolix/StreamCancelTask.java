package renvolix;

import java.io.IOException;
import java.util.List;

public final class StreamCancelTask extends NamedItem {
    public final int mode;
    public final ResourceRequest owner;
    public final int streamId;
    public final Object request;

    public StreamCancelTask(String str, ResourceRequest resourceRequest, int i, List list, boolean z) {
        super(str, true);
        mode = 0;
        this.owner = resourceRequest;
        this.streamId = i;
        this.request = list;
    }

    @Override
    public final long compute() {
        switch (this.mode) {
            case 0:
                this.owner.observer.getClass();
                try {
                    this.owner.writer.writeReset(this.streamId, StreamError.CANCEL);
                    synchronized (this.owner) {
                        this.owner.pendingStreams.remove(this.streamId);
                    }
                } catch (IOException e) {
                }
                return -1L;
            case 1:
                this.owner.observer.getClass();
                try {
                    this.owner.writer.writeReset(this.streamId, StreamError.CANCEL);
                    synchronized (this.owner) {
                        this.owner.pendingStreams.remove(this.streamId);
                    }
                } catch (IOException e2) {
                }
                return -1L;
            default:
                try {
                    this.owner.writer.writeReset(this.streamId, (StreamError) this.request);
                    return -1L;
                } catch (IOException e3) {
                    this.owner.fail(e3);
                    return -1L;
                }
        }
    }

    public StreamCancelTask(String str, ResourceRequest resourceRequest, int i, Object obj, int i2) {
        super(str, true);
        this.mode = i2;
        this.owner = resourceRequest;
        this.streamId = i;
        this.request = obj;
    }
}
