/*
 * Reads a framed binary HTTP answer for the linked request and turns it into an AudioConfigResult.
 * parse first lets subclasses consume a header through readHeader. It then expects a version byte
 * matching the request, a 4-byte size, a 4-byte CRC32 and that many body bytes. A matching
 * checksum sends the bytes to decodeBytes, which unwraps them with the request's message type and
 * hands them to the subclass's parseBody. A failed HTTP status yields status -2, and a failure at
 * any other step yields -3.
 */
package renvolix;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;

import okio.BufferedSource;

public abstract class CachedDataLoader {

    public final Context context;

    /** The request whose answer this parses; NetworkAdHelper links the two. */
    public BaseRequest request;

    public CachedDataLoader(Context context) {
        this.context = context;
    }

    /**
     * Hook for bytes that come before the version byte; the default consumes nothing.
     */
    public void readHeader(BufferedSource inputStream) throws IOException {
    }

    /**
     * Returning null makes decodeBytes report status -3 with code 200.
     */
    public abstract Object parseBody(ByteBuffer byteBuffer) throws IOException;

    public final AudioConfigResult parse(okhttp3.Response response) {
        if (!response.isSuccessful()) {
            return new AudioConfigResult(-2, response.code(), 0);
        }
        // Default result returned by every early exit and by any exception below.
        AudioConfigResult body = new AudioConfigResult(-3, response.code(), 0);

        BufferedSource result = response.body().source();
        try {
            readHeader(result);
            if (result.readByte() == request.getVersion()) {
                int sizeOfBytes = result.readInt();
                int crc = result.readInt();

                // A negative size or a source that ends before size bytes returns -3 without
                // allocating.
                if (sizeOfBytes < 0 || !result.request(sizeOfBytes)) {
                    return body;
                }
                byte[] array = new byte[sizeOfBytes];
                result.readFully(array);

                // Stores throughput in bytes per millisecond under the request URL; the 9 counts
                // the version byte and the two ints. For example, size 991 over 50 ms gives 1000 /
                // 50 = 20. The divisor is at least 1, and this runs before the checksum check.
                ReportPrefs.saveInt(request.getContext(), request.buildUrl().toString(), (int) (((((float) (sizeOfBytes + 9)) * 1.0f) / ((float) Math.max(System.currentTimeMillis() - response.sentRequestAtMillis(), 1))) + 0.0f));
                CRC32 checksum = new CRC32();
                checksum.update(array);
                // CRC32 yields an unsigned 32-bit value in a long; the int cast lets it match the
                // signed int read from the stream.
                if (((int) checksum.getValue()) == crc) {
                    body = decodeBytes(array);
                    // Replaces decodeBytes' fixed 200 with the real response code.
                    body.code = response.code();
                    return body;
                }
                return body;
            }
            return body;
        } catch (Exception e) {
            return body;
        } finally {
            // The source is closed only when more than 20000 ms have passed since
            // AppUtils.getFirstUseTime(); before that it stays open.
            if (System.currentTimeMillis() - AppUtils.getFirstUseTime() > 20000) {
                if (result != null) {
                    try {
                        result.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }

    public final AudioConfigResult decodeBytes(byte[] bytes) {
        byte key = request.getMessageType();
        // The stream is keyed by the request's message-type byte and closed in the finally block
        // whatever the outcome.
        XorInflaterInputStream xorInflaterInputStream = new XorInflaterInputStream(new ByteArrayInputStream(bytes), key);
        try {
            Object obj = parseBody(ByteBuffer.wrap(IoUtils.readStreamBytes(xorInflaterInputStream)));
            if (obj != null) {
                return new AudioConfigResult(obj);
            }
            // A null parse gives a result built with 6 and then marked code 200 and status -3.
            AudioConfigResult audioConfigResult = new AudioConfigResult(6);
            audioConfigResult.code = 200;
            audioConfigResult.status = -3;
            return audioConfigResult;
        } catch (Exception ignored) {
            return new AudioConfigResult(-3, 200, 0);
        } finally {
            try {
                xorInflaterInputStream.close();
            } catch (IOException e2) {
            }
        }
    }
}
