/*
 * Base file-tree visitor that reads its counters, filter and path operator from a SettingsHolder.
 * A failed file visit is passed through the path operator and counted, and the walk goes on.
 * Equality, hash code and string form depend only on the counters object.
 */
package renvolix;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Objects;
import java.util.function.UnaryOperator;

public abstract class FileWalkVisitor extends BaseVisitor {
    public final OpaqueMarker config;
    public final AcceptAllFilter tracker;
    /**
     * Applied to the path of each file that could not be visited.
     */
    public final UnaryOperator errorHandler;

    public FileWalkVisitor(final SettingsHolder config) {

        super(config);
        this.config = config.counters;
        this.tracker = config.filter;
        this.errorHandler = config.pathOperator;
    }

    public FileVisitResult onVisitFileFailed(final Path file, final IOException exc) throws IOException {
       // The failures counter is only reached through a cast of the counters object to
       // CounterHolder, so it must be one or the cast throws.
       VisitorChecks.accept(errorHandler.apply(file));
       ((CounterHolder) config).failures.count += 1L;
       return FileVisitResult.CONTINUE;
    }

    public FileVisitResult onPreVisitDirectory(final Path dir, final BasicFileAttributes attrs) {
        // Throws a NullPointerException if the filter is null.
        tracker.getClass();
        final FileVisitResult result = FileVisitResult.CONTINUE;
        VisitorChecks.advance();

        return FileVisitResult.CONTINUE;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileWalkVisitor)) {
            return false;
        }
        final FileWalkVisitor other = (FileWalkVisitor) obj;
        // Visitors with equal counter objects are equal even if their filter or path operator
        // differ.
        return Objects.equals(config, other.config);
    }

    @Override
    public int hashCode() {
        return Objects.hash(config);
    }

    @Override
    public final String toString() {
        return config.toString();
    }
}
