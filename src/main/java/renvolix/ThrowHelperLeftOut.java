// ThrowHelper's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's ThrowHelper.java, with the lines that enclose them; the fields and constructors that
// they read are ThrowHelper's, which keeps its other roles. Left out of the build.
package renvolix;

import com.google.firebase.datatransport.TransportRegistrar;

public final class ThrowHelperLeftOut implements FailureListener, Transformer2, Converter2 {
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
