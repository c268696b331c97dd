/*
 * Implements the ClientMetrics annotation interface by hand, with a settable tag and a fixed
 * DEFAULT encoding. equals, hashCode and toString compare and print only these two members.
 */
package renvolix;

public final class ProtobufTag implements ClientMetrics {
    public final int tag;

    public ProtobufTag(int tag) {
        this.tag = tag;
    }

    @Override
    public Class annotationType(){
        return ClientMetrics.class;
    }

    @Override
    public boolean equals( Object other) {
        // The same reference is equal at once. Otherwise, any ClientMetrics with an equal tag and
        // DEFAULT intEncoding is equal, whatever its class.
        if (this != other) {
            if (!(other instanceof ClientMetrics)) {
                return false;
            }

            ClientMetrics it = (ClientMetrics)other;
            if (tag != it.tag() || !Encoding.DEFAULT.equals(it.intEncoding())) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Mixes tag and the encoding's hash with fixed constants, so instances with equal tags
        // hash alike.
        int result = 0xde0d66 ^ tag;
        Encoding enumValue = Encoding.DEFAULT;
        result += enumValue.hashCode() ^ 0x79ad669e;
        return result;
    }

    @Override
    public int tag(){
        return this.tag;
    }

    @Override
    public Encoding intEncoding(){
        return Encoding.DEFAULT;
    }

    @Override
    public String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + tag + "intEncoding=" + Encoding.DEFAULT + ")";
    }
}
