package renvolix;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLoader {

    private static String cachedAbi;

    // Maps the detected ABI to the library folder name used inside the APK
    public static String getAbiFolder() {
        String abi = resolveAbi();
        if (!StringDecoder.decode("").equalsIgnoreCase(abi)
                && !StringDecoder.decode("").equalsIgnoreCase(abi)) {
            if (StringDecoder.decode("").equalsIgnoreCase(abi)) {
                return StringDecoder.decode("");
            }
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    private static String getSystemProperty(String key) {
        String value = null;
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            Method declaredMethod = Class.forName(StringDecoder.decode("")).getDeclaredMethod(StringDecoder.decode(""), String.class);
            declaredMethod.setAccessible(true);
            value = (String) declaredMethod.invoke(null, key);
        } catch (Throwable ignored) {
        }
        return value;
    }

    static String findFileInPaths(String fileName, String searchPaths) {
        if (!TextUtils.isEmpty(searchPaths)) {
            for (String dir : searchPaths.split(StringDecoder.decode(""))) {
                File file = new File(dir, fileName);
                if (file.canRead()) {
                    return file.getAbsolutePath();
                }
            }
        }
        return null;
    }

    static String extractLibrary(String apkPath, String targetPath, String libName) {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            File file = new File(targetPath);
            if (file.exists()) {
                file.delete();
            }
            ZipEntry entry = zipFile.getEntry(StringDecoder.decode("") + getAbiFolder() + StringDecoder.decode("") + libName);
            if (entry == null) {
                return null;
            }
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                inputStream = zipFile.getInputStream(entry);
                fileOutputStream = new FileOutputStream(targetPath);
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                file.setReadable(true, false);
                file.setExecutable(true, false);
            } catch (Exception e) {
                return null;
            } finally {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            }
            return targetPath;
        } catch (Exception e) {
            return null;
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static void loadLibrary(Context context, String libName) {
        if (context == null) {
            return;
        }
        NativeLoader.LibraryLoadListener l = HookRegistry.getLoadListener();
        if (l != null) {
            try {
                l.onLibraryLoad(libName);
                return;
            } catch (Throwable ignored) {
            }
        }
        if (StringDecoder.decode("").equals(resolveAbi())) {
            loadFromApk(context, libName);
            return;
        }
        try {
            System.loadLibrary(libName);
        } catch (Throwable e) {
            loadFromApk(context, libName);
        }
    }

    private static String resolveAbi() {
        String abi = cachedAbi;
        if (abi != null) {
            return abi;
        }
        String systemProperty = getSystemProperty(StringDecoder.decode(""));
        if (TextUtils.isEmpty(systemProperty)) {
            systemProperty = StringDecoder.decode("");
        }
        cachedAbi = systemProperty;
        return systemProperty;
    }

    private static final void loadFromApk(Context context, String libName) {
        String mapLibraryName = System.mapLibraryName(libName);
        String libraryPath = context.getFilesDir() != null ? findFileInPaths(mapLibraryName, context.getFilesDir().getAbsolutePath()) : null;
        if (TextUtils.isEmpty(libraryPath)) {
            libraryPath = extractLibrary(context.getApplicationInfo().publicSourceDir, context.getFileStreamPath(mapLibraryName).getAbsolutePath(), mapLibraryName);
        }
        if (TextUtils.isEmpty(libraryPath)) {
            try {
                System.loadLibrary(libName);
                return;
            } catch (Throwable e) {
                Log.e(StringDecoder.decode(""), "", e);
                return;
            }
        }
        try {
            System.load(libraryPath);
        } catch (Throwable e) {
            Log.e(StringDecoder.decode(""), "", e);
        }
    }

    public interface LibraryLoadListener {
        void onLibraryLoad(String libName);
    }
}
