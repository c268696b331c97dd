package renvolix;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.os.Build;
import com.garrilia.story.android.StringDecoder;

public class BuildCompat {
    public static final boolean ATLEAST_JELLY_BEAN =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    public static final boolean JELLY_BEAN =
            Build.VERSION.SDK_INT ==Build.VERSION_CODES.JELLY_BEAN;
    public static final boolean ICE_CREAM_SANDWICH_MR1 =
            Build.VERSION.SDK_INT == Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
    public static final boolean JELLY_BEAN_MR1 =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    public static final boolean JELLY_BEAN_MR2 =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    public static final boolean KITKAT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    public static final boolean NOUGAT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
   public static final boolean LOLLIPOP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    public static final boolean LOLLIPOP_ALT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    public static final boolean ATLEAST_ICE_CREAM_SANDWICH_MR1 =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;

   public static final boolean ATLEAST_JELLY_BEAN_MR1 =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;

    public static final boolean ATLEAST_JELLY_BEAN_B =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    public static final boolean ATLEAST_JELLY_BEAN_C =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;

    public static final boolean ATLEAST_JELLY_BEAN_D =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;

    public static final boolean ATLEAST_JELLY_BEAN_E =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;

    public static final boolean ATLEAST_JELLY_BEAN_F =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;

    public static final boolean ATLEAST_JELLY_BEAN_G =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;

    public static final boolean ATLEAST_JELLY_BEAN_H =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;

    public static final boolean IS_KITKAT_OR_DEV = isKitKatOrDev();

    public static final boolean IS_JELLY_BEAN_MR2_OR_DEV = isJellyBeanMr2OrDev();

    public static final boolean ATLEAST_JELLY_BEAN_MR1_B =
           Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;

    public static final boolean ATLEAST_JELLY_BEAN_MR1_C =
           Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;


    public static final boolean ATLEAST_JELLY_BEAN_MR2_B =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;

    public static final boolean ATLEAST_JELLY_BEAN_MR2_C =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;

    public static final boolean IS_KITKAT_OR_DEV_B = isKitKatOrDev();

    // Device Matching
    public static final boolean IS_DEVICE_MATCH_Z =
            StringDecoder.decode("").equalsIgnoreCase(Build.DEVICE);

    public static final boolean IS_DEVICE_MATCH_A =
            StringDecoder.decode("").equalsIgnoreCase(Build.MANUFACTURER)
                    && StringDecoder.decode("").equalsIgnoreCase(Build.DEVICE);

    public static final boolean IS_DEVICE_MATCH_B =
            StringDecoder.decode("").equalsIgnoreCase(Build.MANUFACTURER) &&
                    StringDecoder.decode("").equalsIgnoreCase(Build.DEVICE);

    public static final boolean IS_DEVICE_MATCH_C =
            StringDecoder.decode("").equalsIgnoreCase(Build.MANUFACTURER) &&
                    (StringDecoder.decode("").equalsIgnoreCase(Build.DEVICE)
                            || StringDecoder.decode("").equalsIgnoreCase(Build.DEVICE));

    public static final boolean IS_MANUFACTURER_MATCH =
            StringDecoder.decode("").equalsIgnoreCase(Build.MANUFACTURER);

    public static final boolean IS_LOLLIPOP_OR_DEV = isLollipopOrDev();

    public static final boolean HAS_DECLARED_METHOD = hasDeclaredMethod(DevicePolicyManager.class,
            StringDecoder.decode(""), ComponentName.class);

    public static final boolean HAS_SDK_14 = Build.VERSION.SDK_INT >= 14;

    public static boolean isKitKatOrDev() {
        return  Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT  ||
                StringDecoder.decode("").equals(Build.VERSION.CODENAME);
    }

    private static boolean hasDeclaredMethod(Class<?> clz, String methodName,
                                             Class<?>... parameterTypes) {
        try {
            clz.getDeclaredMethod(methodName, parameterTypes);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }


    public static boolean isJellyBeanMr2OrDev() {
        if (isLollipopOrDev()) {
            return true;
        }

        return isKitKatOrDev()
                && (StringDecoder.decode("").equals(Build.VERSION.RELEASE) ||
                StringDecoder.decode("").equals(Build.VERSION.RELEASE));
    }

    public static boolean isLollipopOrDev() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ||
                StringDecoder.decode("").equals(Build.VERSION.CODENAME);

    }
}
