package renvolix;

import com.google.firebase.datatransport.TransportRegistrar;

/**
 * The Firebase datatransport and Pangle roles that came merged into ThrowHelper; their classes
 * (TransportRegistrar, Job, ConversionResult, the Pangle gecko exception) are not in the tree.
 * kind chooses which TransportRegistrar method transform calls. 1 and 2 are explicit, and any
 * other value takes the default branch.
 */
public final class TransportCallback implements Transformer2, Converter2 {
    public final int kind;

    public TransportCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object transform(NetworkComponent component) {
        switch (kind) {
            case 1:
                return TransportRegistrar.c(component);
            case 2:
                return TransportRegistrar.b(component);
            default:
                return TransportRegistrar.a(component);
        }
    }

    @Override
    public ConversionResult convert(Job job) {
        // Returns DEFAULT for every job.
        return ConversionResult.DEFAULT;
    }

    /**
     * The message is msg, accessKey, ", pkg id:", version, ", caused by:", cdnUrl, in that order,
     * and t becomes the cause.
     */
    public static void throwGeckoException(String msg, Object accessKey, long version, Object cdnUrl, Throwable t) {
        throw new com.bykv.vk.openvk.preload.geckox.b.b(new StringBuilder(msg).append(accessKey).append(", pkg id:").append(version).append(", caused by:").append(cdnUrl).toString(), t);
    }
}
