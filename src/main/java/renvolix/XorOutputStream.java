/*
 * Writes each byte XORed with a one-byte key into a ByteArrayOutputStream. Array writes go byte by
 * byte through write(int).
 */
package renvolix;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;

public final class XorOutputStream extends FilterOutputStream
{
    public final byte key;
    
    public XorOutputStream(ByteArrayOutputStream baos, byte key) {
        super(baos);
        this.key = key;
    }
    
    @Override
    public final void write(int b) throws IOException
    {
    	// With key 0x0F, byte 0x35 becomes 0x3A, and writing that with the same key restores 0x35.
    	out.write(b & 0xFF ^ key);
    }
    
    @Override
    public final void write(byte[] b, int off, int len) throws IOException
    {
        for (int i = 0; i < len; ++i) {
            write(b[off + i]);
        }
    }
    
    @Override
    public final void write(byte[] b) throws IOException
    {
    	for (int i = 0; i < b.length; i++) {
			write(b[i]);
		}
    }
}
