package renvolix;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.security.MessageDigest;

/**
 * Questions about installed packages: versions, install time and source, signatures and
 * permissions, and the hand-over of an APK to the system installer.
 */
public final class PermissionChecker2 {

    private PermissionChecker2() {
    }

    private static PackageInfo packageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return context != null && packageName != null && packageInfo(context, packageName, 0) != null;
    }

    public static boolean isInstalled(Context context, String packageName) {
        return isPackageInstalled(context, packageName);
    }

    /** The version code of the package, or -1 when it isn't installed. */
    public static int getVersionCode(Context context, String packageName) {
        PackageInfo info = packageInfo(context, packageName, 0);
        return info == null ? -1 : info.versionCode;
    }

    public static int getVersionCode(Context context) {
        return getVersionCode(context, context.getPackageName());
    }

    public static int getVersion(Context context) {
        return getVersionCode(context);
    }

    public static long getInstallTime(Context context, String packageName) {
        PackageInfo info = packageInfo(context, packageName, 0);
        return info == null ? 0L : info.firstInstallTime;
    }

    /** The package that installed this app, or "" when unknown. */
    public static String getInstallerName(Context context) {
        try {
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            return installer == null ? "" : installer;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getInstallSource(Context context) {
        return getInstallerName(context);
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The MD5 of each signature in hex, joined by commas; null when there is none. */
    public static String signaturesToString(Signature[] signatures) {
        if (signatures == null || signatures.length == 0) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        try {
            for (Signature signature : signatures) {
                byte[] digest = MessageDigest.getInstance("MD5").digest(signature.toByteArray());
                if (builder.length() > 0) {
                    builder.append(',');
                }
                for (byte b : digest) {
                    builder.append(String.format("%02x", b & 0xff));
                }
            }
        } catch (Exception e) {
            return null;
        }
        return builder.toString();
    }

    public static String getSignature(Context context, String packageName) {
        PackageInfo info = packageInfo(context, packageName, PackageManager.GET_SIGNATURES);
        return info == null ? null : signaturesToString(info.signatures);
    }

    public static String getApkSign(Context context) {
        return getSignature(context, context.getPackageName());
    }

    public static boolean isEmulatorOrRooted() {
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        if (fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")) {
            return true;
        }
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su"}) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** Hands the APK to the system installer. */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            Uri uri = Build.VERSION.SDK_INT >= 24
                    ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file)
                    : Uri.fromFile(file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A CRC32 of the package's signing certificates (signaturesToString), 0 when they can't be read. */
    public static long getPackageHash(Context context, String packageName) {
        try {
            String signatures = signaturesToString(context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures);
            if (signatures == null) {
                return 0L;
            }
            java.util.zip.CRC32 crc = new java.util.zip.CRC32();
            crc.update(signatures.getBytes());
            return crc.getValue();
        } catch (Exception e) {
            return 0L;
        }
    }

    /** The CRC32 of the manifest in the package's APK, 0 when it can't be read. */
    public static long getManifestHash(Context context, String packageName) {
        try (java.util.zip.ZipFile apk = new java.util.zip.ZipFile(
                context.getPackageManager().getApplicationInfo(packageName, 0).sourceDir)) {
            java.util.zip.ZipEntry manifest = apk.getEntry("AndroidManifest.xml");
            return manifest != null ? manifest.getCrc() : 0L;
        } catch (Exception e) {
            return 0L;
        }
    }
}
