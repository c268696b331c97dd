package renvolix;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.camera.video.internal.encoder.EncoderCallback;
import androidx.camera.video.internal.encoder.EncoderImpl;

import com.ironsource.A;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

import java.util.Objects;

// The other class that the decompiler named DispatchRunnable (it stood in DispatchRunnable.2.java): the
// deferred calls of IronSource, CameraX's encoder, the event uploader and AppLovin, which nothing in the app
// creates; it stays out with those SDKs' pieces.
public final class SdkDispatchRunnable implements Runnable {

    public final int mode;

    public final Object target;
    public final Object extra;
    public final Object second;
    public final int code;


    @Override
    public final void run() {
        switch(this.mode) {
            case 0:
                A.h((A)this.target, (AdapterErrorType)this.extra, this.code, (String)this.second);
                return;
            case 1:
                EncoderImpl.j((EncoderCallback)this.target,
                        this.code,
                        (String)this.second,
                        (Throwable)this.extra);
                return;
            case 2:
                EncoderImpl.d((EncoderImpl)this.target, this.code, (String)this.second, (Throwable)this.extra);
                return;
            case 3:

                DownloadTask task = (DownloadTask)this.target;
                DownloadInfo info = (DownloadInfo)this.extra;
                int retryCount = this.code;
                Runnable callback = (Runnable)this.second;

                WorkerTask executor = task.worker;

                try {
                    WorkerCloseable listener = task.store;
                    Objects.requireNonNull(listener);
                    MultiTypeCallback ioTask = new MultiTypeCallback(listener, 6);
                    ((TaskExecutor)executor).execute(ioTask);

                    ConnectivityManager connectivityManager = (ConnectivityManager) task.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        task.process(info, retryCount);
                    } else {
                        RetryRunnable retryRunnable = new RetryRunnable(task, info, retryCount, 3);
                        ((TaskExecutor)executor).execute(retryRunnable);
                    }
                } catch (TaskException exception) {
                    RetryHandler handler = task.retryHandler;
                    ((DownloadCallback3)handler).scheduleRetry(info, retryCount + 1, false);
                }
                finally {
                    callback.run();
                }
                return;
            default:
                com.applovin.impl.sdk.m.a((com.applovin.impl.sdk.m)this.target, (String)this.second, this.code, (String)this.extra);
        }
    }

    public SdkDispatchRunnable(com.applovin.impl.sdk.m owner, String msg, int code, String extra) {
        this.mode = 4;
        this.target = owner;
        this.second = msg;
        this.code = code;
        this.extra = extra;
    }

    public SdkDispatchRunnable(Object target, int code, String msg, Throwable tr, int mode) {
        this.mode = mode;
        this.target = target;

        this.code = code;
        this.second = msg;
        this.extra = tr;
    }


    public SdkDispatchRunnable(Object target, Object extra, int code, Object second, int mode) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;

        this.code = code;
        this.second = second;
    }
}
