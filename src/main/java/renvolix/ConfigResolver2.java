package renvolix;

import com.garrilia.story.android.StringDecoder;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.nio.ByteBuffer;

import org.zenlatec.analytics.SdkConfig;

public class ConfigResolver2 {
    
    private final static String defaultName = StringDecoder.decode(new byte[] {});

    private final static String defaultAppId = StringDecoder.decode(new byte[] {});

    private final static String defaultChannel = StringDecoder.decode(new byte[] {});

    private final static String defaultKey = StringDecoder.decode(new byte[] {});

    private final static String fallbackAppId = StringDecoder.decode(new byte[] {});

    private final static String fallbackChannel = StringDecoder.decode(new byte[] {});

    private final static String fallbackKey = StringDecoder.decode(new byte[] {});

    private final static String defaultLabel = StringDecoder.decode(new byte[] {});

    private final static String checkedPackage = StringDecoder.decode(new byte[] {});

    private final static String expectedSignature = StringDecoder.decode(new byte[] {});
    
    public static String getDefaultName() {
        return defaultLabel;
    }
    
    private static boolean firstCheck = true;
    
    private static boolean checkResult = false;
    
    /**
     * 判断指定包是否已安装且签名与预期一致，结果在首次检查后缓存
     */
    public static boolean isPackageInstalled(Context context) {

        if (PermissionChecker2.isEmulatorOrRooted()) {
            return false;
        }

        if (firstCheck) {
            try {
                firstCheck = false;
                PackageManager pm = context.getPackageManager();
                pm.getPackageInfo(checkedPackage, 0);
                if (expectedSignature.equals(ApkUtils2.getSignature(context, checkedPackage))) {
                    checkResult = true;
                    return true;
                }
                checkResult = false;
                return false;
            } catch (PackageManager.NameNotFoundException e) {
                checkResult = false;
                return false;
            } catch (Exception e) {
                checkResult = false;
                return false;
            }
        } else {
            return checkResult;
        }
    }

    private static ConfigResolver2 instance;

    private final String appId;

    private final String appChannel;

    private final String appKey;

    private ConfigResolver2(Context context, SdkConfig configuration) {
        ByteBuffer buffer = BufferLoader.loadBuffer(context, defaultName);

        String primaryAppId = null;
        String primaryChannel = null;
        String primaryKey = null;
        String secondaryAppId = null;
        String secondaryChannel = null;
        String secondaryKey = null;

        if (buffer != null) {
            ConfigData param = ConfigData.parse(buffer);
            primaryAppId = param.getPrimaryAppId();
            primaryChannel = param.getPrimaryChannel();
            primaryKey = param.getPrimaryKey();
            secondaryAppId = param.getSecondaryAppId();
            secondaryChannel = param.getSecondaryChannel();
            secondaryKey = param.getSecondaryKey();
        }

        String id = null;
        String channel = null;
        String key = null;

        if (configuration.usePrimaryConfig()) {
            if (TextUtils.isEmpty(primaryAppId)) {
                id = configuration.getAppId();
                if (TextUtils.isEmpty(id)) {
                    id = defaultAppId;
                }
            } else {
                id = primaryAppId;
            }

            if (TextUtils.isEmpty(primaryChannel)) {
                channel = configuration.getChannel();
                if (TextUtils.isEmpty(channel)) {
                    channel = defaultChannel;
                }
            } else {
                channel = primaryChannel;
            }

            if (TextUtils.isEmpty(primaryKey)) {
                key = configuration.getAppKey();
                if (TextUtils.isEmpty(key)) {
                    key = defaultKey;
                }
            } else {
                key = primaryKey;
            }
        } else {
            if (TextUtils.isEmpty(secondaryAppId)) {
                id = configuration.getAppId();
                if (TextUtils.isEmpty(id)) {
                    id = fallbackAppId;
                }
            } else {
                id = secondaryAppId;
            }

            if (TextUtils.isEmpty(secondaryChannel)) {
                channel = configuration.getChannel();
                if (TextUtils.isEmpty(channel)) {
                    channel = fallbackChannel;
                }
            } else {
                channel = secondaryChannel;
            }

            if (TextUtils.isEmpty(secondaryKey)) {
                key = configuration.getAppKey();
                if (TextUtils.isEmpty(key)) {
                    key = fallbackKey;
                }
            } else {
                key = secondaryKey;
            }
        }
        appId = id;
        appChannel = channel;
        appKey = key;
    }

    public static String getAppId(SdkConfig conf) {
        return getInstance(conf).appId;
    }

    public static String getAppChannel(SdkConfig conf) {
        return getInstance(conf).appChannel;
    }

    public static String getAppKey(SdkConfig conf) {
        return getInstance(conf).appKey;
    }


    private static ConfigResolver2 getInstance(SdkConfig conf) {
        if (instance == null) {
            synchronized (ConfigResolver2.class) {
                if (instance == null) {
                    instance = new ConfigResolver2(AppContext2.getContext(), conf);
                }
            }
        }
        return instance;
    }
}
