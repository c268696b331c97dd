package renvolix;

import android.os.Build;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.io.IOException;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// 轻量级HTTP客户端类
// 基于OkHttp3实现，支持GET和POST请求
// 包含TLS兼容性处理、超时配置等功能
public class HttpClient {

    private static HttpClient instance;
    private OkHttpClient client;
    private RemoteConfig timeoutConfig;

    // 受保护的构造函数，通过getInstance获取单例
    protected HttpClient() {
        // 初始化HTTP客户端
        initClient();
    }

    // 获取HttpClient的单例实例
    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        // 应用可能的超时配置
        instance.applyTimeouts();
        return instance;
    }

    // 额外的TLS兼容性处理
    private void configureTls(OkHttpClient.Builder client) {
        // 仅在 API 16 至 20 上使用兼容的套接字工厂
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 16 && sdk < 21) {
            try {
                TlsCompatSocketFactory factory = new TlsCompatSocketFactory();
                TrustManager manager = factory.getTrustManager();
                if (manager == null) {
                    return;
                }
                // 使用兼容的套接字工厂和信任管理器
                client.sslSocketFactory(factory, (X509TrustManager) manager);

                LogManager.info(StringDecoder.decode(""), StringDecoder.decode(""));

            } catch (KeyManagementException e) {
                LogManager.fatal(StringDecoder.decode(""), StringDecoder.decode(""), e);
            } catch (NoSuchAlgorithmException e) {
                LogManager.fatal(StringDecoder.decode(""), StringDecoder.decode(""), e);
            } catch (KeyStoreException e) {
                LogManager.fatal(StringDecoder.decode(""), StringDecoder.decode(""), e);
            }
        }
    }

    // 初始化HTTP客户端
    // 配置超时、拦截器等
    private void initClient() {
        // 创建用户代理字符串
        String userAgent = StringDecoder.decode("") + Build.VERSION.SDK + StringDecoder.decode("")
                + DeviceInfo6.getInstance().getDeviceName(AppContext.getContext()) + StringDecoder.decode("")
                + Build.VERSION.RELEASE;

        UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor(userAgent);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS))
                .connectTimeout(15000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .writeTimeout(30000L, TimeUnit.MILLISECONDS)
                .cache((Cache) null)
                .addInterceptor(userAgentInterceptor);

        configureTls(clientBuilder);
        client = clientBuilder.build();
    }

    // 应用超时配置
    private void applyTimeouts() {
        RemoteConfig config = this.timeoutConfig;
        if (config == null) {
            return;
        }
        // 从配置获取超时时间
        int connectTimeout = config.getInt(StringDecoder.decode(""));
        if (connectTimeout == 0) {
            connectTimeout = 15000;
        }
        int readTimeout = timeoutConfig.getInt(StringDecoder.decode(""));
        if (readTimeout == 0) {
            readTimeout = 30000;
        }
        // 设置超时时间
        setTimeouts(connectTimeout, readTimeout);
    }

    // 执行GET请求
    public HttpResponse get(String url, String queryString) throws IOException {
        LogManager.info(StringDecoder.decode(""), StringDecoder.decode(""));

        if (!TextUtils.isEmpty(queryString)) {
            int index = queryString.indexOf(StringDecoder.decode(""));
            if (index == -1) {
                url = url + StringDecoder.decode("");
            } else if (index != url.length() - 1) {
                url = url + StringDecoder.decode("");
            }
            url = url + queryString;
        }
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        Response r = client.newCall(request).execute();

        return new HttpResponse(r, queryString.length());
    }

    // 执行带参数的GET请求
    public HttpResponse get(String url, Map<String, String> args) throws IOException {
        if (args == null || args.isEmpty()) {
            return get(url, "");
        }

        StringBuilder queryBuilder = new StringBuilder("");
        for (String key : args.keySet()) {
            String value = args.get(key);
            if (value == null) {
                continue;
            }

            queryBuilder.append(URLEncoder.encode(key, StringDecoder.decode("")))
                    .append(StringDecoder.decode(""))
                    .append(URLEncoder.encode(value, StringDecoder.decode("")))
                    .append(StringDecoder.decode(""));
        }

        // 去掉末尾多余的分隔符
        if (queryBuilder.length() > 0) {
            queryBuilder.deleteCharAt(queryBuilder.length() - 1);
        }

        return get(url, queryBuilder.toString());
    }

    // 设置超时时间
    public void setTimeouts(long connectTimeout, long readTimeout) {
        if (client.connectTimeoutMillis() != connectTimeout || client.readTimeoutMillis() != readTimeout) {
            LogManager.info(StringDecoder.decode(""), StringDecoder.decode(""));

            client = client.newBuilder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .build();
        }
    }

    // 执行POST请求
    // 支持表单参数编码
    public HttpResponse post(String url, Map<String, String> args) throws IOException {
        LogManager.info(StringDecoder.decode(""), StringDecoder.decode(""));

        FormBody.Builder formBuilder = new FormBody.Builder();

        if (args != null && args.size() > 0) {
            for (String key : args.keySet()) {
                String value = args.get(key);
                if (value == null) {
                    continue;
                }

                formBuilder.add(key, value);
            }
        }

        FormBody formBody = formBuilder.build();

        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();

        Response r = client.newCall(request).execute();

        return new HttpResponse(r, (int) formBody.contentLength());
    }

    // 用户代理拦截器
    // 为所有请求添加用户代理信息
    private static class UserAgentInterceptor implements Interceptor {
        private final String userAgent;

        public UserAgentInterceptor(String userAgent) {
            this.userAgent = userAgent;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request originalRequest = chain.request();

            Request requestWithUserAgent = originalRequest.newBuilder()
                    .header(StringDecoder.decode(""), userAgent)
                    .build();

            return chain.proceed(requestWithUserAgent);
        }
    }
}
