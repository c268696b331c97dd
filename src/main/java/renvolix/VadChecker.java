package renvolix;

import com.garrilia.story.android.StringDecoder;
import android.app.Application;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;

public final class VadChecker {

    public static VadChecker vadChecker;

    public static final String configResourceName = StringDecoder.decode(new byte[]{});

    public static final String brandADefaultServerUrl = StringDecoder.decode(new byte[]{});

    public static final String brandADefaultAdvertisementUrl = StringDecoder.decode(new byte[]{});

    public static final String brandADefaultSimplifyUrl = StringDecoder.decode(new byte[]{});

    public static final String defaultServerUrl = StringDecoder.decode(new byte[]{});

    public static final String defaultAdvertisementUrl = StringDecoder.decode(new byte[]{});

    public static final String defaultSimplifyUrl = StringDecoder.decode(new byte[]{});

    public static final String reservedValue = StringDecoder.decode(new byte[]{});

    public static final String vendorPackageName = StringDecoder.decode(new byte[]{});

    public static final String expectedSignature = StringDecoder.decode(new byte[]{});

    public static boolean checkPending = true;

    public static boolean verified = false;

    /**
     * Server URLs resolved for the current brand: the bundled config wins,
     * then the config source, then the built-in defaults.
     */
    @NonNull
    public final String serverUrl, advertisementUrl, simplifyUrl;

    public VadChecker(@NonNull Application application, @NonNull AppConfig2 configSource) {
        ByteBuffer assetBytes = AssetLoader2.loadBuffer(application, configResourceName);
        String brandAServerUrl = null;
        String brandAAdvertisementUrl = null;
        String brandASimplifyUrl = null;
        String otherServerUrl = null;
        String otherAdvertisementUrl = null;
        String otherSimplifyUrl = null;
        if (assetBytes != null) {
            StringTable2 table = new StringTable2();
            assetBytes.order(ByteOrder.LITTLE_ENDIAN);
            int rootOffset = assetBytes.getInt(assetBytes.position());
            table.position = assetBytes.position() + rootOffset;
            table.buffer = assetBytes;
            int fieldOffset = table.fieldOffset(4);
            if (fieldOffset != 0) {
                brandAServerUrl = table.readString(fieldOffset + table.position);
            }
            fieldOffset = table.fieldOffset(6);
            if (fieldOffset != 0) {
                brandAAdvertisementUrl = table.readString(fieldOffset + table.position);
            }
            fieldOffset = table.fieldOffset(8);
            if (fieldOffset != 0) {
                brandASimplifyUrl = table.readString(fieldOffset + table.position);
            }
            fieldOffset = table.fieldOffset(10);
            if (fieldOffset != 0) {
                otherServerUrl = table.readString(fieldOffset + table.position);
            }
            fieldOffset = table.fieldOffset(12);
            if (fieldOffset != 0) {
                otherAdvertisementUrl = table.readString(fieldOffset + table.position);
            }
            fieldOffset = table.fieldOffset(14);
            if (fieldOffset != 0) {
                otherSimplifyUrl = table.readString(fieldOffset + table.position);
            }
        }
        if (configSource.isBrandWithA()) {
            if (!TextUtils.isEmpty(brandAServerUrl)) {
                this.serverUrl = brandAServerUrl;
            } else {
                String url = configSource.getServerUrl();
                this.serverUrl = TextUtils.isEmpty(url) ? brandADefaultServerUrl : url;
            }
            if (!TextUtils.isEmpty(brandAAdvertisementUrl)) {
                this.advertisementUrl = brandAAdvertisementUrl;
            } else {
                String url = configSource.getAdvertisementServerUrl();
                this.advertisementUrl = TextUtils.isEmpty(url) ? brandADefaultAdvertisementUrl : url;
            }
            if (!TextUtils.isEmpty(brandASimplifyUrl)) {
                this.simplifyUrl = brandASimplifyUrl;
            } else {
                String url = configSource.getSimplifyServerUrl();
                this.simplifyUrl = TextUtils.isEmpty(url) ? brandADefaultSimplifyUrl : url;
            }
        } else {
            if (!TextUtils.isEmpty(otherServerUrl)) {
                this.serverUrl = otherServerUrl;
            } else {
                String url = configSource.getServerUrl();
                this.serverUrl = TextUtils.isEmpty(url) ? defaultServerUrl : url;
            }
            if (!TextUtils.isEmpty(otherAdvertisementUrl)) {
                this.advertisementUrl = otherAdvertisementUrl;
            } else {
                String url = configSource.getAdvertisementServerUrl();
                this.advertisementUrl = TextUtils.isEmpty(url) ? defaultAdvertisementUrl : url;
            }
            if (!TextUtils.isEmpty(otherSimplifyUrl)) {
                this.simplifyUrl = otherSimplifyUrl;
            } else {
                String url = configSource.getSimplifyServerUrl();
                this.simplifyUrl = TextUtils.isEmpty(url) ? defaultSimplifyUrl : url;
            }
        }
    }

    @NonNull
    public static VadChecker getInstance(@NonNull AppConfig2 configSource) {
        if (vadChecker == null) {
            synchronized (VadChecker.class) {
                if (vadChecker == null) {
                    vadChecker = new VadChecker(AppHolder.holder.application, configSource);
                }
            }
        }
        return vadChecker;
    }

    /**
     * Checks once whether the vendor package is installed with the expected signature
     * and caches the result for later calls.
     */
    public static boolean isSignatureVerified(@NonNull Application application) {
        if (checkPending) {
            try {
                checkPending = false;
                final PackageManager packageManager = application.getPackageManager();
                final String packageName = vendorPackageName;
                packageManager.getPackageInfo(packageName, 0);
                if (expectedSignature.equals(AdViewUtils.getPackageSignatureHash(application, packageName))) {
                    verified = true;
                    return true;
                }
                verified = false;
                return false;
            } catch (PackageManager.NameNotFoundException ignored) {
                verified = false;
                return false;
            } catch (Exception e) {
                verified = false;
                return false;
            }
        }
        return verified;
    }
}
