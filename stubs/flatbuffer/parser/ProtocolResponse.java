package flatbuffer.parser;

/** Stand-in for the FlatBuffers transport helper: a finished buffer, XORed with the key byte to send. */
public class ProtocolResponse {
    private final byte[] bytes;

    public ProtocolResponse(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] serialize(byte xorKey) {
        byte[] out = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            out[i] = (byte) (bytes[i] ^ xorKey);
        }
        return out;
    }
}
