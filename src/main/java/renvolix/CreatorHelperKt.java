package renvolix;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import com.garrilia.story.android.StringDecoder;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class CreatorHelperKt {
    static final String TAG = RequestInterceptor.serviceUrl;
    static final boolean DEBUG = RequestInterceptor.debug;
    private static boolean isCreator = false;

    public static final void setCreator(boolean creator) {
        isCreator = creator;
    }

    public static final boolean isCreator() {
        return isCreator;
    }

    public static final void clearCreator() {
        isCreator = false;
        KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Boolean.valueOf(false));
    }

    public static final void refreshIsCreator() {
        @DebugMetadata(f = "CreatorHelper.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.creator.CreatorHelperKt$refreshIsCreator$1")
        final class RefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            RefreshTask(Continuation<? super RefreshTask> continuation) {
                super(2, (Continuation) continuation);
            }

            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                return ((RefreshTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
                return (Continuation) new RefreshTask((Continuation) continuation);
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return invoke((CoroutineScope) o, (Continuation) o1);
            }

            @Override
            public final Object invokeSuspend(Object o) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                ResultKt.throwOnFailure(o);
                CreatorHelperKt.setCreator(false);
                if (!CreatorHelperKt.isCreatorAccount()) {
                    return Unit.INSTANCE;
                }
                // A cached positive result skips the network request
                boolean cached = KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false);
                if (cached) {
                    CreatorHelperKt.setCreator(cached);
                    return Unit.INSTANCE;
                }
                CreatorHelperKt.updateCreatorStatus();
                return Unit.INSTANCE;
            }
        }
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new RefreshTask(null));
    }

    public static final boolean isCreatorAccount() {
        return isAccountValid();
    }

    public static final void updateCreatorStatus() {
        fetchCreatorStatus();
    }

    private static final boolean isAccountValid() {
        if (AccountHelper.hasAccount(AppContext.getContext())) {
            Account2 it = AccountHelper.queryAccount(AppContext.getContext());
            if (it != null) {
                return it.loginType != 11;
            }
            return false;
        }
        return false;
    }

    private static final void fetchCreatorStatus() {
        try {
            try {
                Context context = AppContext.getContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
                String generateSign = RequestInterceptor.signData(AppHolder.instance.application, Intrinsics.stringPlus(StringDecoder.decode(""), (Object) AppContext.getContext().getPackageName()));
                if (generateSign == null) {
                    return;
                }
                CreatorStatusApi api = buildRetrofit().create(CreatorStatusApi.class);
                String packageName = AppContext.getContext().getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, StringDecoder.decode(""));
                Call<String> call = api.fetchStatus(generateSign, packageName);
                Response execute = call.execute();
                if (DEBUG) {
                    Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), call.request().url()));
                    Log.d(TAG, StringDecoder.decode("") + execute.isSuccessful() + StringDecoder.decode("") + execute.code());
                }
                if (execute.isSuccessful()) {
                    String body = (String) execute.body();
                    if (DEBUG) {
                        Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), (Object) body));
                    }
                    CharSequence charSequence = body;
                    if (charSequence == null || charSequence.length() == 0) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.optInt(StringDecoder.decode("")) != 1) {
                        return;
                    }
                    if (jsonObject.optInt(StringDecoder.decode("")) == 2) {
                        isCreator = true;
                        KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Boolean.valueOf(true));
                    }
                }
            } catch (IOException e) {
                if (DEBUG) {
                    e.printStackTrace();
                }
                if (DEBUG) {
                    Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), (Object) e.getMessage()));
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final Retrofit buildRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(15L, TimeUnit.SECONDS).readTimeout(20L, TimeUnit.SECONDS).writeTimeout(20L, TimeUnit.SECONDS).build();
        Retrofit retrofit = new Retrofit.Builder().client(client).addConverterFactory(ScalarsConverterFactory.create()).baseUrl(RemoteConfigKeys.getSecondaryValue()).build();
        Intrinsics.checkNotNullExpressionValue(retrofit, StringDecoder.decode(""));
        return retrofit;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
