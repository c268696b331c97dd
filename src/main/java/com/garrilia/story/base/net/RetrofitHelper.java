package com.garrilia.story.base.net;

import kotlin.text.StringsKt;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import renvolix.BuildConfig;
import renvolix.RemoteConfigKeys;
import renvolix.DigestUtils;
import renvolix.AppContext2;
import renvolix.PrefStore;
import renvolix.StorageUtils2;
import renvolix.AccountHelper;
import renvolix.AccountFields;
import renvolix.SignatureCodec;
import renvolix.StoryAccountHelper;
import renvolix.eht;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.BuildersKt;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class RetrofitHelper {


    public static final class Companion {

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final String getTag() {
            return TAG;
        }

        public final boolean getDebug() {
            return DEBUG;
        }

        public final RetrofitHelper getInstance() {
            return holder.getValue();
        }

    }

    private static final String TAG = StringDecoder.decode("");

    private static final boolean DEBUG = BuildConfig.DEBUG;

    private static final kotlin.Lazy<RetrofitHelper> holder = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, RetrofitHelper$CreatorLambda.INSTANCE);

    public static final Companion Companion = new Companion(null);

    private final MediaType mediaType = MediaType.get(StringDecoder.decode(""));

    private final Charset responseCharset = Charset.forName(StringDecoder.decode(""));

    private final String emptyBody = StringDecoder.decode("");

    private final retrofit2.Retrofit retrofit;

    private RetrofitHelper() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS);

        if (DEBUG) {
            renvolix.HttpLogInterceptor logging = new renvolix.HttpLogInterceptor();
            logging.logLevel = 4;
            builder.addInterceptor(logging);
        }

        builder.addInterceptor(new Interceptor() {
            @Override
            public final Response intercept(Interceptor.Chain chain) throws IOException {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chain, StringDecoder.decode(""));
                Response response = RetrofitHelper.interceptInternal(RetrofitHelper.this, chain, false);
                kotlin.jvm.internal.Intrinsics.checkNotNull(response);
                return response;
            }
        });

        OkHttpClient client = builder.build();
        com.google.gson.Gson gson = new com.google.gson.GsonBuilder().setLenient().create();

        retrofit2.Retrofit retrofit = new retrofit2.Retrofit.Builder()
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .a(eht.a())
                .baseUrl(RemoteConfigKeys.getSecondaryValue())
                .build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(retrofit, StringDecoder.decode(""));
        this.retrofit = retrofit;
    }

    public RetrofitHelper(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    private final Request buildSignedRequest(byte[] content, Request.Builder requestBuilder, RequestBody encryptedBody, Request originalRequest) {
        String digest = DigestUtils.computeDigest(content);
        Context context = AppContext2.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));

        String signature = generateSign(context, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), digest));

        if (signature != null && signature.length() != 0) {
            HttpUrl signedHeaders = originalRequest.url().newBuilder()
                    .addQueryParameter(StringDecoder.decode(""), digest)
                    .build();

            return requestBuilder
                    .header(StringDecoder.decode(""), signature)
                    .url(signedHeaders)
                    .post(encryptedBody)
                    .build();
        }
        return requestBuilder.post(encryptedBody).build();
    }

    private final RequestBody createRequestBody(byte[] payload) {
        RequestBody.Companion companion = RequestBody.Companion;
        MediaType type = this.mediaType;
        byte[] encrypted = new PayloadEncoder(payload).compress().encrypt().getBytes();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(encrypted, StringDecoder.decode(""));
        return RequestBody.create(type, encrypted);
    }

    public static final Response interceptInternal(RetrofitHelper helper, Interceptor.Chain chain, boolean b) throws IOException {
        return helper.proceedRequest(chain, b);
    }

    private final Response buildEmptyResponse(Request request) {
        ResponseBody body = ResponseBody.Companion.create(null, this.emptyBody);
        return new Response.Builder()
                .code(200)
                .message(StringDecoder.decode(""))
                .request(request)
                .body(body)
                .protocol(Protocol.HTTP_1_1)
                .request(request)
                .build();
    }

    private final Response proceedRequest(Interceptor.Chain chain, boolean b) throws IOException {
        try {
            Request request = chain.request();

            if (!StringsKt.equals(StringDecoder.decode(""), request.method(), true)) {
                return chain.proceed(request);
            }

            RequestBody body = request.body();
            if (body == null) {
                return chain.proceed(request);
            }

            MediaType contentType = body.contentType();
            if (contentType == null) {
                return chain.proceed(request);
            }

            Charset charset = contentType.charset();
            if (charset == null) {
                return chain.proceed(request);
            }

            if (!charset.contains(this.responseCharset)) {
                return chain.proceed(request);
            }

            okio.Buffer buffer = new okio.Buffer();
            body.writeTo(buffer);
            String rawBody = buffer.readString(charset);

            JSONObject json = new JSONObject(rawBody);
            json.put(StringDecoder.decode(""), buildDeviceInfo());

            String jsonString = json.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jsonString, StringDecoder.decode(""));
            byte[] jsonBytes = jsonString.getBytes(kotlin.text.Charsets.UTF_8);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jsonBytes, StringDecoder.decode(""));

            Headers requestHeaders = request.headers();
            Request.Builder requestBuilder = request.newBuilder();

            if (DEBUG) {
                Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), request.url()));
                Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), json));
                Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), request.headers()));
            }

            RequestBody encryptedBody = createRequestBody(jsonBytes);

            boolean isLoginRequest = StringsKt.equals(StringDecoder.decode(""), requestHeaders.get(StringDecoder.decode("")), true);

            requestBuilder.removeHeader(StringDecoder.decode(""));

            if (isLoginRequest && !checkLogin()) {
                if (DEBUG) {
                    Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), this.emptyBody));
                }
                return buildEmptyResponse(request);
            }

            boolean isLogoutRequest = StringsKt.equals(StringDecoder.decode(""), requestHeaders.get(StringDecoder.decode("")), true);
            requestBuilder.removeHeader(StringDecoder.decode(""));

            Request finalRequest;
            if (isLogoutRequest) {
                finalRequest = buildSignedRequest(jsonBytes, requestBuilder, encryptedBody, request);
            } else {
                finalRequest = requestBuilder.post(encryptedBody).build();
            }

            if (DEBUG) {
                Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), finalRequest.headers()));
            }

            Response response = chain.proceed(finalRequest);

            if (!response.isSuccessful()) {
                return response;
            }

            kotlin.Pair<Response, String> pair = readResponseBody(response);
            Response decryptedResponse = pair.component1();
            String responseText = pair.component2();

            if (DEBUG) {
                Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), responseText));
            }

            if (responseText.length() == 0) {
                return decryptedResponse;
            }

            if (b) {
                return decryptedResponse;
            }

            if (!isLoginRequest || !isLogoutRequest) {
                return decryptedResponse;
            }

            if (!isLoginExpired(responseText)) {
                return decryptedResponse;
            }

            StoryAccountHelper.Companion.getInstance().clearLogin();

            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }

            return proceedRequest(chain, true);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private final boolean isLoginExpired(String responseText) throws JSONException {
        JSONObject json = new JSONObject(responseText);
        return json.optInt(StringDecoder.decode("")) == 44007;
    }

    private final Locale getLocale() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Locale.getDefault(Locale.Category.DISPLAY)
                : Locale.getDefault();
    }

    private final String readChannelProperty() {
        Properties properties = new Properties();
        String channel;
        try {
            File file = StorageUtils2.findVolumeFile(AppContext2.getApplication(), StringDecoder.decode(""));
            properties.load(new FileInputStream(file));
            channel = properties.getProperty(StringDecoder.decode(""));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(channel, StringDecoder.decode(""));
        } catch (Exception e) {
            channel = "";
        }
        return channel;
    }

    public final kotlin.Pair<Response, String> readResponseBody(Response response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, StringDecoder.decode(""));
        ResponseBody rawBody = response.body();
        kotlin.jvm.internal.Intrinsics.checkNotNull(rawBody);
        InputStream input = new DecodingInputStream(rawBody.byteStream());
        byte[] decompressed = DeflateUtils.readInflatedBytes(input);

        ResponseBody.Companion companion = ResponseBody.Companion;
        MediaType type = this.mediaType;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(decompressed, StringDecoder.decode(""));
        ResponseBody newBody = companion.create(type, decompressed);
        Response decryptedResponse = response.newBuilder()
                .body(newBody)
                .build();

        String result = new String(decompressed, kotlin.text.Charsets.UTF_8);
        return new kotlin.Pair<>(decryptedResponse, result);
    }

    public final retrofit2.Retrofit getRetrofit() {
        return retrofit;
    }

    public final String generateSign(Context context, String hexDigest) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hexDigest, StringDecoder.decode(""));
        String signature = null;
        try {
            renvolix.Account2 account = AccountHelper.queryAccount(context);
            if (account != null) {
                String identifier = AccountFields.getUid(account);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(identifier, StringDecoder.decode(""));
                String token = AccountFields.getAccessToken(account);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(token, StringDecoder.decode(""));
                String signKey = AccountFields.getSecret(account);

                if (signKey == null || signKey.length() == 0) {
                    StoryAccountHelper.Companion.getInstance().clearLogin();
                } else {
                    byte[] digestBytes = hexDigest.getBytes(kotlin.text.Charsets.UTF_8);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(digestBytes, StringDecoder.decode(""));
                    signature = SignatureCodec.buildSignedQueryBytes(context, token, identifier, signKey, digestBytes);
                }
            }
        } catch (Exception ignored) {
        }
        return signature;
    }

    public final boolean checkLogin() {
        try {
            return (Boolean) BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new RetrofitHelper$CheckLoginCoroutine(null));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final JSONObject buildDeviceInfo() throws JSONException {
        String packageName = AppContext2.getApplication().getPackageName();
        JSONObject json = new JSONObject();
        String firstVal = PrefStore.getValueOrFallback();
        json.put(StringDecoder.decode(""), firstVal != null ? firstVal : "");
        json.put(StringDecoder.decode(""), 31200);
        String secondVal = PrefStore.getStoredValueOrDefault();
        json.put(StringDecoder.decode(""), secondVal != null ? secondVal : "");
        json.put(StringDecoder.decode(""), AppContext2.getChannel());
        json.put(StringDecoder.decode(""), AppContext2.getClientId());
        json.put(StringDecoder.decode(""), Build.MODEL);
        Locale localeVal = getLocale();
        json.put(StringDecoder.decode(""), localeVal != null ? localeVal : "");
        json.put(StringDecoder.decode(""), packageName);
        json.put(StringDecoder.decode(""), TimeZone.getDefault().getRawOffset());

        if (BuildConfig.DEBUG) {
            json.put(StringDecoder.decode(""), readChannelProperty());
        }

        return json;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
