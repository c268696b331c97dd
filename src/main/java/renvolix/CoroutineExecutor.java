/*
 * Marker interface extending ContentItem that declares no methods of its own.
 */
package renvolix;

public interface CoroutineExecutor extends ContentItem {}
