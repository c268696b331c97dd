package renvolix;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

public class RomUtils {
    private static final String romPropA = StringDecoder.decode("");
    private static final String romPropB = StringDecoder.decode("");
    private static final String romPropC = StringDecoder.decode("");

    // Reads a system property through reflection, falling back to the given default.
    private static String getProperty(String str, String str2) {
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(""));
            return (String) cls.getMethod(StringDecoder.decode(""), String.class, String.class).invoke(cls, str, str2);
        } catch (Exception e) {
            e.printStackTrace();
            return str2;
        }
    }

    public static boolean hasRomPropA() {
        return !TextUtils.isEmpty(getProperty(romPropA, ""));
    }

    public static boolean hasRomPropB() {
        return !TextUtils.isEmpty(getProperty(romPropB, ""));
    }

    public static String getRomVersion() {
        return hasRomPropB() ? getProperty(romPropB, "") : "";
    }

    public static boolean isRomTypeA() {
        String romVersion = getRomVersion();
        return StringDecoder.decode("").equals(romVersion) || romVersion.contains(StringDecoder.decode(""));
    }

    public static boolean isRomTypeB() {
        String romVersion = getRomVersion();
        if (romVersion.contains(StringDecoder.decode(""))) {
            return true;
        }
        return false;
    }

    public static boolean isRomTypeC() {
        return isRomTypeB() || isRomTypeA();
    }

}
