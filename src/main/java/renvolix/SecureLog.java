package renvolix;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

public abstract class SecureLog {
    public static final Pattern phonePattern = Pattern.compile("[0-9]*[a-z|A-Z]*[一-龥]*");

    public static String maskText(String str, boolean z) {
        StringBuilder sb = new StringBuilder(512);
        if (!TextUtils.isEmpty(str)) {
            if (z) {
                if (!TextUtils.isEmpty(str)) {
                    int length = str.length();
                    if (1 == length) {
                        str = String.valueOf('*');
                    } else {
                        StringBuilder sb2 = new StringBuilder(length);
                        int i = 1;
                        for (int i2 = 0; i2 < length; i2++) {
                            char charAt = str.charAt(i2);
                            if (phonePattern.matcher(String.valueOf(charAt)).matches()) {
                                if (i % 2 == 0) {
                                    charAt = '*';
                                }
                                i++;
                            }
                            sb2.append(charAt);
                        }
                        str = sb2.toString();
                    }
                }
                sb.append(str);
            } else {
                sb.append(str);
            }
        }
        return sb.toString();
    }

    public static void logException(String str, Exception exc) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        String tag = "SecurityComp10200303: ".concat("SafeActivity");
        BufferUtils.logErrorMessage(exc, BufferUtils.newBuilderOf(str, " , throwable message : "), tag);
    }

    public static void logMasked(String str, String str2) {
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        Log.e("SecurityComp10200303: ".concat(str), maskText(str2, true));
    }

    public static void logPlain(String str, String str2) {
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        Log.e("SecurityComp10200303: ".concat(str), maskText(str2, false));
    }
}
