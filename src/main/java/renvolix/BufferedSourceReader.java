/*
 * Adapts an okio BufferedSource to a Reader. The first read wraps the source's input stream in an
 * InputStreamReader, and every later read goes through that same reader. close marks the reader
 * closed and then closes whichever of the two layers exists.
 */
package renvolix;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okio.BufferedSource;

/** Reader over a BufferedSource that opens its stream reader lazily on first read. */
public final class BufferedSourceReader extends Reader
{
    public final BufferedSource source;
    public final Charset charset;
    public boolean closed;
    public InputStreamReader streamReader;


    public BufferedSourceReader( BufferedSource source, Charset charset )
    {
        super();
        this.source = source;
        this.charset = charset;
    }

    @Override
    public final void close() throws IOException
    {
        // The flag is set before closing, so later reads fail with Stream closed even if the close
        // itself throws.
        this.closed = true;
        if ( this.streamReader != null )
        {
            // Closing the stream reader also closes the stream it wraps, so the source is closed
            // directly only when no read ever happened.
            this.streamReader.close();
        }
        else
        {
            this.source.close();
        }

    }

    @Override
    public final int read( char[] cbuf, int off, int len ) throws IOException
    {
        if ( this.closed )
        {
            throw new IOException( "Stream closed" );
        }
        else
        {
            InputStreamReader reader = this.streamReader;
            if ( reader == null )
            {
                // The charset comes from EmptyArrays.resolveCharset with the source and the given
                // charset, and it stays fixed once this reader is created.
                reader = new InputStreamReader( this.source.inputStream(), EmptyArrays.resolveCharset( source, this.charset ) );
                this.streamReader = reader;
            }
            return reader.read( cbuf, off, len );
        }
    }
}
