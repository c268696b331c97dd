package renvolix;

import com.google.flatbuffers.FlatBufferBuilder;

import android.content.Context;
import android.util.Base64;

import com.garrilia.story.android.StringDecoder;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import okio.ByteString;

public class RequestEncoder {

    private static String sharedKey = StringDecoder.decode("");

    public static Envelope encodeRequest(TypedPayload data, boolean includeSim) {
        if (data == null) {
            return null;
        }

        byte[] aesKey = CryptoUtils.AesCipher.generateAesKey();
        byte[] requestBytes = buildRequestBytes(includeSim);
        CryptoUtils.AesCipher.AesResult aesResult = CryptoUtils.AesCipher.aesEncrypt(aesKey, requestBytes);
        if (aesResult == null) {
            return null;
        }
        byte[] encrypted = CryptoUtils.RsaCipher.rsaEncrypt(data.payload, aesKey);
        String keyBase64 = Base64.encodeToString(encrypted, Base64.NO_PADDING | Base64.NO_WRAP);
        String dataBase64 = Base64.encodeToString(aesResult.data, Base64.NO_PADDING | Base64.NO_WRAP);
        String ivBase64 = Base64.encodeToString(aesResult.iv, Base64.NO_PADDING | Base64.NO_WRAP);

        return new Envelope(1, keyBase64, ivBase64, (short) data.type, dataBase64);
    }

    public static TypedPayload wrapPayload(Context ctx, CachedCredentials payload) {
        byte[] cached = payload.getCachedBytes();
        return new TypedPayload((byte) 1, cached);
    }

    public static byte[] buildRequestBytes(boolean includeSim) {
        Context ctx = AppContext2.getContext();
        FlatBufferBuilder builder = new FlatBufferBuilder(0);

        String networkOperator = "";
        String simOperator = "";
        if (includeSim) {
            networkOperator = CarrierInfo.getNetworkOperatorCode(ctx);
            simOperator = CarrierInfo.getSimOperatorCode(ctx);
        }
        int[] interfaces = null;
        if (includeSim && !Permissions.isGranted()) {
            ArrayList<NetworkInterfaceInfo> nets = NetworkUtils.getPhysicalInterfaces();
            if (!nets.isEmpty()) {
                int count = nets.size();
                interfaces = new int[count];
                for (int i = 0; i < count; i++) {
                    NetworkInterfaceInfo item = nets.get(i);
                    int nameOffset = builder.createString(item.name);
                    String macString = ByteString.of(item.hardwareAddress).hex();
                    int macOffset = builder.createString(macString);
                    interfaces[i] = IntPairFlagBuilder.createPairFlag(builder, nameOffset, macOffset, item.up);
                }
            }
        }

        int vectorOffset = 0;
        if (interfaces != null) {
            vectorOffset = IntTripleBuilder.createIntVector(builder, interfaces);
        }
        int networkOffset = DeviceUtils2.putString(builder, networkOperator);
        int simOffset = DeviceUtils2.putString(builder, simOperator);
        int rootOffset = IntTripleBuilder.createTriple(builder, networkOffset, simOffset, vectorOffset);
        builder.finish(rootOffset);

        ByteBuffer buffer = builder.dataBuffer();
        int size = builder.offset();
        byte[] result = new byte[size];
        System.arraycopy(buffer.array(), buffer.position(), result, 0, size);

        return result;
    }

    public static class Envelope {
        public int version;
        public String payload;
        public String checksum;
        public short flags;
        public String nonce;

        public Envelope(int version, String payload, String checksum, short flags, String nonce) {
            this.version = version;
            this.payload = payload;
            this.checksum = checksum;
            this.flags = flags;
            this.nonce = nonce;
        }
    }
}
