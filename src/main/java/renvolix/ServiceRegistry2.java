/*
 * Loads each ExceptionHandler registered with ServiceLoader once, during class initialisation,
 * using ExceptionHandler's own class loader, and keeps them as a list.
 */
package renvolix;

import java.util.Collection;
import java.util.ServiceLoader;

public abstract class ServiceRegistry2 {
    public static final Collection handlers;

    static {
        ServiceLoader load = ServiceLoader.load(ExceptionHandler.class, ExceptionHandler.class.getClassLoader());
        handlers = (Collection) kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.asSequence(load.iterator()));
    }
}
