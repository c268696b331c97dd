/*
 * Holds one of three unrelated records in the same untyped fields, and the constructor used
 * decides which: storage roots for downloads, a session with start and end times, or a calendar
 * item's insets, colors and shape. Each instance method assumes one shape and casts the fields to
 * match. checkFreeSpace needs the storage shape from getInstance, and saveSession needs the
 * session shape. On any other shape, they fail with ClassCastException when they reach those
 * casts. checkFreeSpace matches a path to a storage root and checks that the medium is mounted. It
 * then compares free bytes with the request and throws HttpStatusException 199 or 198 on failure.
 */
package renvolix;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Environment;
import android.os.StatFs;
import android.preference.PreferenceManager;

import androidx.core.util.Preconditions;

import com.facebook.FacebookSdk;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.ShapeAppearanceModel;

// The fields are shared by three uses: storage roots, session info and calendar item style.
public final class AppSessionStore {

    public static AppSessionStore instance=null;
    /**
     * Storage shape: extra is the application Context, info the cache dir, dir the files dir,
     * sessionStart the external storage root and sessionEnd the download cache. Session shape:
     * info is a random UUID, and start and end are Longs.
     */
    public Object extra;
    public Object info;
    public Object dir;
    public int count;
    public final Object sessionStart;
    public Object sessionEnd;

    /**
     * The synchronized modifier and the inner block both lock the class object, so the nested lock
     * is reentrant. The first caller's Context fixes the roots; Context arguments on later calls
     * are ignored.
     */
    public static synchronized AppSessionStore getInstance(Context context) {
        synchronized (AppSessionStore.class) {
            if (instance==null) {
                instance=new AppSessionStore(context);
            }
            return instance;
        }
    }

