// FirebaseTaskRunner's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's FirebaseTaskRunner.java, with the lines that enclose them; the fields and constructors that
// they read are FirebaseTaskRunner's, which keeps its other roles. Left out of the build.
package renvolix;

import android.content.Context;
import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class FirebaseTaskRunnerLeftOut implements Callable {
    @Override
    public final Object call() throws Exception {
        switch (type) {
            case 0: {
                return AndroidDiagnosticEventRepository.a((AndroidDiagnosticEventRepository) first, (List) second);
            }
            case 1: {
                final ConfigCache cache = (ConfigCache) this.first;
                final ConfigValues config = (ConfigValues) this.second;
                final ConfigFileStore fileStore = cache.fileStore;
                // Locking on the store keeps two writers off the same file. openFileOutput with
                // mode 0 (private) truncates, so each write replaces the whole file rather than
                // appending.
                synchronized (fileStore) {
                    final FileOutputStream openFileOutput = fileStore.context.openFileOutput(fileStore.fileName, 0);
                    try {
                        // The UTF-8 encoding is explicit, so the bytes on disk do not depend on
                        // the device's default charset.
                        openFileOutput.write(config.content.toString().getBytes("UTF-8"));
                    } finally {
                        // Closing in finally releases the file even when write throws. The
                        // exception still propagates out of call().
                        openFileOutput.close();
                    }
                }
                return null;
            }
            case 4: {
                LottieAnimationView thisRef = (LottieAnimationView) first;
                String fullUrl = (String) second;
                CompositionTask task;
                // When k is set, the task is cached under "asset_" plus the name. Otherwise no
                // cache key is passed.
                if (thisRef.k) {
                    Context context = thisRef.getContext();
                    HashMap taskCache = CompositionFactory.taskCache;
                    task = CompositionFactory.fromAsset(context, fullUrl, "asset_" + fullUrl);
                } else {
                    task = CompositionFactory.fromAsset(thisRef.getContext(), fullUrl, null);
                }
                return task;
            }
            case 5: {
                return UserMetadata.a((UserMetadata) first, (List) second);
            }
            default: {
                // Any type other than 0 to 5 lands here.
                return com.vungle.ads.internal.executor.g.a((Callable) first, (ZeroArgFunction) second);
            }
        }
    }
}
