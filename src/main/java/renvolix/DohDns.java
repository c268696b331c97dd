package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

import okio.ByteString;

public class DohDns implements okhttp3.q {
    public static final okhttp3.x defaultUrl;
    public static final okhttp3.x backupUrl;

    static {
        defaultUrl = okhttp3.x.b(StringDecoder.decode(""));
        backupUrl = okhttp3.x.b(StringDecoder.decode(""));
    }

    private final okhttp3.v bootstrapClient;
    private final boolean includeIpv6;
    private final okhttp3.z client;
    private final boolean allowPrivate;
    private final boolean allowPublic;
    private final boolean usePost;
    private final okhttp3.x url;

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
            this.client = builder.clientBuilder.E().a(chooseFallbackDns(builder)).E();
        }
    }

    private List<InetAddress> resolveResponse(String hostname, okhttp3.ad response) throws Exception {
        if (response.m() == null && response.f() != okhttp3.aa.d) {
            LogPlatform platform = LogPlatform.get();
            platform.log(5, StringDecoder.decode("") + response.f(), null);
        }
        try {
            if (!response.a()) {
                throw new IOException(StringDecoder.decode("") + response.h() + " " + response.g());
            } else if (response.k().contentLength() > 65536) {
                throw new IOException(StringDecoder.decode("") + response.k().contentLength() + StringDecoder.decode(""));
            } else {
                return DnsMessage.decodeResponse(hostname, response.k().source().readByteString());
            }
        } finally {
            response.close();
        }
    }

    private okhttp3.ab buildRequest(ByteString query) {
        okhttp3.ab.a requestBuilder = new okhttp3.ab.a().a(StringDecoder.decode(""), url.toString());
        if (usePost) {
            requestBuilder.a(bootstrapClient).a(okhttp3.ac.create(url, query));
        } else {
            requestBuilder.a(bootstrapClient.l().a(StringDecoder.decode(""), query.base64Url().replace(StringDecoder.decode(""), "")).c());
        }
        return requestBuilder.b();
    }

    private okhttp3.ad executeRequest(okhttp3.ab request) throws IOException {
        if (!usePost) {
            if (client.k() != null) {
                okhttp3.ab request2 = request.b().a(new okhttp3.d.a().a(Integer.MAX_VALUE, TimeUnit.SECONDS).d()).b();
                okhttp3.ad response = client.a(request2).b();
                if (response.a()) {
                    return response;
                }
            }
        }
        return client.a(request).b();
    }

    private static okhttp3.q chooseFallbackDns(Builder builder) {
        List<InetAddress> list = builder.hosts;
        return list != null ? new FixedDns(builder.bootstrapClient.n(), list) : builder.fallbackDns;
    }

    static boolean isPrivateDomain(String hostname) {
        return PublicSuffixDatabase.get().a(hostname) == null;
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
    public List<InetAddress> a(String hostname) throws UnknownHostException {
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
        okhttp3.v bootstrapClient = null;
        @Nullable
        okhttp3.z clientBuilder = null;
        okhttp3.q fallbackDns = okhttp3.q.a_4;
        @Nullable
        List<InetAddress> hosts = null;
        boolean allowPrivate = false;
        boolean allowPublic = true;
        boolean includeIpv6 = true;
        boolean usePost = false;
        okhttp3.x url = DohDns.defaultUrl;

        public Builder clientBuilder(okhttp3.z clientBuilder2) {
            clientBuilder = clientBuilder2;
            return this;
        }

        public Builder bootstrapClient(okhttp3.v bootstrapClient2) {
            bootstrapClient = bootstrapClient2;
            return this;
        }

        public DohDns build() {
            return new DohDns(this);
        }
    }
}
