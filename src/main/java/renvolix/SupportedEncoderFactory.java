/*
 * Creates string encoders only for encodings in its supported set, passing its shared context and
 * config to each one.
 */
package renvolix;

import java.util.Set;

public final class SupportedEncoderFactory implements EncoderFactory2 {
    public final EncoderConfig config;
    public final EncoderContext pool;
    public final Set supportedEncodings;

    public SupportedEncoderFactory(Set set, EncoderContext encoderContext, EncoderConfig encoderConfig) {
        this.supportedEncodings = set;
        this.pool = encoderContext;
        this.config = encoderConfig;
    }

    /**
     * Returns null for an unsupported encoding after logging a warning, so callers must check the
     * result. Membership relies on EncodingName's equals and hashCode.
     */
    public final StringEncoder createEncoder(String str, EncodingName encodingName, PayloadTransformer payloadTransformer) {
        Set set = this.supportedEncodings;
        if (set.contains(encodingName)) {
            return new StringEncoder(this.pool, str, encodingName, payloadTransformer, this.config);
        }
        LogUtil2.warn("%s is not supported byt this factory. Supported encodings are: %s.", new Object[]{encodingName, set});
        return null;
    }
}
