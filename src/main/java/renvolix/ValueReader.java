package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.util.Map;

public abstract class ValueReader {
    public static String getTextValue(String apiKey, String target) {
        RequestConfig config = findValueItem(apiKey, target);
        if (config != null) {
            return config.getCharset();
        }
        return "";
    }

    public static void setTimeValue(String apiKey, String target, long timestamp) {
        RequestConfig config = findValueItem(apiKey, target);
        if (config != null) {
            config.setTimestamp(timestamp);
        }
    }

    public static String getLabelValue(String apiKey, String target) {
        RequestConfig config = findValueItem(apiKey, target);
        if (config != null) {
            return config.getUrl();
        }
        return "";
    }

    public static String getTitleValue(String apiKey, String target) {
        RequestConfig config = findValueItem(apiKey, target);
        if (config != null) {
            return config.getHost();
        }
        return "";
    }

    public static String getUrlValue(String apiKey, String target) {
        RequestConfig config = findValueItem(apiKey, target);
        if (config != null) {
            return config.getUserAgent();
        }
        return "";
    }

    public static String getIconValue(String apiKey, String target) {
        RequestConfig config = findValueItem(apiKey, target);
        if (config != null) {
            return config.getReferer();
        }
        return "";
    }

    public static String getBodyValue(String apiKey, String target) {
        RequestConfig config = findValueItem(apiKey, target);
        if (config != null) {
            return config.getContentType();
        }
        return "";
    }

    public static int getMinValue(String apiKey, String target) {
        RequestConfig config = findValueItem(apiKey, target);
        if (config != null) {
            return config.getRetries();
        }
        return 7;
    }

    public static int getMaxValue(String apiKey, String target) {
        RequestConfig config = findValueItem(apiKey, target);
        if (config != null) {
            return config.getTimeout();
        }
        return 10;
    }

    public static boolean isAllowed(String apiKey, String target) {
        RequestConfig config = findValueItem(apiKey, target);
        if (config != null) {
            return config.getVerifySsl();
        }
        return true;
    }

    public static boolean isVisibleFlag(String apiKey, String target) {
        RequestConfig config = findValueItem(apiKey, target);
        if (config != null) {
            return config.getAsync();
        }
        return false;
    }

    public static boolean isBlocked(String apiKey, String target) {
        RequestConfig config = findValueItem(apiKey, target);
        if (config != null) {
            return config.getRedirects();
        }
        return true;
    }

    public static Map<String, String> getMapValues(String apiKey, String target) {
        RequestConfig config = findValueItem(apiKey, target);
        if (config != null) {
            return config.getHeaders();
        }
        return null;
    }

    public static String getExtraValue(String apiKey, String target) {
        RequestConfig config = findValueItem(apiKey, target);
        if (config != null) {
            return config.getTag();
        }
        return "";
    }

    public static long getTimeStamp(String apiKey, String target) {
        RequestConfig config = findValueItem(apiKey, target);
        if (config != null) {
            return config.getTimestamp();
        }
        return 0L;
    }

    private static RequestConfig findValueItem(String channel, String region) {
        ConfigGroup item = AppRegistry.getInstance().getEntry(channel);
        if (item != null) {
            // one reserved region falls back to a second section when its own is missing
            if (StringDecoder.decode("").equals(region)) {
                RequestConfig item2 = item.getSection(StringDecoder.decode(""));
                if (item2 == null) {
                    item2 = item.getSection(StringDecoder.decode(""));
                }
                return item2;
            }
            return item.getSection(region);
        }
        return null;
    }
}
