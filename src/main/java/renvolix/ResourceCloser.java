package renvolix;

import java.io.Closeable;
import java.io.IOException;

public final class ResourceCloser implements Closeable {
    public ValueSupplier3 firstSupplier;
    public StoryWrapper wrapper;
    public ValueSupplier3 secondSupplier;
    public ObjectSupplier objectSupplier;
    public ValueSupplier3 closeableSupplier;
    public ValueSupplier3 thirdSupplier;

    /**
     * Only closeableSupplier is used, so it must be set and supply a Closeable.
     */
    @Override
    public final void close() throws IOException {
        ((Closeable) closeableSupplier.get()).close();
    }
}
