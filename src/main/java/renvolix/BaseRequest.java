package renvolix;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import okio.BufferedSink;

import org.json.JSONException;

/**
 * A binary report request that NetworkAdHelper sends: it is added to the client as an interceptor,
 * gives the server URL and its headers, and posts body. The body is framed the way the answer's
 * parser (CachedDataLoader) reads one back: the header, the version byte, the payload's length and
 * CRC32, then the payload, raw-deflated when isGzip and XOR-ed with the message type when isEncrypted.
 */
public abstract class BaseRequest implements okhttp3.Interceptor {
    public final Context context;
    public final String baseUrl;
    public NetworkAdHelper handler;
    public byte[] payload;

    public final okhttp3.RequestBody body = new okhttp3.RequestBody() {
        @Override
        public okhttp3.MediaType contentType() {
            return okhttp3.MediaType.parse("application/octet-stream");
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            writeHeader(sink);
            sink.writeByte(getVersion());
            CRC32 crc = new CRC32();
            crc.update(payload);
            sink.writeInt(payload.length);
            sink.writeInt((int) crc.getValue());
            sink.write(payload);
            sink.flush();
        }
    };

    public BaseRequest(Context context, String baseUrl) {
        this.context = context;
        this.baseUrl = baseUrl;
    }

    public abstract String getServerUrl();

    public abstract byte getVersion();

    public abstract byte getMessageType();

    public abstract byte[] buildPayload() throws JSONException;

    public void writeHeader(BufferedSink sink) throws IOException {
    }

    public boolean isGzip() {
        return false;
    }

    public boolean isEncrypted() {
        return false;
    }

    public void applyTo(Context context, okhttp3.Request.Builder builder) {
    }

    public void attach(NetworkAdHelper handler) {
        this.handler = handler;
    }

    public Context getContext() {
        return this.context;
    }

    public final okhttp3.HttpUrl buildUrl() throws IOException {
        String url = getServerUrl();
        okhttp3.HttpUrl httpUrl = url != null ? okhttp3.HttpUrl.parse(url) : null;
        if (httpUrl == null) {
            throw new IOException("Bad server url: " + url);
        }
        return httpUrl;
    }

    /**
     * Builds the payload once before the call is made, so that the body's length is known.
     */
    public void prepare() throws IOException, JSONException {
        byte[] bytes = buildPayload();
        if (!isGzip() && !isEncrypted()) {
            this.payload = bytes;
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!isGzip()) {
            new XorOutputStream(out, getMessageType()).write(bytes);
        } else {
            Deflater deflater = new Deflater(9, true);
            DeflaterOutputStream deflaterOut = isEncrypted()
                    ? new DeflaterOutputStream(new XorOutputStream(out, getMessageType()), deflater)
                    : new DeflaterOutputStream(out, deflater);
            deflaterOut.write(bytes);
            deflaterOut.finish();
            deflater.end();
        }
        this.payload = out.toByteArray();
    }

    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
