package renvolix;

import java.io.BufferedReader;
import java.io.File;
import java.nio.charset.StandardCharsets;

import kotlin.io.FilesKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;

/**
 * Lazy values by thread-safety mode (as Kotlin's lazy), and text-file reading.
 */
public final class Lazies {
    private Lazies() {
    }

    /**
     * SYNCHRONIZED and PUBLICATION run the initializer once under a lock; NONE does no locking.
     */
    public static Lazy lazy(LazyMode mode, ZeroArgFunction initializer) {
        switch (mode) {
            case NONE:
                return new UnlockedLazy(initializer);
            default:
                return new ScopeHolder(initializer);
        }
    }

    public static Lazy create(LazyMode mode, ZeroArgFunction initializer) {
        return lazy(mode, initializer);
    }

    /** The file's text, or null when it cannot be read. */
    public static String readContent(String path) {
        try {
            return FilesKt.readText(new File(path), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Calls action with each line of reader, then closes it. */
    public static void readLines(BufferedReader reader, Function1 action) {
        TextStreamsKt.forEachLine(reader, action);
    }

    /** Runs the initializer on the first getValue, with no locking. */
    private static final class UnlockedLazy implements Lazy {
        private static final Object UNSET = new Object();
        private ZeroArgFunction initializer;
        private Object value = UNSET;

        UnlockedLazy(ZeroArgFunction initializer) {
            this.initializer = initializer;
        }

        @Override
        public Object getValue() {
            if (value == UNSET) {
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }

        @Override
        public boolean isInitialized() {
            return value != UNSET;
        }

        @Override
        public String toString() {
            return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
        }
    }
}
