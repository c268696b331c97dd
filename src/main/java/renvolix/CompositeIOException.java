package renvolix;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CompositeIOException extends IOException implements Iterable<Throwable> {

    private static final long serialVersionUID = 1L;

    public final List exceptions;

    public CompositeIOException(String message, List exceptions) {
        super(message == null ? String.format("%,d exception(s): %s", (exceptions != null ? exceptions.size() : 0), exceptions) : message,
                ((exceptions != null ? exceptions.size() : 0) == 0) ? null : (Throwable) exceptions.get(0));
        this.exceptions = (exceptions == null ? Collections.emptyList() : exceptions);
    }

    @Override
    public Iterator<Throwable> iterator() {
        return new ArrayList(exceptions).iterator();
    }
}
