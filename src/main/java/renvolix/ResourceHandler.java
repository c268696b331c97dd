/*
 * Base for resource handlers: prepare is an optional no-op hook, and subclasses must implement
 * process, which may throw IOException.
 */
package renvolix;

import java.io.IOException;

public abstract class ResourceHandler {
    public static final DefaultOptions defaultInstance = new DefaultOptions();

    public void prepare(ResourceRequest request, BitFlaggedIntArray options) {
    }

    public abstract void process(ResourceData2 data) throws IOException;
}
