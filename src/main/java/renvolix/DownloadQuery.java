/*
 * Static helpers for one app, plus one small instance role. The biggest group reads and writes
 * preferences across processes: obtainRemotePrefs finds a binder-backed service, and each reader
 * or writer goes through it. Readers fall back to the local SharedPreferencesCache file when there
 * is no service or the call throws; writers only act when a service is found. Other groups cover
 * TLS setup and OkHttp Handshake building, and image sizing, EXIF rotation and Uri-to-file
 * resolution for the crop and SDK screens. There are also tag-limited logging and a coroutine
 * warmup job guarded by shared static fields. The instance part keeps loadMoreMode and toggles the
 * four load-more footer views of a BaseViewHolder.
 */
package renvolix;

import okhttp3.TlsVersion;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.ClassReference;

import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.CursorWindow;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.collection.ArrayMap;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilia.story.android.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import kotlin.coroutines.Continuation;

import org.n.account.ui.view.CropPhotoActivity;
import org.n.account.ui.view.SDKActivity;
import okhttp3.CipherSuite;
import okhttp3.Handshake;

/**
 * Everything except loadMoreMode and the view helpers is static, so the fields below are shared by
 * all callers in the process.
 */
public final class DownloadQuery {

    public static final SharedPrefProvider lock = new SharedPrefProvider();
    public static CrossProcessSharedPrefStub config;
    /**
     * Handle of the last launched warmup job; startWarmupJob checks isActive on it so a second
     * load is not launched while one runs.
     */
    public static Job loadJob;
    public static final Continuation[] emptyContinuations = new Continuation[0];
    /** The apps that take a shared file, one list per ShareType (ShareTargetLoader fills them; ShareAppMoreDialog reads them by ShareType). */
    public static ArrayList pendingEvents;
    /**
     * A non-null value here, in pendingEvents or in pendingTasks makes startWarmupJob return
     * without launching anything.
     */
    public static ArrayList pendingRequests;
    public static ArrayList pendingTasks;
    /**
     * Java standard names of eight GCM suites with ECDHE or DHE key exchange, kept in this order.
     */
    public static final String tlsCipherSuites[] = {"TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256", "TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384", "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256", "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384", "TLS_DHE_RSA_WITH_AES_128_GCM_SHA256", "TLS_DHE_RSA_WITH_AES_256_GCM_SHA384", "TLS_DHE_DSS_WITH_AES_128_GCM_SHA256", "TLS_DHE_DSS_WITH_AES_256_GCM_SHA384"};
    /**
     * Apart from the one complete signalling-value name, these entries are name fragments such as
     * hash, cipher or key-exchange labels rather than full suite names.
     */
    public static final String weakCipherSuites[] = {"TLS_RSA", "CBC", "TEA", "SHA0", "MD2", "MD4", "RIPEMD", "NULL", "RC4", "DES", "DESX", "DES40", "RC2", "MD5", "ANON", "TLS_EMPTY_RENEGOTIATION_INFO_SCSV"};
    /**
     * Fixed at construction; the four view getters switch on it, but each branch looks up the same
     * id.
     */
    public final int loadMoreMode;

    public DownloadQuery(int loadMoreMode) {
        this.loadMoreMode = loadMoreMode;
    }

    /**
     * Prefixes the label with "TRuntime." and, below API 26, cuts the result to 23 characters,
     * because Log.isLoggable rejects longer tags there; e.g. "ShareTargetLoader" gives 26
     * characters, cut to "TRuntime.ShareTargetLoa".
     */
    public static String buildLogTag(String label) {
        int version = Build.VERSION.SDK_INT;
        String t = "TRuntime.".concat(label);
        if (version < 26) {
            if (t.length() > 23) {
                t = t.substring(0, 23);
            }
            return t;
        }
        return t;
    }

