package renvolix;

import android.content.Context;
import android.os.Build;
import android.os.storage.StorageManager;

import com.garrilia.story.android.TextDecoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import com.garrilia.story.android.StringDecoder;

public class StorageUtils2 {

    private static final String key = StringDecoder.decode(new byte[]{});
    private static Listener2 listener;

    /**
     * 查找额外的存储卡路径
     */
    public static File findVolumeFile(Context context, String newPath) {
        StorageManager storageManager = (StorageManager) SystemServices.getSystemService2(context, TextDecoder.decode(""));
        File file = null;
        try {
            Method m1 = StorageManager.class.getMethod(TextDecoder.decode(""), (Class<?>[]) null);
            Method m2 = StorageManager.class.getMethod(TextDecoder.decode(""), String.class);
            Object[] volumes = (Object[]) m1.invoke(storageManager, (Object[]) null);
            Object volume = volumes[0];
            if (context.getApplicationInfo().targetSdkVersion > 29 && Build.VERSION.SDK_INT > 29) {
                Class<?> volumeClazz = volume.getClass();
                Method fileMethod = volumeClazz.getMethod(TextDecoder.decode(""), (Class<?>[]) null);
                for (int i = 0; i < volumes.length; i++) {
                    File volumePath = (File) fileMethod.invoke(volumes[i], (Object[]) null);
                    if (volumePath != null) {
                        File externalPath = new File(volumePath, newPath);
                        file = externalPath;
                        break;
                    }
                }
            } else {
                Class<?> volumeClazz = volume.getClass();
                Method pathMethod = volumeClazz.getMethod(TextDecoder.decode(""), (Class<?>[]) null);
                for (int i = 0; i < volumes.length; i++) {
                    String volumePath = (String) pathMethod.invoke(volumes[i], (Object[]) null);
                    Object state = m2.invoke(storageManager, volumePath);
                    if (TextDecoder.decode("").equals(state)) {
                        File externalPath = new File(volumePath, newPath);
                        file = externalPath;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        return file;
    }

    /**
     * 得到所有存储卡路径
     */
    public static ArrayList<String> listVolumePaths(Context context) {
        ArrayList<String> volumePathStorages = new ArrayList<>();
        StorageManager storageManager = (StorageManager) SystemServices.getSystemService2(context, TextDecoder.decode(""));
        try {
            Method listMethod = StorageManager.class.getMethod(TextDecoder.decode(""), (Class<?>[]) null);
            Method stateMethod = StorageManager.class.getMethod(TextDecoder.decode(""), String.class);
            Object[] volumes = (Object[]) listMethod.invoke(storageManager, (Object[]) null);
            Object volume = volumes[0];
            if (context.getApplicationInfo().targetSdkVersion > 29 && Build.VERSION.SDK_INT > 29) {
                Class<?> volumeClazz = volume.getClass();
                Method fileMethod = volumeClazz.getMethod(TextDecoder.decode(""), (Class<?>[]) null);
                for (int i = 0; i < volumes.length; i++) {
                    File volumePath = (File) fileMethod.invoke(volumes[i], (Object[]) null);

                    if (volumePath != null) {
                        volumePathStorages.add(volumePath.getAbsolutePath());
                    }
                }
            } else {
                Class<?> volumeClazz = volume.getClass();
                Method pathMethod = volumeClazz.getMethod(TextDecoder.decode(""), (Class<?>[]) null);

                for (int i = 0; i < volumes.length; i++) {
                    String volumePath = (String) pathMethod.invoke(volumes[i], (Object[]) null);
                    String state = (String) stateMethod.invoke(storageManager, volumePath);
                    if (TextDecoder.decode("").equals(state)) {
                        volumePathStorages.add(volumePath);
                    }
                }
            }
        } catch (Exception e) {
        }
        return volumePathStorages;
    }

    public static void setListener(Listener2 listener) {
        if (listener != null) {
            StorageUtils2.listener = listener;
        }
    }

    public interface Listener2 {

    }

    /**
     * Delete the given directory and all contents.
     *
     * @param dir The directory to delete.
     * @throws IOException Thrown if a file wasn't deleted.
     */
    public static void deleteRecursively(File dir) throws IOException {
        if (!dir.exists()) {
            return;
        }

        if (dir.isDirectory()) {
            deleteContents(dir);
        }
        if (!dir.delete()) {
            throw new IOException(TextDecoder.decode("") + dir + TextDecoder.decode(""));
        }
    }

    /**
     * Delete the contents of this directory.
     * @param dir The directory to inspect.
     * @throws IOException If a file or subdirectory wasn't deleted.
     */
    public static void deleteContents(File dir) throws IOException {
        if (!dir.exists()) {
            throw new IllegalArgumentException(dir + TextDecoder.decode(""));
        } else if (!dir.isDirectory()) {
            throw new IllegalArgumentException(dir + TextDecoder.decode(""));
        } else {
            File[] foundFiles = dir.listFiles();
            if (foundFiles == null) {
                throw new IOException(TextDecoder.decode("") + dir);
            }

            IOException thr = null;
            for (File entry : foundFiles) {
                try {
                    deleteEntry(entry);
                } catch (IOException e) {
                    thr = e;
                }
            }

            if (thr != null) {
                throw thr;
            }
        }
    }

    public static void deleteEntry(File path) throws IOException {
        if (path.isDirectory()) {
            deleteRecursively(path);
        } else {
            deleteFile(path);
        }

    }

    private static void deleteFile(File path) throws IOException {
        boolean mightExist = path.exists();
        if (!path.delete()) {
            if (!mightExist) {
                throw new FileNotFoundException(TextDecoder.decode("") + path);
            } else {
                throw new IOException(TextDecoder.decode("") + path);
            }
        }
    }
}
