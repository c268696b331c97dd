package renvolix;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * A wrapping Consumer:
 * accept(v): the wrapped consumer.accept(v); if it throws IOException,
 * collect the exception into the list held by the AtomicReference,
 * mapped by errorMapper together with the current AtomicInteger index.
 * Finally index++.
 */
public final class ExceptionCollectingConsumer implements Consumer {

    public final org.apache.commons.io.function.IOConsumer consumer;
    public final AtomicReference errors;
    public final java.util.function.BiFunction errorMapper;
    public final AtomicInteger index;

    public ExceptionCollectingConsumer(
            org.apache.commons.io.function.IOConsumer consumer,
            AtomicReference errors,
            java.util.function.BiFunction errorMapper,
            AtomicInteger index) {
        this.consumer = consumer;
        this.errors = errors;
        this.errorMapper = errorMapper;
        this.index = index;
    }

    @Override
    public final void accept(Object value) {
        try {
            // makes the IOException catch below legal
            if (false) {
                throw (IOException) null;
            }
            consumer.accept(value);
        } catch (IOException exception) {
            // The list is created on the first failure, so errors stays null when every element
            // succeeds.
            if (errors.get() == null) {
                errors.set(new ArrayList<>());
            }
            List list = (List) errors.get();
            Integer current = index.get();
            // The mapper receives the failed element's index, which ties each error to its input
            // position.
            list.add((IOException) errorMapper.apply(current, exception));
        }
        // Runs after success or IOException. Any other exception propagates and skips the
        // increment.
        index.incrementAndGet();
    }
}