    // Starts the background load unless one is running or the lists are already filled
    public static final void startWarmupJob() {
        // Reads the static handle once, so the null check and the isActive check see the same job.
        Job job = loadJob;
        if ((job == null || !job.isActive()) && pendingEvents == null && pendingRequests == null && pendingTasks == null) {
            CoroutineScopeProvider scope = CoroutineScopes.newScope();
            kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
            // Storing the handle is what lets a later call see an active job; the loader runs on
            // the IO dispatcher in a fresh scope.
            loadJob = CoroutineLauncher.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), new ShareTargetLoader(2, null, 1), 2);
        }
    }

    /**
     * Asks for the remote service a second time if the first lookup gives null, then writes the
     * flag; with no service or on RemoteException nothing is written, and unlike the readers there
     * is no local fallback.
     */
    public static void putBooleanCrossProcess(Context ctx, String file, String pref, boolean category) {
        try {
            RemoteDataService prefs = obtainRemotePrefs(ctx);
            if (prefs == null) {
                prefs = obtainRemotePrefs(ctx);
            }
            if (prefs != null) {
                prefs.putFlag(file, pref, category);
            }
        } catch (RemoteException e) {
        }
    }

    /**
     * API 29 and up enables TLS 1.3 and 1.2, lower levels enable 1.2 only; the two conditions are
     * complementary, so exactly one call runs.
     */
    public static void setTlsVersions(SSLSocket socket) {
        if (Build.VERSION.SDK_INT >= 29) {
            socket.setEnabledProtocols(new String[]{"TLSv1.3", "TLSv1.2"});
        }
        if (Build.VERSION.SDK_INT < 29) {
            socket.setEnabledProtocols(new String[]{"TLSv1.2"});
        }
    }

    /**
     * Same lookup-twice-then-write pattern as the boolean writer; updateVersion receives the int
     * first, then the file and key names.
     */
    public static void putIntCrossProcess(Context ctx, String file, String pref, int category) {
        try {
            RemoteDataService prefs = obtainRemotePrefs(ctx);
            if (prefs == null) {
                prefs = obtainRemotePrefs(ctx);
            }
            if (prefs != null) {
                prefs.updateVersion(category, file, pref);
            }
        } catch (RemoteException e) {
        }
    }

    /**
     * One remote attempt, no retry. A null service, RemoteException or SecurityException falls
     * through to the local file of the same name, where the int parameter is the default for
     * getInt.
     */
    public static int getIntCrossProcess(Context ctx, String file, String pref, int key) {
        try {
            RemoteDataService prefs = obtainRemotePrefs(ctx);
            if (prefs != null) {
                return prefs.deleteRows(key, file, pref);
            }
        } catch (RemoteException e) {
        } catch (SecurityException e) {
        }

        return SharedPreferencesCache.getInstance(ctx, file).getInt(pref, key);
    }

    /**
     * The argument order differs from the other writers: the long comes third and the last String
     * fourth, and updateTime receives the long first with the file name between them.
     */
    public static void putLongCrossProcess(Context ctx, String file, long pref, String data) {
        try {
            RemoteDataService prefs = obtainRemotePrefs(ctx);
            if (prefs == null) {
                prefs = obtainRemotePrefs(ctx);
            }
            if (prefs != null) {
                prefs.updateTime(pref, file, data);
            }
        } catch (RemoteException e) {
        }
    }

    /**
     * One remote attempt with local fallback; in the fallback, pref is the key and defaultValue is
     * what getLong returns when the key is absent.
     */
    public static long getLongCrossProcess(Context ctx, String file, long defaultValue, String pref) {
        try {
            RemoteDataService prefs = obtainRemotePrefs(ctx);
            if (prefs != null) {
                return prefs.putLong(file, pref, defaultValue);
            }
        } catch (RemoteException e) {
        } catch (SecurityException e) {
        }

        return SharedPreferencesCache.getInstance(ctx, file).getLong(pref, defaultValue);
    }

    /**
     * Requests a TLSv1.3 context from API 29 and a TLSv1.2 context below, matching the levels
     * setTlsVersions enables; NoSuchAlgorithmException goes to the caller.
     */
    public static SSLContext createTlsContext() throws NoSuchAlgorithmException {
        if (Build.VERSION.SDK_INT >= 29) {
            return SSLContext.getInstance("TLSv1.3");
        }

        return SSLContext.getInstance("TLSv1.2");
    }

    /**
     * Writes the list under key pref in the fixed file "bv", the same file
     * getStringSetCrossProcess reads; there is only a remote path, so nothing is stored without a
     * service.
     */
    public static void putStringSetCrossProcess(Context ctx, String pref, List data) {
        try {
            RemoteDataService prefs = obtainRemotePrefs(ctx);
            if (prefs == null) {
                prefs = obtainRemotePrefs(ctx);
            }
            if (prefs != null) {
                prefs.putList("bv", pref, data);
            }
        } catch (RemoteException e) {
        }
    }

    /**
     * Wraps each ResolveInfo together with its label loaded from the PackageManager, but only
     * while the scope is active. Once the scope is cancelled, remaining items are skipped, so the
     * result can be shorter than the input. Capacity is presized to the input size.
     */
    public static final ArrayList wrapResolveInfos(List resolveInfos, PackageManager pm, kotlinx.coroutines.CoroutineScope scope) {
        ArrayList destination = new ArrayList(resolveInfos.size());
        int index = 0;
        Iterator iterator = resolveInfos.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // The running index only feeds the overflow check, which fires once it wraps negative
            // after Integer.MAX_VALUE items.
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
            }

            ResolveInfo info = (ResolveInfo) item;
            if (CoroutineScopes.isScopeActive(scope)) {
                // The label is loaded only for items that pass the active check, so a cancelled
                // scope costs no more label lookups.
                AppResolveInfo wrapped = new AppResolveInfo(info, info.loadLabel(pm).toString(), 12);
                destination.add(wrapped);
            }

            index = nextIndex;
        }

        return destination;
    }

    /**
     * The message is folded into the tag and detail becomes the logged text; unlike logError, this
     * goes straight to Log.e with no buildLogTag or isLoggable step.
     */
    public static void logSecurityError(String localizedMessage, String detail) {
        Log.e("SecurityComp10200303: ".concat(localizedMessage), detail);
    }

    /**
     * The first pass decodes bounds only, so no pixels are allocated; outWidth and outHeight are
     * then compared against the screen diagonal. FileNotFoundException from opening the Uri
     * reaches the caller.
     */
    public static int calculateInSampleSize(CropPhotoActivity context, Uri uri) throws FileNotFoundException {
        BitmapFactory.Options os = new BitmapFactory.Options();
        os.inJustDecodeBounds = true;
        InputStream stream = null;

        try {
            stream = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(stream, null, os);
        } finally {
            // Runs even if decoding throws; a null stream is a no-op in closeQuietly.
            closeQuietly(stream);
        }

        int max = screenDiagonal(context);
        // The size doubles until both sides divided by it fit within the diagonal, giving a power
        // of two. E.g. 4000x3000 on a 1080x1920 screen (diagonal 2202): 4000/1 is too big,
        // 4000/2=2000 and 3000/2=1500 fit, so 2. If bounds could not be read, the sides are not
        // positive and 1 is returned.
        int size = 1;

        while (os.outHeight / size > max || os.outWidth / size > max) {
            size <<= 1;
        }

        return size;
    }


    /**
     * Null is a no-op, and any Throwable from close, errors included, is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (Throwable e) {
        }
    }

    /**
     * Turns a binder into the service: the binder itself when CoreServiceLocator.initialized is
     * set and it already is an IInterface, a same-process object from queryLocalInterface, or a
     * SharedPrefProxy forwarding to the binder. Returns null when no binder is found.
     */
    public static RemoteDataService obtainRemotePrefs(Context context) {
        ArrayMap binderCache = CoreServiceLocator.binderCache;
        // Switches to the application context when one exists, otherwise keeps the given context.
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }

        IBinder binder = CoreServiceLocator.getBinder(context);
        if (binder == null) {
            binder = CoreServiceLocator.getBinder(context);
        }

        // One more lookup replaces a binder whose process no longer answers pingBinder; the
        // replacement is not pinged again.
        if (binder != null && !binder.pingBinder()) {
            binder = CoreServiceLocator.getBinder(context);
        }

        IInterface iface;
        if (binder != null) {
            if (CoreServiceLocator.initialized && binder instanceof IInterface) {
                iface = (IInterface) binder;
            } else {
                int defaultMode = CrossProcessSharedPrefStub.DEFAULT_MODE;
                // The descriptor must equal the one the service registers; only a match inside
                // this process returns the implementation itself, so calls skip Parcel
                // marshalling.
                IInterface local = binder.queryLocalInterface("org.homeplanet.sharedpref.ICrossProcessSharedPref");
                if (local instanceof RemoteDataService) {
                    iface = local;
                } else {
                    SharedPrefProxy proxy = new SharedPrefProxy();
                    proxy.remote = binder;
                    iface = proxy;
                }
            }
        } else {
            iface = null;
        }
        return (RemoteDataService) iface;
    }

    /**
     * Formats the message only when DEBUG (3) is loggable for the derived tag, so String.format is
     * skipped otherwise; fMessage takes exactly one argument.
     */
    public static void logDebug(String tag, String fMessage, Object arg) {
        tag = buildLogTag(tag);
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format(fMessage, arg));
        }
    }

    /**
     * ERROR (6) also goes through isLoggable, so error output follows the tag's configured log
     * level too.
     */
    public static void logError(String tag, String message, Exception error) {
        tag = buildLogTag(tag);
        if (Log.isLoggable(tag, 6)) {
            Log.e(tag, message, error);
        }
    }

    /**
     * Builds an OkHttp Handshake from a finished SSLSession. A null cipher suite or protocol
     * raises IllegalStateException, while the NULL_WITH_NULL_NULL suites or a "NONE" protocol go
     * to ThrowHelper's unchecked IOException. Peer certificates that cannot be verified give an
     * empty list instead of an error.
     */
    public static Handshake handshakeFrom(SSLSession session) {
        List empty = EmptyCollections.emptyList;
        String cipherSuite = session.getCipherSuite();
        if (cipherSuite != null) {
            if (!cipherSuite.equals("TLS_NULL_WITH_NULL_NULL") && !cipherSuite.equals("SSL_NULL_WITH_NULL_NULL")) {
                CipherSuite suite = CipherSuite.Companion.forJavaName(cipherSuite);
                String protocol = session.getProtocol();
                if (protocol != null) {
                    if (!"NONE".equals(protocol)) {
                        TlsVersion tlsVersion = TlsVersion.forJavaName(protocol);
                        List peerCertificateChain;
                        try {
                            Certificate[] peerCertificates = session.getPeerCertificates();
                            if (peerCertificates != null) {
                                // Arrays.copyOf makes the list independent of the array the
                                // session returned.
                                peerCertificateChain = EmptyArrays.toList(Arrays.copyOf(peerCertificates, peerCertificates.length));
                            } else {
                                peerCertificateChain = empty;
                            }
                        } catch (SSLPeerUnverifiedException e) {
                            peerCertificateChain = empty;
                        }

                        Certificate[] localCertificates = session.getLocalCertificates();
                        List localCertificateList = localCertificates != null
                                ? EmptyArrays.toList(Arrays.copyOf(localCertificates, localCertificates.length)) : empty;
                        final List peerCertificates = peerCertificateChain;
                        // The peer list is already computed, and the lambda only hands it to
                        // Handshake, which takes it as a supplier.
                        kotlin.jvm.functions.Function0 peerCertificateChainList = () -> peerCertificates;
                        return new Handshake(tlsVersion, suite, localCertificateList, peerCertificateChainList);
                    }
                    ThrowHelper.throwIOExceptionUnchecked("tlsVersion == NONE");
                } else {
                    throw new IllegalStateException("tlsVersion == null");
                }
            } else {
                ThrowHelper.throwIOExceptionUnchecked(kotlin.jvm.internal.Intrinsics.stringPlus("cipherSuite == ", cipherSuite));
            }
        } else {
            throw new IllegalStateException("cipherSuite == null");
        }
        return null;
    }

    /**
     * With CrossProcessSharedPrefStub.initialized set, the local file is read directly. Otherwise
     * the remote service sends a CursorWindow, and a map is rebuilt from the Bundle stored in cell
     * (0,0). Returns null for no service, no window, no blob, no key set or RemoteException;
     * SecurityException is not caught here.
     */
    public static Map getAllPrefs(Context context, String name) {
        if (CrossProcessSharedPrefStub.initialized) {
            return context.getSharedPreferences(name, 0).getAll();
        }

        RemoteDataService iCrossProcessSharedPref = DownloadQuery.obtainRemotePrefs(context);
        if (iCrossProcessSharedPref != null) {
            CursorWindow cursorWindow = null;
            try {
                cursorWindow = iCrossProcessSharedPref.queryWindow(name);
                if (cursorWindow != null) {
                    // The remote side sends the preferences as a parcelled Bundle in a single blob
                    byte[] blob = cursorWindow.getBlob(0, 0);
                    if (blob != null) {
                        Parcel parcel = Parcel.obtain();
                        parcel.unmarshall(blob, 0, blob.length);
                        // unmarshall leaves the position at the end of the data, so it must be
                        // reset to 0 before the Bundle is read back.
                        parcel.setDataPosition(0);
                        Bundle bundle = Bundle.CREATOR.createFromParcel(parcel);
                        parcel.recycle();
                        HashMap prefs = new HashMap();
                        Set<String> keys = bundle.keySet();
                        if (keys != null) {
                            for (String key : keys) {
                                prefs.put(key, bundle.get(key));
                            }
                            return prefs;
                        }
                    }
                }
            } catch (RemoteException e) {
            } finally {
                // The window is closed on success, on the null-blob paths and after
                // RemoteException alike.
                if (cursorWindow != null) {
                    cursorWindow.close();
                }
            }
        }

        return null;
    }

    /**
     * One remote attempt with local fallback; the boolean parameter is the default handed to
     * getBoolean there.
     */
    public static boolean getBooleanCrossProcess(Context ctx, String file, String pref, boolean key) {
        try {
            RemoteDataService prefs = obtainRemotePrefs(ctx);
            if (prefs != null) {
                return prefs.hasFlag(file, pref, key);
            }
        } catch (RemoteException e) {
        } catch (SecurityException e) {
        }

        return SharedPreferencesCache.getInstance(ctx, file).getBoolean(pref, key);
    }

    /**
     * Reads the single _data column of the first row, or returns null for a null cursor or no
     * rows. Any exception, such as a missing column, copies the content into the temp folder
     * instead and still returns null. The cursor is closed on every path.
     */
    public static String queryDataPath(SDKActivity src, Uri filePath, String selection, String[] selectionArgs) {
        String[] projection = new String[]{"_data"};
        Cursor cursor = null;
        try {
            cursor = src.getContentResolver().query(filePath, projection, selection, selectionArgs, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        } catch (Exception e) {
            copyUriToTemp(src, filePath);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Maps EXIF orientation values 3, 6 and 8, which the EXIF standard defines as rotations of
     * 180, 90 and 270 degrees, to those degrees. Any other value, the default 0, a null file or an
     * unreadable one gives 0.
     */
    public static int readExifRotation(File axisDegree) {
        if (axisDegree == null) {
            return 0;
        }

        try {
            ExifInterface exif = new ExifInterface(axisDegree.getAbsolutePath());
            int degrees;
            int orientation = exif.getAttributeInt("Orientation", 0);

            if (orientation != 3) {
                if (orientation != 6) {
                    if (orientation != 8) {
                        return 0;
                    }

                    degrees = 270;
                } else {
                    degrees = 90;
                }
            } else {

                degrees = 180;
            }

            return degrees;
        } catch (IOException e) {
        }
        return 0;
    }

    /**
     * Streams the Uri's content to <external storage>/temp/<name> in 2048-byte chunks. The name is
     * the text after the last '/' of the Uri path. Errors are printed and swallowed, and the temp
     * directory is not created here, so it must already exist.
     */
    public static void copyUriToTemp(SDKActivity mContext, Uri uri) {
        String path = Environment.getExternalStorageDirectory().getPath() + "/temp";
        String fileName = null;

        if (uri != null) {
            String filePath = uri.getPath();
            // 47 is the character code of '/'; a path with no slash leaves fileName null, and
            // nothing is copied.
            int indexOfPath = filePath.lastIndexOf(47);
            if (indexOfPath != -1) {
                indexOfPath += 1;
                fileName = filePath.substring(indexOfPath);
            }
        }

        // An empty name, as from a path ending in '/', also skips the copy.
        if (!TextUtils.isEmpty(((CharSequence) fileName))) {
            StringBuilder sb = CommonUtils.newBuilderFrom(path);
            String file = StringHelper.appendAndBuild(File.separator, fileName, sb);
            File mFilePost = new File(file);
            try {
                InputStream input = mContext.getContentResolver().openInputStream(uri);
                if (input != null) {
                    OutputStream fileOutputStream;
                    try {
                        fileOutputStream = new FileOutputStream(mFilePost);
                    } catch (Exception e) {
                        // The input is closed before rethrowing because the finally below is not
                        // yet set up; the outer catch then prints the error.
                        closeQuietly(input);
                        throw e;
                    }
                    byte[] buf = new byte[2048];
                    BufferedInputStream bis = new BufferedInputStream(input, 2048);
                    BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream, 2048);
                    try {
                        while (true) {
                            int len = bis.read(buf, 0, 2048);
                            if (len == -1) {
                                break;
                            }
                            bos.write(buf, 0, len);
                        }
                        // Flushes the buffer before close so the last partial chunk reaches the
                        // file.
                        bos.flush();
                    } finally {
                        try {
                            bos.close();
                        } catch (IOException e) {
                        }
                        try {
                            bis.close();
                        } catch (IOException e) {
                        }
                    }
                    // Closing the buffered wrappers above already closed these underlying streams,
                    // so these calls close them a second time.
                    input.close();
                    fileOutputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mFilePost.getAbsolutePath();

        }
    }

    /**
     * Resolves a Uri to a File by source. Document Uris from the external storage, downloads and
     * media providers use their own rules, other content Uris use the _data column, and file Uris
     * use their path. Returns null for a null Uri or when no path is found.
     */
    public static File uriToFile(SDKActivity src, Uri path) {
        String sb = null;
        if (path == null) {
            return null;
        }

        if (DocumentsContract.isDocumentUri(src, path)) {
            // ExternalStorageProvider
            if ("com.android.externalstorage.documents".equals(path.getAuthority())) {
                String docId = null;
                docId = DocumentsContract.getDocumentId(path);
                // Document ids look like "primary:DCIM/x.jpg", and only the primary volume is
                // resolved, e.g. to <external storage>/DCIM/x.jpg; other volumes leave the path
                // null.
                String[] split = docId.split(":");
                String type = split[0];

                if ("primary".equalsIgnoreCase(type)) {
                    sb = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                // DownloadsProvider
            } else if ("com.android.providers.downloads.documents".equals(path.getAuthority())) {
                String id = DocumentsContract.getDocumentId(path);
                try {
                    // The document id is parsed as a number and appended to the public downloads
                    // Uri, whose _data column is then read.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                    sb = queryDataPath(src, contentUri, null, null);
                } catch (NumberFormatException e) {
                    // An id that is not a plain number is not resolved, so null is returned.
                }
                // MediaProvider
            } else if ("com.android.providers.media.documents".equals(path.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(path);
                String[] split = docId.split(":");
                String type = split[0];

                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                final String selection = "_id=?";
                // The part after the colon is the row id matched by "_id=?" in the chosen media
                // table.
                final String[] selectionArgs = new String[]{split[1]};
                sb = queryDataPath(src, contentUri, selection, selectionArgs);
            }

            // MediaStore (and general)
        } else if ("content".equalsIgnoreCase(path.getScheme())) {
            // For this authority the last path segment itself is taken as the file path, without a
            // query.
            if ("com.google.android.apps.photos.content".equals(path.getAuthority())) {
                sb = path.getLastPathSegment();
            } else {
                sb = queryDataPath(src, path, null, null);
            }
            // File
        } else if ("file".equalsIgnoreCase(path.getScheme())) {
            sb = path.getPath();
        }


        // Both null and an empty string give null rather than a File.
        return TextUtils.isEmpty(sb) == false ? new File(sb) : null;

    }



    /**
     * Diagonal of the default display size in pixels, truncated to int; e.g. 1080x1920 gives
     * sqrt(4852800) ≈ 2202.9, so 2202.
     */
    public static int screenDiagonal(Context ctx) {
        Display wm = ((WindowManager) ctx.getSystemService("window")).getDefaultDisplay();
        Point point = new Point();
        wm.getSize(point);
        int width = point.x;
        int height = point.y;
        int diagonal = (int) (Math.sqrt(Math.pow(width, 2.0) + Math.pow(height, 2.0)));
        return diagonal;
    }

    /**
     * pref names the file, category the key and setting the default; one remote attempt, then the
     * local file.
     */
    public static String getStringCrossProcess(Context context, String pref, String category, String setting) {
        try {
            RemoteDataService proxy = DownloadQuery.obtainRemotePrefs(context);
            if (proxy != null) {
                return proxy.queryText(pref, category, setting);
            }
        } catch (RemoteException ex) {
        } catch (SecurityException ex) {
        }

        return SharedPreferencesCache.getInstance(context, pref).getString(category, setting);
    }

    /**
     * Uses the fixed file "bv", remote first. The local fallback copies the set into a list, and a
     * missing or empty set gives null, not an empty list. The list order follows the set's
     * iteration order.
     */
    public static List getStringSetCrossProcess(Context context, String name) {
        try {
            RemoteDataService prefs = DownloadQuery.obtainRemotePrefs(context);
            if (prefs != null) {
                return prefs.queryList("bv", name);
            }

        } catch (RemoteException ex) {
        } catch (SecurityException ex) {
        }
        SharedPreferences prefs = SharedPreferencesCache.getInstance(context, "bv");
        Set set = prefs.getStringSet(name, null);
        if (set != null && !(set.isEmpty())) {
            Iterator it = set.iterator();
            ArrayList<String> result = new ArrayList();
            while (it.hasNext()) {
                Object item = it.next();
                result.add((String) item);
            }

            return result;
        }
        return null;
    }

    /**
     * The state goes through CommonUtils.decrement, and results 0 to 3 show exactly one of the
     * complete, loading, fail and end views while hiding the others. Any other result leaves
     * visibility unchanged.
     */
    public void updateLoadMoreState(BaseViewHolder holder, int state) {
        switch (CommonUtils.decrement(state)) {
            case 0: {
                this.getLoadingView(holder).setVisibility(View.GONE);
                this.getLoadCompleteView(holder).setVisibility(View.VISIBLE);
                this.getLoadFailView(holder).setVisibility(View.GONE);
                this.getLoadEndView(holder).setVisibility(View.GONE);
                return;
            }
            case 1: {
                this.getLoadingView(holder).setVisibility(View.VISIBLE);
                this.getLoadCompleteView(holder).setVisibility(View.GONE);
                this.getLoadFailView(holder).setVisibility(View.GONE);
                this.getLoadEndView(holder).setVisibility(View.GONE);
                return;
            }
            case 2: {
                this.getLoadingView(holder).setVisibility(View.GONE);
                this.getLoadCompleteView(holder).setVisibility(View.GONE);
                this.getLoadFailView(holder).setVisibility(View.VISIBLE);
                this.getLoadEndView(holder).setVisibility(View.GONE);
                return;
            }
            case 3: {
                this.getLoadingView(holder).setVisibility(View.GONE);
                this.getLoadCompleteView(holder).setVisibility(View.GONE);
                this.getLoadFailView(holder).setVisibility(View.GONE);
                this.getLoadEndView(holder).setVisibility(View.VISIBLE);
                return;
            }
            default: {
                return;
            }
        }
    }

    /**
     * Both branches return the view with the same id, so loadMoreMode does not change the result;
     * the three getters below follow the same pattern.
     */
    public final View getLoadCompleteView(BaseViewHolder holder) {
        switch (this.loadMoreMode) {
            case 0: {
                return holder.getView(R.id.load_more_load_complete_view);
            }
            default: {
                return holder.getView(R.id.load_more_load_complete_view);
            }
        }
    }

    public final View getLoadEndView(BaseViewHolder holder) {
        switch (this.loadMoreMode) {
            case 0: {
                return holder.getView(R.id.load_more_load_end_view);
            }
            default: {
                return holder.getView(R.id.load_more_load_end_view);
            }
        }
    }

    public final View getLoadFailView(BaseViewHolder holder) {
        switch (this.loadMoreMode) {
            case 0: {
                return holder.getView(R.id.load_more_load_fail_view);
            }
            default: {
                return holder.getView(R.id.load_more_load_fail_view);
            }
        }
    }

    public final View getLoadingView(BaseViewHolder holder) {
        switch (this.loadMoreMode) {
            case 0: {
                return holder.getView(R.id.load_more_loading_view);
            }
            default: {
                return holder.getView(R.id.load_more_loading_view);
            }
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original Throwable leaves unchanged, and
        // callers that infer T as an unchecked type need no throws clause.
        throw (T) thrown;
    }

}
