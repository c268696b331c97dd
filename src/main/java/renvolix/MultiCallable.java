package renvolix;

import android.graphics.Bitmap;

import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.WebViewRenderProcessImpl;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bundles several unrelated one-shot jobs into a single Callable that picks its job by kind. input
 * is cast to the type that kind expects, so creators must pair them correctly. Kinds 0 to 7 have
 * their own branch and every other kind treats input as a File. Whatever is thrown leaves call
 * unchanged through sneakyThrow, even checked exceptions it does not declare.
 */
public final class MultiCallable implements Callable {
    public final int kind;
    public final Object input;

    public MultiCallable(Object obj, int i) {
        this.kind = i;
        this.input = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        try {
            switch (this.kind) {
                case 0:
                    Bitmap bitmap = (Bitmap) this.input;
                    boolean z = FlagHolder.enabled;
                    return ToastUtils.compressBitmap(bitmap);
                case 1:
                    ConfigStore configStore = (ConfigStore) this.input;
                    // Locks the ConfigStore so the file read does not interleave with other code
                    // synchronized on the same store.
                    synchronized (configStore) {
                        FileInputStream fileInputStreamOpenFileInput = null;
                        ConfigValues configValues = null;
                        try {
                            try {
                                fileInputStreamOpenFileInput = configStore.context.openFileInput(configStore.fileName);
                                // available() is used as the size of the buffer for a single read
                                // of the file.
                                int iAvailable = fileInputStreamOpenFileInput.available();
                                byte[] bArr = new byte[iAvailable];
                                fileInputStreamOpenFileInput.read(bArr, 0, iAvailable);
                                // The bytes are decoded as UTF-8 JSON and turned into
                                // ConfigValues.
                                configValues = ConfigValues.parse(new JSONObject(new String(bArr, "UTF-8")));
                            } finally {
                                if (fileInputStreamOpenFileInput != null) {
                                    fileInputStreamOpenFileInput.close();
                                }
                            }
                        } catch (FileNotFoundException | JSONException unused) {
                        }
                        return configValues;
                    }
                case 2:
                    return JavaScriptReplyProxyImpl.a((JsReplyProxyBoundaryInterface) this.input);
                case 3:
                    // Kind 3 parses a Lottie composition from the given byte stream, passing null
                    // for the second argument.
                    return CompositionLoader.fromJsonStream((ByteArrayInputStream) this.input, null);
                case 4:
                    // Kind 4 wraps an already loaded composition in a Result2 without further
                    // work.
                    return new Result2((LottieComposition) this.input);
                case 5:
                    return ((DeferredTask) this.input).compute();
                case 6:
                    return UserMetadata.b((UserMetadata) this.input);
                case 7:
                    return WebViewRenderProcessImpl.a((WebViewRendererBoundaryInterface) this.input);
                // Reached for kind 8 and any other unlisted value.
                default:
                    return com.vungle.ads.internal.session.b.a((File) this.input);
            }
        } catch (Throwable th) {
            // sneakyThrow itself throws th, so the outer throw never completes; it only satisfies
            // the compiler that call does not fall through.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without wrapping it, even checked ones not declared by call().
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so any throwable, checked or not, passes
        // through unchanged.
        throw (T) thrown;
    }
}
