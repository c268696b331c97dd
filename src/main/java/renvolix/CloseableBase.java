/*
 * Empty abstract Closeable base; subclasses must supply close themselves.
 */
package renvolix;

import java.io.Closeable;

public abstract class CloseableBase implements Closeable {}
