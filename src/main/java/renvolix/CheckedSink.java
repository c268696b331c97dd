/*
 * Forwards writes and flushes to owner.sink until closed, exposing its own ForwardingTimeout that
 * wraps the timeout of that sink. Close takes effect once: it detaches the timeout through
 * HttpRequest.detachTimeout and sets owner.state to 3. After that, flushes are skipped silently
 * and writes go to ThrowHelper3.throwIllegalState with "closed".
 */
package renvolix;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingTimeout;
import okio.Sink;
import okio.Timeout;

public final class CheckedSink
        implements Sink
{
    public boolean closed;
    
    public final ForwardingTimeout timeout;
    
    public final HttpRequest owner;
    
    public CheckedSink(HttpRequest owner)
    {
        this.owner = owner;
        timeout = new ForwardingTimeout(((BufferedSink)owner.sink).timeout());
    }
    
    @Override
    public final void close()
    {
        // A repeated close returns here, so the timeout is not detached twice and owner.state is
        // not written again.
        if(closed)
            return;
        closed = true;
        HttpRequest.detachTimeout(owner, timeout);
        owner.state = 3;
    }
    
    @Override
    public final void flush()
            throws IOException
    {
        if(closed)
            return;
        ((BufferedSink)owner.sink).flush();
    }
    
    @Override
    public final Timeout timeout()
    {
        return timeout;
    }
    
    @Override
    public final void write(Buffer source, long byteCount)
            throws IOException
    {
        if(!closed)
        {
            long size = source.size();
            byte[] emptyBytes = EmptyArrays.EMPTY_BYTE_ARRAY;
            // byteCount must lie between 0 and the source size; asking for 10 bytes from a 6-byte
            // buffer throws ArrayIndexOutOfBoundsException before anything is written.
            if(byteCount >= 0L && 0L <= size && size >= byteCount)
                ((BufferedSink)owner.sink).write(source, byteCount);
            else
                throw new ArrayIndexOutOfBoundsException();
        }
        else
        {
            ThrowHelper3.throwIllegalState("closed");
        }
    }
}
