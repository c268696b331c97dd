/*
 * Adapts an ExoPlayer DataSource to java.io.InputStream for one DataSpec. The source is opened
 * lazily on the first read through openSource, and each read overload funnels into the
 * three-argument read. close closes the source only once, and reading after close fails the state
 * check.
 */
package renvolix;

import com.google.android.exoplayer2.upstream.DataSource;
import java.io.IOException;
import java.io.InputStream;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public final class DataSourceInputStream 
    extends InputStream 
{

    public final DataSource dataSource;
    public final DataSpec dataSpec;
    public boolean closed;
    /**
     * Guards openSource so the DataSource is opened at most once across many reads.
     */
    public boolean sourceOpened;
    public final byte singleByte[];

    public DataSourceInputStream(
            final DataSource dataSource, 
            final DataSpec dataSpec)
    {
        closed = false;
        sourceOpened = false;
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        singleByte = new byte[1];
    }

    @Override
    public final void close()
        throws IOException
    {
        if (!closed)
        {
            dataSource.close();
            closed = true;
        }
    }

    public final void openSource()
        throws IOException
    {
        if (!sourceOpened)
        {
            dataSource.open(dataSpec);
            sourceOpened = true;
        }
    }

    @Override
    public final int read()
        throws IOException
    {
        // Reads into the one-byte buffer and masks the result with 0xff, so a stored byte of -1
        // (0xFF) returns 255 and -1 stays reserved for end of stream.
        return read(singleByte, 0, singleByte.length) == -1 ? -1 : singleByte[0] & 0xff;
    }

    @Override
    public final int read(final byte abyte0[])
        throws IOException
    {
        return read(abyte0, 0, abyte0.length);
    }

    @Override
    public final int read(
            final byte abyte0[], 
            int i, 
            final int j)
        throws IOException
    {
        boolean flag;
        if (!closed)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        com.google.android.exoplayer2.util.Assertions.checkState(flag);
        openSource();
        // The offset parameter is reused to hold the count the source returns; -1 from the source
        // means end of input and is passed on unchanged.
        i = dataSource.read(abyte0, i, j);
        if (i == -1)
        {
            return -1;
        } else
        {
            return i;
        }
    }
}