    /**
     * Attribute indices 0, 2, 1 and 3 become the left, top, right and bottom insets, in that
     * order. Indices 4, 9 and 7 give the three color lists, 8 a pixel size kept in count, and 5
     * and 6 the shape appearance and overlay ids. The TypedArray is recycled only after every
     * value is copied out.
     */
    public static AppSessionStore fromStyle(Context context, int styleResId) {
        Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleResId, StyleableIds.calendarItem);
        int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(0, 0);
        int dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(2, 0);
        int dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(1, 0);
        int dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(3, 0);
        Rect rect = new Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);

        ColorStateList backgroundColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, 4);
        ColorStateList textColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, 9);
        ColorStateList strokeColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, 7);
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(8, 0);
        int resourceId = obtainStyledAttributes.getResourceId(5, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(6, 0);
        ShapeAppearanceModel shape =
                ShapeAppearanceModel.builder(context, resourceId, resourceId2).build();
        obtainStyledAttributes.recycle();
        return new AppSessionStore(backgroundColor, textColor, strokeColor, dimensionPixelSize, shape, rect);
    }

    /**
     * Storing the application Context rather than the one passed in keeps the singleton from
     * holding a reference to an Activity.
     */
    public AppSessionStore(Context context) {
        this.count=0;
        this.extra=context.getApplicationContext();
        this.info=context.getCacheDir();
        this.dir=((Context)extra).getFilesDir();
        this.sessionStart=Environment.getExternalStorageDirectory();
        this.sessionEnd=Environment.getDownloadCacheDirectory();
    }

    /**
     * Each session gets a fresh random UUID as its id. count stays 0 and extra stays null, so
     * saveSession writes no source-application keys unless extra is set later.
     */
    public AppSessionStore(Long sessionStartTime, Long sessionEndTime) {
        UUID randomUUID = UUID.randomUUID();
        randomUUID.getClass();
        this.sessionStart=sessionStartTime;
        this.sessionEnd=sessionEndTime;
        this.info=randomUUID;
    }

    /**
     * Any negative inset is rejected with IllegalArgumentException before anything is stored.
     */
    public AppSessionStore(
            ColorStateList colors,
            ColorStateList textColorLight,
            ColorStateList textColorLuminance,
            int itemInsetLuminance,
            ShapeAppearanceModel itemShape,
            Rect itemInsets) {
        Preconditions.checkArgumentNonnegative(itemInsets.left);
        Preconditions.checkArgumentNonnegative(itemInsets.top);
        Preconditions.checkArgumentNonnegative(itemInsets.right);
        Preconditions.checkArgumentNonnegative(itemInsets.bottom);
        this.sessionStart = itemInsets;
        this.sessionEnd = textColorLight;
        this.info = colors;
        this.dir = textColorLuminance;
        this.count = itemInsetLuminance;
        this.extra = itemShape;
    }

    /**
     * Roots are tried in this order: external storage, cache dir, download cache, files dir; a
     * path under two roots takes the first match. A null path only logs an error and returns. When
     * required is 0, only the mounted checks can throw.
     */
    public final void checkFreeSpace(String path, long required) throws HttpStatusException {
        synchronized (this) {
            count=0;
        }
        if (path == null) {
            Logger2.error("path can't be null");
            return;
        }
        File root;
        if(path.startsWith(((File)this.sessionStart).getPath())) {
            root=(File)this.sessionStart;
        }
        else if(path.startsWith(((File)this.info).getPath())) {
            root=(File)this.info;
        }
        else if(path.startsWith(((File)this.sessionEnd).getPath())) {
            root=(File)this.sessionEnd;
        }
        else if(!path.startsWith(((File)this.dir).getPath()))
            root = null;
        else
            root=(File)this.dir;

        // Comparing by identity is enough, because root was assigned the very field object above.
        if(root == this.sessionStart) {
            if(!Environment.getExternalStorageState().equals("mounted"))
                throw new HttpStatusException(199, "external media not mounted");
        } else if(root == null) {
            // No fixed root matched. Try the external path from NetworkChecker first, then the
            // first storage volume of type 2. If neither is a prefix of the path, root stays null.
            String external = NetworkChecker.getExternalPath((Context)this.extra);
            if(external == null || !path.startsWith(external)) {
                String volumePath = null;
                ArrayList<StorageInfo> volumes = InputStreamBase2.getStorageVolumes((Context)this.extra);
                for (StorageInfo volume : volumes) {
                    if(volume.type==2) {
                        volumePath=volume.path;
                        break;
                    }
                }
                if(volumePath!=null&&path.startsWith(volumePath))
                    root=new File(volumePath);
            } else {
                if(!NetworkChecker.isMounted((Context)this.extra))
                    throw new HttpStatusException(199, "external media not mounted");
                root=new File(external);
            }
        }

        // All space checks run under the instance lock, so concurrent calls measure and compare
        // free space one at a time.
        synchronized (this) {
            if(required != 0) {
                if(root == null)
                    throw new HttpStatusException(198, "unable to find the filesystem for path: " + path);
                StatFs statFs = new StatFs(root.getPath());
                // Four blocks are held back, and the 4L makes the product long. For example,
                // 4096-byte blocks with 10,000 available give 4096 × 9,996 = 40,943,616 bytes.
                long available =
                        statFs.getBlockSize() * (statFs.getAvailableBlocks() - 4L);
                // Below 10,485,760 bytes (10 MiB), the space is measured again with a fresh
                // StatFs. Only the download-cache root is exempt from the throw that follows.
                if(available < 10485760) {
                    StatFs statFs2 = new StatFs(root.getPath());
                    available =
                            (statFs2.getAvailableBlocks() - 4L) * statFs2.getBlockSize();
                    if(available < 10485760 && !root.equals(this.sessionEnd))
                        throw new HttpStatusException(198, "space in the filesystem rooted at: " + root + " is below 10% availability. stopping this download.");
                }

                // The cache directory is limited to a 100 MB quota.
                if(root.equals(this.info)) {
                    // The quota left is 104,857,600 minus the lengths of the cache dir's top-level
                    // entries. For example, entries totalling 80,000,000 leave 24,857,600, so a
                    // request of 30,000,000 fails below with 198.
                    File[] listFiles = ((File)this.info).listFiles();
                    available = 104857600;
                    if(listFiles != null) {
                        for (File file : listFiles)
                            available -= file.length();
                    }

                    // When the quota falls short, the directory is summed once more, so files
                    // removed in the meantime can still let the request pass.
                    if(available < required) {
                        File[] listFiles2 = ((File)this.info).listFiles();
                        long quota = 104857600;
                        if(listFiles2 != null) {
                            for (File file : listFiles2)
                                quota -= file.length();
                        }
                        available = quota;
                    }
                }

                if(available < required)
                    throw new HttpStatusException(198, "not enough free space in the filesystem rooted at: " + root + " and unable to free any more");
            }
        }
    }

    /**
     * Writes the start and end times (0 when null), count and the UUID string to the default
     * SharedPreferences, using apply(), which does not block for the disk write. Only when extra
     * holds a DeepLinkInfo are its label and applink flag saved, in a second edit.
     */
    public final void saveSession() {
        SharedPreferences.Editor edit =
                PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext()).edit();
        Long start = (Long) this.sessionStart;
        edit.putLong(
                "com.facebook.appevents.SessionInfo.sessionStartTime", start == null ? 0 : start.longValue()
        );
        Long end = (Long) this.sessionEnd;
        edit.putLong(
                "com.facebook.appevents.SessionInfo.sessionEndTime", end == null ? 0 : end.longValue()
        );
        edit.putInt("com.facebook.appevents.SessionInfo.interruptionCount", this.count);
        edit.putString("com.facebook.appevents.SessionInfo.sessionId", ((UUID)this.info).toString());
        edit.apply();
        DeepLinkInfo sourceApplicationInfo = (DeepLinkInfo) this.extra;
        if (sourceApplicationInfo != null) {
            DeepLinkInfo sourceApplicationInfo2 =
                    (DeepLinkInfo) this.extra;
            if (sourceApplicationInfo2 != null) {
                SharedPreferences.Editor sourceEditor =
                        PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext()).edit();
                sourceEditor.putString(
                        "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", sourceApplicationInfo2.label);
                sourceEditor.putBoolean(
                        "com.facebook.appevents.SourceApplicationInfo.openedByApplink", sourceApplicationInfo2.applink);
                sourceEditor.apply();
            }
        }
    }
}
