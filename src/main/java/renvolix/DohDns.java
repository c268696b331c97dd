package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import okhttp3.internal.platform.Platform;
import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

import okio.ByteString;

public class DohDns implements okhttp3.Dns {
    public static final okhttp3.MediaType defaultUrl;
    public static final okhttp3.MediaType backupUrl;

    static {
        defaultUrl = okhttp3.MediaType.parse(StringDecoder.decode(""));
        backupUrl = okhttp3.MediaType.parse(StringDecoder.decode(""));
    }

    private final okhttp3.HttpUrl bootstrapClient;
    private final boolean includeIpv6;
    private final okhttp3.OkHttpClient client;
    private final boolean allowPrivate;
    private final boolean allowPublic;
    private final boolean usePost;
    private final okhttp3.MediaType url;

    DohDns(Builder builder) {
        if (builder.clientBuilder == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else if (builder.bootstrapClient == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else {
            this.bootstrapClient = builder.bootstrapClient;
            this.includeIpv6 = builder.includeIpv6;
            this.usePost = builder.usePost;
            this.url = builder.url;
            this.allowPrivate = builder.allowPrivate;
            this.allowPublic = builder.allowPublic;
            this.client = builder.clientBuilder.newBuilder().dns(chooseFallbackDns(builder)).build();
        }
    }

    private List<InetAddress> resolveResponse(String hostname, okhttp3.Response response) throws Exception {
        if (response.cacheResponse() == null && response.protocol() != okhttp3.Protocol.HTTP_2) {
            Platform platform = Platform.Companion.get();
            platform.log(StringDecoder.decode("") + response.protocol(), 5, null);
        }
        try {
            if (!response.isSuccessful()) {
                throw new IOException(StringDecoder.decode("") + response.code() + " " + response.message());
            } else if (response.body().contentLength() > 65536) {
                throw new IOException(StringDecoder.decode("") + response.body().contentLength() + StringDecoder.decode(""));
            } else {
                return DnsMessage.decodeResponse(hostname, response.body().source().readByteString());
            }
        } finally {
            response.close();
        }
    }

    private okhttp3.Request buildRequest(ByteString query) {
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder().header(StringDecoder.decode(""), url.toString());
        if (usePost) {
            requestBuilder.url(bootstrapClient).post(okhttp3.RequestBody.create(url, query));
        } else {
            requestBuilder.url(bootstrapClient.newBuilder().addQueryParameter(StringDecoder.decode(""), query.base64Url().replace(StringDecoder.decode(""), "")).build());
        }
        return requestBuilder.build();
    }

    private okhttp3.Response executeRequest(okhttp3.Request request) throws IOException {
        if (!usePost) {
            if (client.cache() != null) {
                okhttp3.Request request2 = request.newBuilder().cacheControl(new okhttp3.CacheControl.Builder().maxStale(Integer.MAX_VALUE, TimeUnit.SECONDS).build()).build();
                okhttp3.Response response = client.newCall(request2).execute();
                if (response.isSuccessful()) {
                    return response;
                }
            }
        }
        return client.newCall(request).execute();
    }

    private static okhttp3.Dns chooseFallbackDns(Builder builder) {
        List<InetAddress> list = builder.hosts;
        return list != null ? new FixedDns(builder.bootstrapClient.host(), list) : builder.fallbackDns;
    }

    static boolean isPrivateDomain(String hostname) {
        return PublicSuffixDatabase.Companion.get().getEffectiveTldPlusOne(hostname) == null;
    }

    private List<InetAddress> queryDoh(String hostname) throws UnknownHostException {
        try {
            return resolveResponse(hostname, executeRequest(buildRequest(DnsMessage.encodeQuery(hostname, includeIpv6))));
        } catch (UnknownHostException unknownHostException) {
            throw unknownHostException;
        } catch (Exception exception) {
            UnknownHostException unknownHostException = new UnknownHostException(hostname);
            unknownHostException.initCause(exception);
            throw unknownHostException;
        }
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        boolean isPrivateDomain;
        if (allowPrivate && allowPublic) {
            return queryDoh(hostname);
        }
        isPrivateDomain = isPrivateDomain(hostname);
        if (isPrivateDomain && !allowPrivate) {
            throw new UnknownHostException(StringDecoder.decode(""));
        } else if (isPrivateDomain || allowPublic) {
            return queryDoh(hostname);
        } else {
            throw new UnknownHostException(StringDecoder.decode(""));
        }
    }

    public static final class Builder {
        @Nullable
        okhttp3.HttpUrl bootstrapClient = null;
        @Nullable
        okhttp3.OkHttpClient clientBuilder = null;
        okhttp3.Dns fallbackDns = okhttp3.Dns.SYSTEM;
        @Nullable
        List<InetAddress> hosts = null;
        boolean allowPrivate = false;
        boolean allowPublic = true;
        boolean includeIpv6 = true;
        boolean usePost = false;
        okhttp3.MediaType url = DohDns.defaultUrl;

        public Builder clientBuilder(okhttp3.OkHttpClient clientBuilder2) {
            clientBuilder = clientBuilder2;
            return this;
        }

        public Builder bootstrapClient(okhttp3.HttpUrl bootstrapClient2) {
            bootstrapClient = bootstrapClient2;
            return this;
        }

        public DohDns build() {
            return new DohDns(this);
        }
    }
}
