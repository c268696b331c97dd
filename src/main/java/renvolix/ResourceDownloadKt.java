package renvolix;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import android.util.Log;

import com.hzy.lib7z.IExtractCallback;
import com.hzy.lib7z.Z7Extractor;
import com.liulishuo.okdownload.DownloadTask;
import com.garrilia.story.android.StringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ResourceDownloadKt {

    private static final Lazy ioScope = LazyKt.lazy((Function0) ScopeFactory.INSTANCE);

    /**
     * 是否处于调试模式
     */
    private static final boolean DEBUG;

    static {
        DEBUG = BuildConfig.DEBUG;
    }

    private static final String TAG = DEBUG ? StringDecoder.a("") : "";

    /**
     * 同目录下去掉扩展名的文件
     */
    public static final File getTempFile(File $this$tempFile) {
        Intrinsics.checkNotNullParameter($this$tempFile, StringDecoder.a(""));
        return new File($this$tempFile.getParentFile(), FilesKt.getNameWithoutExtension($this$tempFile));
    }

    /**
     * 用 7z 解压到目标目录，返回是否成功
     */
    private static final Object extract7z(File $this$extract7z, File target, Continuation<? super Boolean> $completion) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted($completion), 1);
        cancellable.initCancellability();
        final CancellableContinuation cont = (CancellableContinuation) cancellable;
        Z7Extractor.extractFile($this$extract7z.getAbsolutePath(), target.getAbsolutePath(), new IExtractCallback() {
            @Override
            public void onError(int code, String message) {
                if (DEBUG) {
                    Log.d(TAG, Intrinsics.stringPlus(StringDecoder.a(""), (Object) message));
                }
                Continuation continuation = (Continuation) cont;
                continuation.resumeWith(false);
            }

            @Override
            public void onSucceed() {
                if (DEBUG) {
                    Log.d(TAG, StringDecoder.a(""));
                }
                Continuation continuation = (Continuation) cont;
                continuation.resumeWith(true);
            }
        });
        Object result = cancellable.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended($completion);
        }
        return result;
    }

    /**
     * 解压本地文件并回调结果
     *
     * @param url         本地压缩文件路径
     * @param callback    结果回调
     * @param syncToDir   解压完成后是否删除源文件
     * @param onCheck     对解压后的目录进行检查，失败时删除目录并回调错误
     * @param onTransform 对解压后的目录进行转换
     */
    public static final Object download(String url, FileDownloadCallback callback, boolean syncToDir, Function1 onCheck, Function1 onTransform, Continuation $completion) {
        return unZipFile(url, callback, syncToDir, onCheck, onTransform, $completion);
    }

    /**
     * 文件下载，下载并解压完成后返回结果
     *
     * @param url         下载链接地址
     * @param syncToDir   下载目标文件
     * @param onCheck     对解压后的目录进行检查，失败时删除目录并返回错误
     * @param onTransform 对解压后的目录进行转换
     */
    public static final Object downloadForResult(String url, File syncToDir, Function1<? super File, Boolean> onCheck, Function1<? super File, ? extends File> onTransform, Continuation<? super Pair<String, ? extends Throwable>> $completion) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted($completion), 1);
        cancellable.initCancellability();
        final CancellableContinuation cont = (CancellableContinuation) cancellable;
        downloadWithListener(url, syncToDir, new FileDownloadCallback() {

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onStart(DownloadTask task) {
                Intrinsics.checkNotNullParameter(task, StringDecoder.a(""));
            }

            @Override
            public void onError(DownloadTask task, Exception e, String message) {
                Intrinsics.checkNotNullParameter(task, StringDecoder.a(""));
                Continuation continuation = (Continuation) cont;
                continuation.resumeWith(new Pair<>(null,
                        new Throwable(new StringBuilder().append(StringDecoder.a(""))
                                .append((Object) message).append(' ').append(e == null ? (Object) null : (Object) e.getMessage())
                                .toString())));
            }

            @Override
            public void onComplete(DownloadTask task, String path) {
                Intrinsics.checkNotNullParameter(task, StringDecoder.a(""));
                Intrinsics.checkNotNullParameter(path, StringDecoder.a(""));
            }

            @Override
            public void file(File file) {
                Intrinsics.checkNotNullParameter(file, StringDecoder.a(""));
                Continuation continuation = (Continuation) cont;
                continuation.resumeWith(new Pair<>(file.getPath(), null));
            }

            @Override
            public void path(String path) {
                Continuation continuation = (Continuation) cont;
                continuation.resumeWith(new Pair<>(null,
                        new Throwable(path == null ? Intrinsics.stringPlus(StringDecoder.a(""), (Object) path) : path)));
            }
        }, onCheck, onTransform);
        Object result = cancellable.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended($completion);
        }
        return result;
    }

    public static final CoroutineScope getIoScope() {
        return getLazyScope();
    }

    /**
     * 下载文件
     * @param url 下载文件链接
     * @param target 把文件下载到target
     * @param callback 下载回调
     */
    public static final void downloadFile(String url, final File target, final DownloadCallback2 callback) {
        Intrinsics.checkNotNullParameter(url, StringDecoder.a(""));
        Intrinsics.checkNotNullParameter(target, StringDecoder.a(""));
        Intrinsics.checkNotNullParameter(callback, StringDecoder.a(""));
        File file = new File(target.getParentFile(), Intrinsics.stringPlus(FilesKt.getNameWithoutExtension(target), (Object) StringDecoder.a("")));
        FileDownloader.INSTANCE.download(url, file, new DownloadCallback2() {

            @Override
            public void onProgress(int progress) {
                if (progress < 0) {
                    callback.onProgress(0);
                } else if (progress > 100) {
                    callback.onProgress(100);
                } else {
                    callback.onProgress(progress);
                }
            }

            @Override
            public void onStart(DownloadTask task) {
                Intrinsics.checkNotNullParameter(task, StringDecoder.a(""));
                callback.onStart(task);
            }

            @Override
            public void onError(DownloadTask task, Exception e, String message) {
                Intrinsics.checkNotNullParameter(task, StringDecoder.a(""));
                callback.onError(task, e, message);
            }

            @Override
            public void onComplete(DownloadTask task, String path) {
                Intrinsics.checkNotNullParameter(task, StringDecoder.a(""));
                Intrinsics.checkNotNullParameter(path, StringDecoder.a(""));
                callback.onProgress(100);
                File file = new File(path);
                if (file.exists()) {
                    file.renameTo(target);
                    String string = target.getPath();
                    Intrinsics.checkNotNullExpressionValue(string, StringDecoder.a(""));
                    callback.onComplete(task, string);
                } else {
                    DownloadCallback2.Defaults.onError(callback, task,
                            (Exception) new IllegalStateException(StringDecoder.a("")), null, 4, null);
                }
            }
        });
    }

    /**
     * 下载完成后解压缩文件，根据解压后的文件判断是否可用，
     * 再把可直接使用的目录回调给外部
     */
    public static final void downloadWithListener(String url, File syncToDir, final FileDownloadCallback callback, final Function1<? super File, Boolean> onCheck, final Function1<? super File, ? extends File> onTransform) {
        Intrinsics.checkNotNullParameter(url, StringDecoder.a(""));
        Intrinsics.checkNotNullParameter(syncToDir, StringDecoder.a(""));
        Intrinsics.checkNotNullParameter(callback, StringDecoder.a(""));
        downloadFile(url, syncToDir, new DownloadCallback2() {

            @Override
            public void onProgress(int progress) {
                callback.onProgress(progress);
            }

            @Override
            public void onStart(DownloadTask task) {
                Intrinsics.checkNotNullParameter(task, StringDecoder.a(""));
                callback.onStart(task);
            }

            @Override
            public void onError(DownloadTask task, Exception e, String message) {
                Intrinsics.checkNotNullParameter(task, StringDecoder.a(""));
                callback.onError(task, e, message);
            }

            @Override
            public void onComplete(DownloadTask task, String path) {
                Intrinsics.checkNotNullParameter(task, StringDecoder.a(""));
                Intrinsics.checkNotNullParameter(path, StringDecoder.a(""));
                callback.onComplete(task, path);
                File targetFile = new File(path);
                if (!targetFile.exists()) {
                    callback.path(StringDecoder.a(""));
                } else {
                    BuildersKt.launch(getIoScope(), (CoroutineContext) Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (Function2) new UnzipCoroutine(targetFile, callback, onCheck, onTransform, null));
                }
            }
        });
    }

    public static void downloadWithListener$default(String string, File file, FileDownloadCallback fileDownloadCallback, Function1 function1, Function1 function12, int n, Object object) {
        downloadWithListener(string, file, fileDownloadCallback, (n & 8) != 0 ? null : function1, (n & 0x10) != 0 ? null : function12);
    }

    /**
     * @param localUrl 本地zip文件
     * @param target 解压缩目标目录
     */
    private static final Object unzipFiles(File localUrl, File target, Continuation<? super Boolean> $completion) throws IOException {
        ZipFile zipFile = new ZipFile(localUrl);
        Enumeration<? extends ZipEntry> zipFileEntries = zipFile.entries();
        String targetPath = target.getCanonicalPath() + File.separator;
        while (zipFileEntries.hasMoreElements()) {
            ZipEntry entry = zipFileEntries.nextElement();
            String entryName = entry.getName();
            Intrinsics.checkNotNullExpressionValue(entryName, StringDecoder.a(""));
            if (StringsKt.contains((CharSequence) entryName, (CharSequence) StringDecoder.a(""), false) || entry.isDirectory()) continue;
            File file = new File(target, entry.getName());
            // 跳过路径落在目标目录之外的条目
            if (!file.getCanonicalPath().startsWith(targetPath)) continue;
            File file2 = file.getParentFile();
            boolean makeDir = !(file2 == null || file2.exists());
            if (makeDir) {
                File parentDir = file.getParentFile();
                if (parentDir != null) {
                    parentDir.mkdirs();
                }
            }
            if (!file.createNewFile()) continue;
            BufferedInputStream bufferedInputStream = null;
            BufferedOutputStream bufferedOutputStream = null;
            try {
                InputStream ins = zipFile.getInputStream(entry);
                Intrinsics.checkNotNullExpressionValue(ins, StringDecoder.a(""));
                if (ins instanceof BufferedInputStream) {
                    bufferedInputStream = (BufferedInputStream) ins;
                } else {
                    bufferedInputStream = new BufferedInputStream(ins, 8192);
                }
                OutputStream outputStream = new FileOutputStream(file);
                if (outputStream instanceof BufferedOutputStream) {
                    bufferedOutputStream = (BufferedOutputStream) outputStream;
                } else {
                    bufferedOutputStream = new BufferedOutputStream(outputStream, 8192);
                }
                byte[] buffer = new byte[1048576];
                int read;
                while ((read = bufferedInputStream.read(buffer)) != -1) {
                    bufferedOutputStream.write(buffer, 0, read);
                }
            } catch (Exception e) {
                if (DEBUG) {
                    Log.d(TAG, Intrinsics.stringPlus(StringDecoder.a(""), (Object) e.getMessage()));
                }
                throw e;
            } finally {
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
            }
        }
        return Boxing.boxBoolean(true);
    }

    /**
     * 解压缩
     * @param localUrl 需要解压缩的文件路径
     * @param callback 结果回调
     * @param syncToDir 解压完成后是否删除源文件
     * @param onCheck 对解压后的目录进行检查
     * @param onTransform 对解压后的目录进行转换
     */
    private static final Object unZipFile(String localUrl, FileDownloadCallback callback, boolean syncToDir, Function1<? super File, Boolean> onCheck, Function1<? super File, ? extends File> onTransform, Continuation<? super Unit> $completion) {
        FileDownloadCallback callback2 = callback;
        Function1 onCheck2 = onCheck;
        Function1 onTransform2 = onTransform;
        @DebugMetadata(f = "ResourceDownload.kt", l = {202, 204}, m = "unZipFile", c = "com.veltatix.myvideo.manager.ResourceDownloadKt")
        final class UnZipFileCoroutine extends ContinuationImpl {
            Object callback;
            Object onCheck;
            Object onTransform;
            Object result;
            Object file;
            Object path;
            boolean deleteSource;
            Object value;
            int label;

            UnZipFileCoroutine(Continuation $completion) {
                super($completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                this.value = $result;
                this.label |= 0x80000000;
                return ResourceDownloadKt.download(null, null, false, null, null, (Continuation) this);
            }
        }
        UnZipFileCoroutine $continuation;
        if ((Object) $completion instanceof UnZipFileCoroutine
                && (($continuation = (UnZipFileCoroutine) (Object) $completion).label & 0x80000000) != 0) {
            $continuation.label -= Integer.MIN_VALUE;
        } else {
            $continuation = new UnZipFileCoroutine($completion);
        }
        Object $result = $continuation.value;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = $continuation.label;
        done:
        {
            Ref.ObjectRef<File> resultDir;
            Exception error;
            failed:
            {
                String path;
                File file;
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        throw new IllegalStateException(StringDecoder.a(""));
                    }
                    syncToDir = $continuation.deleteSource;
                    path = (String) $continuation.path;
                    file = (File) $continuation.file;
                    resultDir = (Ref.ObjectRef<File>) $continuation.result;
                    onTransform2 = (Function1) $continuation.onTransform;
                    onCheck2 = (Function1) $continuation.onCheck;
                    callback2 = (FileDownloadCallback) $continuation.callback;
                    try {
                        ResultKt.throwOnFailure($result);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure($result);
                    resultDir = new Ref.ObjectRef<>();
                    try {
                        file = new File(localUrl);
                        String pathName = file.getParent();
                        if (pathName == null || pathName.length() == 0) {
                            callback.path(StringDecoder.a(""));
                            return Unit.INSTANCE;
                        }
                        String name = file.getName();
                        Intrinsics.checkNotNullExpressionValue(name, StringDecoder.a(""));
                        path = pathName + File.separator + StringsKt.substringBeforeLast(name, StringDecoder.a(""), name);
                        if (DEBUG) {
                            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.a(""), (Object) file.getAbsolutePath()));
                        }
                        File targetDir = new File(path);
                        if (!targetDir.exists()) {
                            targetDir.mkdirs();
                        }
                        String fileName = file.getName();
                        Intrinsics.checkNotNullExpressionValue(fileName, StringDecoder.a(""));
                        if (StringsKt.endsWith(fileName, StringDecoder.a(""), false)) {
                            $continuation.callback = callback;
                            $continuation.onCheck = onCheck;
                            $continuation.onTransform = onTransform;
                            $continuation.result = resultDir;
                            $continuation.file = file;
                            $continuation.path = path;
                            $continuation.deleteSource = syncToDir;
                            $continuation.label = 1;
                            if (extract7z(file, targetDir, $continuation) == suspended) {
                                return suspended;
                            }
                        } else {
                            $continuation.callback = callback;
                            $continuation.onCheck = onCheck;
                            $continuation.onTransform = onTransform;
                            $continuation.result = resultDir;
                            $continuation.file = file;
                            $continuation.path = path;
                            $continuation.deleteSource = syncToDir;
                            $continuation.label = 2;
                            if (unzipFiles(file, targetDir, $continuation) == suspended) {
                                return suspended;
                            }
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    if (syncToDir) {
                        file.delete();
                    }
                    resultDir.element = new File(Intrinsics.stringPlus(path, (Object) File.separator));
                    final Function1 check = onCheck2;
                    final Ref.ObjectRef<File> dir = resultDir;
                    final FileDownloadCallback listener = callback2;
                    final Function1 transform = onTransform2;
                    @DebugMetadata(f = "ResourceDownload.kt", l = {}, m = "invokeSuspend", c = "")
                    final class DeliverResultLambda extends SuspendLambda implements Function2<Object, Object, Object> {
                        int state;

                        DeliverResultLambda(Continuation<? super DeliverResultLambda> completion) {
                            super(2, (Continuation) completion);
                        }

                        public final Object invokeAsync(CoroutineScope scope, Continuation<? super Unit> completion) {
                            return ((DeliverResultLambda) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                        }

                        @Override
                        public final Continuation<Unit> create(Object object, Continuation<?> completion) {
                            return (Continuation) new DeliverResultLambda((Continuation) completion);
                        }

                        @Override
                        public Object invoke(Object object, Object object2) {
                            return invokeAsync((CoroutineScope) object, (Continuation) object2);
                        }

                        @Override
                        public final Object invokeSuspend(Object $result) {
                            IntrinsicsKt.getCOROUTINE_SUSPENDED();
                            if (state != 0) {
                                throw new IllegalStateException(StringDecoder.a(""));
                            }
                            ResultKt.throwOnFailure($result);
                            Function1 checker = check;
                            File transformed = null;
                            if (checker != null) {
                                if ((Boolean) checker.invoke(dir.element)) {
                                    FileDownloadCallback it = listener;
                                    Function1 body = transform;
                                    if (body != null) {
                                        transformed = (File) body.invoke(dir.element);
                                    }
                                    it.file(transformed == null ? dir.element : transformed);
                                } else {
                                    FileUtils3.deleteRecursively(dir.element);
                                    listener.path(StringDecoder.a(""));
                                }
                            } else if (ResourceDownloadKt.isNonEmptyDir(dir.element)) {
                                FileDownloadCallback it = listener;
                                Function1 body = transform;
                                if (body != null) {
                                    transformed = (File) body.invoke(dir.element);
                                }
                                it.file(transformed == null ? dir.element : transformed);
                            } else {
                                FileUtils3.deleteRecursively(dir.element);
                                listener.path(StringDecoder.a(""));
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    BuildersKt.launch(getLazyScope(), (CoroutineContext) Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new DeliverResultLambda(null));
                    break done;
                } catch (Exception e) {
                    error = e;
                }
            }
            if (DEBUG) {
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.a(""), (Object) error.getMessage()));
            }
            final Ref.ObjectRef<File> failedDir = resultDir;
            final FileDownloadCallback failedCallback = callback2;
            final Exception failure = error;
            @DebugMetadata(f = "ResourceDownload.kt", l = {}, m = "invokeSuspend", c = "")
            final class ErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
                int state;

                ErrorLambda(Continuation<? super ErrorLambda> completion) {
                    super(2, (Continuation) completion);
                }

                public final Object invokeAsync(CoroutineScope scope, Continuation<? super Unit> completion) {
                    return ((ErrorLambda) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Continuation<Unit> create(Object object, Continuation<?> completion) {
                    return (Continuation) new ErrorLambda((Continuation) completion);
                }

                @Override
                public Object invoke(Object object, Object object2) {
                    return invokeAsync((CoroutineScope) object, (Continuation) object2);
                }

                @Override
                public final Object invokeSuspend(Object $result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (state != 0) {
                        throw new IllegalStateException(StringDecoder.a(""));
                    }
                    ResultKt.throwOnFailure($result);
                    if (failedDir.element != null && ResourceDownloadKt.isNonEmptyDir(failedDir.element)) {
                        FileUtils3.deleteRecursively(failedDir.element);
                    }
                    failedCallback.path(failure.getMessage());
                    return Unit.INSTANCE;
                }
            }
            BuildersKt.launch(getLazyScope(), (CoroutineContext) Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new ErrorLambda(null));
        }
        return Unit.INSTANCE;
    }

    /**
     * 判断一个文件是否是不为空的文件夹
     */
    public static final boolean isNonEmptyDir(File $this$isNonEmptyDir) {
        Intrinsics.checkNotNullParameter($this$isNonEmptyDir, StringDecoder.a(""));
        if ($this$isNonEmptyDir.exists() && $this$isNonEmptyDir.isDirectory()) {
            String[] names = $this$isNonEmptyDir.list();
            if ((names == null ? 0 : names.length) > 0) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isDebug() {
        return DEBUG;
    }

    public static final String getTag() {
        return TAG;
    }

    private static final CoroutineScope getLazyScope() {
        return (CoroutineScope) ioScope.getValue();
    }
}
