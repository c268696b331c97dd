// ResourceHelper's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's ResourceHelper.java, with the lines that enclose them; the fields and constructors that
// they read are ResourceHelper's, which keeps its other roles. Left out of the build.
package renvolix;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import retrofit2.Response;

public final class ResourceHelperLeftOut implements ResultHandler, LoadCallback2, UriLoader2, ProgressListener3, ShareListener, Callback6, Marker4, ResultCallback, StringProvider {
    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }

    /**
     * Results are cached per caller class and keyed by args, so args must not change after the
     * call. A thrown error is cached as a WrappedThrowable and never retried. If two threads race,
     * both may invoke, but putIfAbsent makes both return the first stored result.
     */
    @Override
    public Object invokeCached(TypedCallback2 typedCallback, ArrayList args) {
        Object mValue;
        PerClassValue mProxyCache = (PerClassValue) source;
        Class callerClass = CommonUtils8.getJavaClass(typedCallback);
        ProxyCache result = (ProxyCache) mProxyCache.get(callerClass);
        ConcurrentHashMap mCache = result.cache;
        ValueResult nativeInvoker = (ValueResult) mCache.get(args);
        if (nativeInvoker == null) {
            BinaryCallback invoker = (BinaryCallback) value;
            try {
                mValue = invoker.invoke(typedCallback, args);
            } catch (Throwable mT1) {
                mValue = new WrappedThrowable(mT1);
            }

            nativeInvoker = new ValueResult(mValue);
            ValueResult mPrev = (ValueResult) mCache.putIfAbsent(args, nativeInvoker);
            if (mPrev != null) {
                nativeInvoker = mPrev;
            }
        }

        return nativeInvoker.value;
    }

     * Moves the mark while holding the stream's own lock.
     */
    @Override
    public void resetCounter() {
        MarkableStream mMarkableStream = (MarkableStream) value;
        synchronized (mMarkableStream) {
            mMarkableStream.mark = mMarkableStream.buffer.length;
        }
    }

    /**
     * Anything thrown by the error handler is printed, not propagated to the caller.
     */
    @Override
    public void onFailure(HttpCall mCall, IOException mException) {
        try {
            ((InstanceCreator) ((CallHandler) value)).handleError(mException);
        } catch (Throwable mT1) {
            mT1.printStackTrace();
        }

    }

    /**
     * Kind 6 passes LoginState.args to onPreLogin; other kinds pass the phone number and skip a
     * null callback.
    /**
     * With no stored exception this returns normally. Otherwise the bitmap goes back to the pool
     * before the stored IOException is thrown unchanged.
     */
    @Override
    public void deliverBitmap(Bitmap bitmap, BitmapPool pool) {
        try {
            PooledInputStream mPooledInputStream = (PooledInputStream) source;
            IOException mException = mPooledInputStream.lastException;
            if (mException == null) {
                return;
            }

            if (bitmap != null) {
                pool.putBitmap(bitmap);
            }

            throw mException;
        } catch (Throwable mT2) {
            throw rethrow(mT2);
        }
    }

    public void postToHandler(Lockable lockable) {
        // The empty block waits until no other thread holds lockable's monitor before the task is
        // posted.
        synchronized (lockable) {
        }
        Handler h = (Handler) this.value;
        if (h != null) {
            h.post(new PostedTask(this, lockable, 1));
        }
    }

    /**
     * The backend map is built on the first call and cached in source; missing metadata caches an
     * empty map, so later calls do not retry.
     */
    public TransportBackend findBackend(String str) {
        if (this.source == null) {
            Context context = (Context) this.value;
            Bundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ServiceInfo serviceInfo =
                            packageManager.getServiceInfo(
                                    new ComponentName(context, TransportBackendDiscovery.class),
                                    PackageManager.GET_META_DATA);
                    if (serviceInfo == null) {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    } else {
                        bundle = serviceInfo.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            Map<String, String> map;
            if (bundle == null) {
                Log.w(
                        "BackendRegistry",
                        "Could not retrieve metadata, returning empty list of transport backends.");
                map = Collections.emptyMap();
            } else {
                map = new HashMap<>();
                for (String str2 : bundle.keySet()) {
                    Object obj = bundle.get(str2);
                    // A metadata entry "backend:com.example.Foo" = "a, b" maps both "a" and "b" to
                    // the class com.example.Foo; substring(8) drops the 8-character prefix, and
                    // blank names are skipped.
                    if ((obj instanceof String) && str2.startsWith("backend:")) {
                        for (String str3 : ((String) obj).split(",", -1)) {
                            String trim = str3.trim();
                            if (!trim.isEmpty()) {
                                map.put(trim, str2.substring(8));
                            }
                        }
                    }
                }
            }
            this.source = map;
        }
        String str4 = ((Map<String, String>) this.source).get(str);
        if (str4 == null) {
            return null;
        }
        // Any failure to load or construct the class is logged and gives null, the same result as
        // an unknown name.
        try {
            return (TransportBackend)
                    Class.forName(str4)
                            .asSubclass(TransportBackend.class)
                            .getDeclaredConstructor(new Class[0])
                            .newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + str4 + " is not found.", e);
            return null;
        } catch (IllegalAccessException e2) {
            Log.w("BackendRegistry", "Could not instantiate " + str4 + ".", e2);
            return null;
        } catch (InstantiationException e3) {
            Log.w("BackendRegistry", "Could not instantiate " + str4 + ".", e3);
            return null;
        } catch (NoSuchMethodException e4) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(str4), e4);
            return null;
        } catch (InvocationTargetException e5) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(str4), e5);
            return null;
        }
    }

    public ResourceHelperLeftOut(BinaryCallback binaryCallback) {
        this.kind = 4;
        this.value = (LambdaBase) binaryCallback;
        this.source = new PerClassValue();
    }
    /**
     * A conversion failure goes to handleError and stops there. A converted response is handed to
     * the call's callback executor, so the handler runs on that executor and not on this thread.
     */
    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        CallHandler callHandler = (CallHandler) this.value;
        ResponseConverter responseParser = (ResponseConverter) this.source;
        Response retrofitResponse;
        try {
            retrofitResponse = responseParser.convert(response);
        } catch (Throwable t) {
            try {
                InstanceCreator instanceCreator = (InstanceCreator) callHandler;
                instanceCreator.handleError(t);
            } catch (Throwable t2) {
                t2.printStackTrace();
            }
            return;
        }
        try {
            InstanceCreator instanceCreator = (InstanceCreator) callHandler;
            final ExecutorCall executorCall = (ExecutorCall) instanceCreator.call;
            executorCall.callbackExecutor.execute(new TaskRunnable10(
                    instanceCreator,
                    false,
                    retrofitResponse,
                    13
            ));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Kind 20 reports a fixed description; every other kind uses the default Object form.
     */
    @Override
    public String toString() {
        int kind = this.kind;
        switch (kind) {
            case 20:
                return "SecurityResourcesReader{mKey=, encrypt=true}";
            default:
                return super.toString();
        }

    }

}
