/*
 * Wraps a compressed input stream in a BCJ filter by handing it to a filter delegate, and turns an
 * AssertionError from that delegate into a logged UncheckedIOException.
 */
package renvolix;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public final class BcjStreamFactory extends m0 {
    public final d0 filterDelegate;

    public BcjStreamFactory(d0 bcjStreamFactory) {
        this.filterDelegate = bcjStreamFactory;
    }

    @Override
    public final InputStream a(String methodName, InputStream in, long uncompressedLength, w40 methodOptions, byte[] password, int maxMemoryLimitInKb) {
        try {
            // Only the input stream is used; the method name appears just in error messages, and
            // the length, options, password and memory limit are ignored.
            i51 filt = filterDelegate;
            // getClass throws a NullPointerException here if the factory was built with a null
            // delegate.
            filt.getClass();
            return filt.a(in, le.a);
        } catch(AssertionError ex) {
            LogUtil2.error("BCJ filter used in " + methodName +
                    " needs XZ for Java > 1.4 - see https://commons.apache.org/proper/commons-compress/limitations.html#7Z", ex);
            throw new UncheckedIOException(new IOException("BCJ filter used in " + methodName +
                    " needs XZ for Java > 1.4", ex));
        }
    }

}
