package com.garrilia.story.utils;

import android.util.Log;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.net.ApiRequester;
import com.garrilia.story.base.net.NetDownloader;

import renvolix.FileUtils3;
import renvolix.AppContext2;
import java.nio.charset.StandardCharsets;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import renvolix.DigestUtils;
import renvolix.FileUtils2;
import kotlin.jvm.functions.Function2;
import renvolix.ListUtils;
import renvolix.NetworkUtils;
import kotlin.jvm.internal.Ref;
import renvolix.RemoteConfigKeys;
import retrofit2.Response;
import renvolix.UploadResultCallback;
import kotlin.ResultKt;
import renvolix.StoragePaths;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import renvolix.ToastUtils;
import kotlin.Unit;
import renvolix.FileUploader;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ChangeFaceHelper {

    public static final String faceType = StringDecoder.decode("");
    public static final ChangeFaceHelper INSTANCE = new ChangeFaceHelper();
    public static final String logTag = StringDecoder.decode("");
    private static final String signSalt = StringDecoder.decode("");
    private final String baseName(String p) {
        try {
            p = (p == null || p.length() == 0) ? null : p.substring(p.lastIndexOf(StringDecoder.decode("")) + 1);
        } catch (Exception e) {}
        return p;
    }
    public static final class RequestCallback implements UploadResultCallback {
        final String key;
        final CancellableContinuation<String> continuation;
        RequestCallback(String key, CancellableContinuation<? super String> continuation) {
            this.key = key;
            this.continuation = (CancellableContinuation<String>) continuation;
        }
        @Override
        public void onError(int code, String error) {
            if (BaseApplication.INSTANCE.isDebug()) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + error);
            }
                INSTANCE.showErrorMsg(null);
            continuation.resumeWith(null);
        }
        @Override
        public void onSuccess(String response) {
            if (BaseApplication.INSTANCE.isDebug()) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + response
                        + StringDecoder.decode("") + key);
            }
            try {
                JSONObject json = new JSONObject(response);
                int status = json.getInt(StringDecoder.decode(""));
                if (status != 1) {
                    INSTANCE.showErrorMsg(status);
                    continuation.resumeWith(null);
                    return;
                }
                JSONObject data = json.getJSONObject(StringDecoder.decode(""));
                String taskKey = data == null ? null : data.getString(StringDecoder.decode(""));
                if (taskKey == null || StringsKt.isBlank(taskKey)) {
                    INSTANCE.showErrorMsg(null);
                    continuation.resumeWith(null);
                    return;
                }
                Response<String> r = ApiRequester.instance.requestByKey(taskKey).execute();
                if (!r.isSuccessful()) {
                    INSTANCE.showErrorMsg(null);
                    continuation.resumeWith(null);
                    return;
                }
                String body = String.valueOf(r.body());
                if (BaseApplication.INSTANCE.isDebug()) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + body);
                }
                JSONObject rJson = new JSONObject(body);
                int rState = rJson.getInt(StringDecoder.decode(""));
                if (rState != 1) {
                    INSTANCE.showErrorMsg(rState);
                    continuation.resumeWith(null);
                    return;
                }
                // Blocks the current thread for a short while before reading the result
                BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?>) new DelayCoroutine(null));
                JSONObject resultData = rJson.getJSONObject(StringDecoder.decode(""));
                JSONArray array = resultData == null ? null : resultData.getJSONArray(StringDecoder.decode(""));
                if (array == null || array.length() == 0) {
                    INSTANCE.showErrorMsg(null);
                    continuation.resumeWith(null);
                    return;
                }
                String iUrl = array.getJSONObject(0).getString(StringDecoder.decode(""));
                if (iUrl == null || StringsKt.isBlank(iUrl)) {
                    INSTANCE.showErrorMsg(null);
                    continuation.resumeWith(null);
                    return;
                }
                String fileName = INSTANCE.baseName(iUrl);
                Ref.ObjectRef<File> file = new Ref.ObjectRef<>();
                file.element = new File(StoragePaths.getCacheDir(), fileName);
                NetDownloader.getInstance().download(iUrl, (File) file.element, (NetDownloader.Callback) new DownloadCallback(continuation, file));
            } catch (Exception e) {
                if (BaseApplication.INSTANCE.isDebug()) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e);
                }
                INSTANCE.showErrorMsg(null);
                continuation.resumeWith(null);
            }
        }
        static final class DelayCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            int label;
            DelayCoroutine(Continuation<? super DelayCoroutine> continuation) {
                super(2, (Continuation) continuation);
            }
            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation) new DelayCoroutine((Continuation) continuation);
            }
            @Override
            public Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
                return ((DelayCoroutine) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            }
            @Override
            public final Object invokeSuspend(Object o) {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (label) {
                    case 0:
                        ResultKt.throwOnFailure(o);
                        label = 1;
                        if (DelayKt.delay(500L, this) == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                        break;
                    case 1:
                        ResultKt.throwOnFailure(o);
                        break;
                    default:
                        throw new IllegalStateException(StringDecoder.decode(""));
                }
                return Unit.INSTANCE;
            }
        }
    }
    public static final class DownloadCallback implements NetDownloader.Callback {
        final CancellableContinuation<String> continuation;
        final Ref.ObjectRef<File> fileRef;
        DownloadCallback(CancellableContinuation<? super String> continuation, Ref.ObjectRef<File> fileRef) {
            this.continuation = (CancellableContinuation<String>) continuation;
            this.fileRef = fileRef;
        }
        @Override
        public void onSuccess() {
            if (BaseApplication.INSTANCE.isDebug()) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            continuation.resumeWith(((File) fileRef.element).getPath());
        }
        @Override
        public void onProgress(int p) {
            if (BaseApplication.INSTANCE.isDebug()) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + p);
            }
        }
        @Override
        public void onFailure(Exception exception, int pos) {
            if (BaseApplication.INSTANCE.isDebug()) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            INSTANCE.showErrorMsg(null);
            continuation.resumeWith(null);
        }
    }
    private final String signParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Iterator iterator = ListUtils.sorted(CollectionsKt.toList(params.keySet())).iterator(); iterator.hasNext();) {
            String k = (String) iterator.next();
            sb.append(k);
            sb.append(StringDecoder.decode(""));
            sb.append(params.get(k));
        }
        String signStr = sb.append(signSalt).toString();
        return DigestUtils.computeDigest(signStr.getBytes(StandardCharsets.UTF_8));
    }
    static final class ShowErrorMsgAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        int label;
        final Integer code;
        ShowErrorMsgAction(Integer code, Continuation<? super ShowErrorMsgAction> continuation) {
            super(2, (Continuation) continuation);
            this.code = code;
        }
        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation) new ShowErrorMsgAction(code, (Continuation) continuation);
        }
        @Override
        public Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
            return ((ShowErrorMsgAction) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
        }
        @Override
        public final Object invokeSuspend(Object o) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (label != 0) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(o);
            if (code == null) {
                if (!NetworkUtils.isNetworkConnected(AppContext2.getContext())) {
                    ToastUtils.showToast(AppContext2.getContext(), com.garrilia.story.ads_bus.R.string.no_network);
                } else {
                    ToastUtils.showToast(AppContext2.getContext(), com.garrilia.story.android.R.string.server_busy_tip);
                }
            } else if (code == null || code != 50000) {
                ToastUtils.showToast(AppContext2.getContext(), com.garrilia.story.android.R.string.picture_does_not_meet_requirements);
            } else {
                ToastUtils.showToast(AppContext2.getContext(), com.garrilia.story.android.R.string.server_busy_tip);
            }
            return Unit.INSTANCE;
        }
    }
    private ChangeFaceHelper() {}
    private final void showErrorMsg(Integer code) {
        BuildersKt.launch(CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?>) new ShowErrorMsgAction(code, null));
    }
    public final Object requestChangeFace(String type, String filePath, String style, Continuation<? super String> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        CancellableContinuation cont = (CancellableContinuation) cancellable;
        HashMap params = new HashMap();
        try {
            JSONObject deviceJson = new JSONObject();
            DeviceInfo.putDeviceInfo(deviceJson);
            params.put(StringDecoder.decode(""), deviceJson.toString());
        } catch (Exception e) {
            if (BaseApplication.INSTANCE.isDebug()) {
                Log.e(logTag, StringDecoder.decode("") + e);
            }
        }
        if (faceType.equals(type)) {
            String str = style;
            if (!(str == null || StringsKt.isBlank(str))) {
                params.put(StringDecoder.decode(""), style);
            }
        }
        String sign = signParams((Map<String, String>) params);
        params.put(StringDecoder.decode(""), sign);
        FileUploader.upload(RemoteConfigKeys.getFixedValue() + StringDecoder.decode("") + type, filePath, params, StringDecoder.decode(""), (UploadResultCallback) new RequestCallback(type, cont));
        Object result = cancellable.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
    public final  void clearCache() {
        String cacheDir = StoragePaths.getCacheDir();
        if (cacheDir != null) {
            FileUtils3.deletePath(cacheDir);
        }
    }
}
