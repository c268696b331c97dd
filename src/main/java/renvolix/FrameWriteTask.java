/*
 * Named task that sends one ping through a connection's writer, carrying the two stored ints, and
 * reports a write failure back to that connection.
 */
package renvolix;

import java.io.IOException;

public final class FrameWriteTask extends renvolix.NamedItem {
    public final renvolix.ResourceRequest connection;
    public final int streamId;
    public final int byteCount;

    public FrameWriteTask(String name, renvolix.ResourceRequest connection, int streamId, int byteCount) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.byteCount = byteCount;
    }

    @Override
    public final long compute() {
        renvolix.WebComposite writer = this.connection.writer;
        int first = this.streamId;
        int second = this.byteCount;
        try {
            // Flag true goes with both ints; an IOException is handed to connection.fail instead
            // of propagating, and -1 is returned on both paths.
            writer.ping(true, first, second);
            return -1L;
        } catch (IOException e) {
            this.connection.fail(e);
            return -1L;
        }
    }
}
