/*
 * Holds one static cached thread pool, built when the class loads and shared by every user of the
 * field.
 */
package renvolix;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ExecutorHolder2 {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
