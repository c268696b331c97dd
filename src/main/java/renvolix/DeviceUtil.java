/*
 * Collects device facts once, when the class loads. The static block reads a build-properties file
 * from the system directory (below API 26 only) and looks up a static String-keyed getter by
 * reflection. readSystemProperty then resolves the ROM vendor and version, preferring the file and
 * falling back to the getter, and lowercases the result. isTablet separately caches a screen-size
 * check after its first call.
 */
package renvolix;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

public class DeviceUtil {

    private static final String PROP_KEY_1 = StringDecoder.decode("");
    private static final String PROP_KEY_2 = StringDecoder.decode("");
    private static final String PROP_KEY_3 = StringDecoder.decode("");
    private static final String PROP_KEY_4 = StringDecoder.decode("");
    private static final String PROP_KEY_5 = StringDecoder.decode("");
    private static final String PROP_KEY_6 = StringDecoder.decode("");
    private static final String PROP_KEY_7 = StringDecoder.decode("");

    private static final String PROP_KEYS[] = {
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            };

    /**
     * 获取ROM版本
     */
    private static String romVersion;

    /**
     * 获取ROM提供商
     */
    private static String romVendor;

    /**
     * 判断是否为平板
     */
    private static boolean tabletChecked = false;
    private static boolean tablet = false;

    /**
     * Lowercased once when the class loads; the brand cannot change while the process runs.
     */
    private static final String brand = Build.BRAND.toLowerCase();

    /**
     * 初始化变量
     */
    static {
        Properties sBuildProperties = new Properties();
        // The file is only read below API 26; from 26 on, the Properties object stays empty and
        // every lookup falls through to the reflected getter.
        if (Build.VERSION.SDK_INT < 26) {
            FileInputStream sBuildPropertiesIs = null;
            try {
                sBuildPropertiesIs = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode("")));
                sBuildProperties.load(sBuildPropertiesIs);
            } catch (Exception error) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""), error);
            } finally {
                closeQuietly(sBuildPropertiesIs);
            }
        }

        // If the class or method lookup fails, the error is logged and romVendor and romVersion
        // stay null.
        try {
            Class<?> clz = Class.forName(StringDecoder.decode(""));
            Method get = clz.getDeclaredMethod(StringDecoder.decode(""), String.class);
            DeviceUtil.romVendor = readSystemProperty(
                    sBuildProperties,
                    get,
                    StringDecoder.decode("")
            );
            DeviceUtil.romVersion = readSystemProperty(
                    sBuildProperties,
                    get,
                    StringDecoder.decode("")
            );
        } catch (Exception error) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), error);
        }
    }

    /**
     * 读取SystemProperty并转为小写
     */
    private static String readSystemProperty(Properties properties, Method method, String key) {
        String prop = properties.getProperty(key);
        if (prop == null) {
            try {
                prop = (String) method.invoke(null, key);
            } catch (Exception error) {
                /*ignore*/
            }
        }
        return prop != null ? prop.toLowerCase() : prop;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException error) {
                error.printStackTrace();
            }
        }
    }

    /**
     * The first context passed decides the cached answer; later calls return it without looking at
     * their own context.
     */
    public static boolean isTablet(Context context) {
        if (tabletChecked) {
            return tablet;
        }
        tablet = checkTablet(context);
        tabletChecked = true;
        return tablet;
    }

    /**
     * Masks out the size bits of screenLayout; LARGE and XLARGE count as tablet, while SMALL,
     * NORMAL and UNDEFINED do not.
     */
    private static boolean checkTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
