/*
 * Tests an object by kind. Kind 1 passes any non-null object, and every other kind passes only the
 * OVERRIDE_READ_ONLY delete option, compared by reference.
 */
package renvolix;

import java.util.Objects;
import java.util.function.Predicate;

public final class KindPredicate implements Predicate {

    public final int kind;

    public KindPredicate(final int readOrOverrideReadSize) {
        this.kind = readOrOverrideReadSize;
    }

    @Override
    public final boolean test(final Object cloudSettings) {
        switch (this.kind) {
            default: {
                return ReadOnlyMode.OVERRIDE_READ_ONLY == (org.apache.commons.io.file.DeleteOption)cloudSettings;
            }
            case 1: {
                // The cast throws ClassCastException for a non-null object that is not an
                // ArchiveEntry.
                return Objects.nonNull((ArchiveEntry) cloudSettings);
            }
            case 0: {
                return (org.apache.commons.io.file.DeleteOption)cloudSettings == ReadOnlyMode.OVERRIDE_READ_ONLY;
            }
        }
    }
}
