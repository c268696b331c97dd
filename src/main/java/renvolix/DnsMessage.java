package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.io.EOFException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import okio.Buffer;
import okio.ByteString;
import okio.Utf8;

class DnsMessage {
    private static final Charset charset = Charset.forName(StringDecoder.decode(""));

    public static List<InetAddress> decodeResponse(String hostname, ByteString message) throws Exception {
        List<InetAddress> result = new ArrayList<>();
        Buffer buffer = new Buffer();
        buffer.write(message);
        buffer.readShort();
        int flags = buffer.readShort() & 0xffff;
        if ((flags >> 15) == 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        byte rcode = (byte)(flags & 0xf);
        if (rcode == (byte) 3) {
            throw new UnknownHostException(hostname + StringDecoder.decode(""));
        } else if (rcode == (byte) 2) {
            throw new UnknownHostException(hostname + StringDecoder.decode(""));
        }
        int questionCount = buffer.readShort() & 0xffff;
        int answerCount = buffer.readShort() & 0xffff;
        buffer.readShort();
        buffer.readShort();
        for (int q = 0; q < questionCount; ++q) {
            skipName(buffer);
            buffer.readShort();
            buffer.readShort();
        }
        for (int a = 0; a < answerCount; ++a) {
            skipName(buffer);
            int type = buffer.readShort() & 0xffff;
            buffer.readShort();
            buffer.readInt();
            int length = buffer.readShort() & 0xffff;
            if (type == 1 || type == 28) {
                byte[] address = new byte[length];
                buffer.read(address);
                result.add(InetAddress.getByAddress(address));
            } else {
                buffer.skip(length);
            }
        }
        return result;
    }

    public static ByteString encodeQuery(String hostname, boolean includeIPv6) {
        // Header: id, flags, question count, then answer, authority and additional counts.
        Buffer query = new Buffer();
        query.writeShort(0);
        query.writeShort(256);
        query.writeShort(includeIPv6 ? 2 : 1);
        query.writeShort(0);
        query.writeShort(0);
        query.writeShort(0);
        Buffer encodedHostname = new Buffer();
        for (String label : hostname.split(StringDecoder.decode(""))) {
            long labelSize = Utf8.size(label);
            if (labelSize != label.length()) {
                throw new IllegalArgumentException(StringDecoder.decode("") + hostname);
            }
            encodedHostname.writeByte((byte) labelSize);
            encodedHostname.writeUtf8(label);
        }
        encodedHostname.writeByte(0);
        encodedHostname.copyTo(query, 0, encodedHostname.size());
        query.writeShort(1);
        query.writeShort(1);
        if (includeIPv6) {
            encodedHostname.copyTo(query, 0, encodedHostname.size());
            query.writeShort(28);
            query.writeShort(1);
        }
        return query.readByteString();
    }

    private static void skipName(Buffer reader) throws EOFException {
        byte length = reader.readByte();
        if (length < 0) {
            // Compression: Skip 1 byte to read the pointer - we can ignore the value of the pointer
            // because we are ignoring names anyway.
            reader.skip(1);
        } else {
            while (length > 0) {
                reader.skip(length);
                length = reader.readByte();
            }
        }
    }
}
