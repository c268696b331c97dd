package renvolix;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.util.Map;
import java.util.regex.Pattern;

public class Validator {

    // 事件名称字符串长度
    private static final int MAX_EV_NAME = 256;

    // 字典字符串长度
    private static final int MAX_EV_DIC_STR = 204800;

    // 字典数量
    private static final int MAX_EV_DIC_COUNT = 2048;

    public static String decideValue(String key, String value, String regex, String def) {
        if (TextUtils.isEmpty(value)) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + key);
            return def;
        }
        if (!matchesPattern(key, value, regex))
            return def;
        return value;
    }

    public static boolean isTooLong(final String eventName) {
        return !isWithinLength(StringDecoder.decode(""), eventName, Validator.MAX_EV_NAME);
    }

    public static boolean isWithinLength(final String key, final String value, final int maxLen) {
        if (TextUtils.isEmpty(value)) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + key);
            return false;
        }
        if (value.length() > maxLen) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + key);
            return false;
        }
        return true;
    }

    public static boolean matchesPattern(final String key, final String value, final String pattern) {
        if (TextUtils.isEmpty(value)) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + key);
            return false;
        }
        final Pattern p = Pattern.compile(pattern);
        if (!p.matcher(value).matches()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + key);
            return false;
        }
        return true;
    }

    public static boolean isValidParams(final Map<String, String> dic) {
        //检查参数非空
        if (dic == null || dic.size() == 0) {

            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }

        if (dic.size() == 1 && (
                dic.get(StringDecoder.decode("")) != null
                        || dic.get(StringDecoder.decode("")) != null)) {

            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }

        //检查性能，参数个数2048，参数物理长度200k
        if (dic.size() > MAX_EV_DIC_COUNT || dic.toString().length() > MAX_EV_DIC_STR) {

            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + dic.size() + StringDecoder.decode("") + dic.toString().length());
            return false;
        }
        return true;
    }
}
