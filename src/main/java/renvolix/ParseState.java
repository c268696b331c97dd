/*
 * Mutable scratch state for a protobuf parse. The registry must be non-null, and the other fields
 * are written and read during decoding.
 */
package renvolix;

import com.google.protobuf.ExtensionRegistryLite;

public final class ParseState {

    public final ExtensionRegistryLite extensionRegistry;

    public int tag;


    public int mode;

    public long longValue;

    public Object objectValue;

    public ParseState(ExtensionRegistryLite extensionRegistryLite) {
        // Fails fast with NullPointerException when no registry is given.
        extensionRegistryLite.getClass();
        this.extensionRegistry = extensionRegistryLite;
    }
}
