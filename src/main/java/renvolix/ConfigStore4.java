package renvolix;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.garrilia.story.android.StringDecoder;
import org.brilaria.saturn.stark.base.ConfigCache;
import org.brilaria.saturn.stark.base.CoreManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class ConfigStore4 extends PrefsStore {

    private static final String KEY_PREFIX = StringDecoder.decode("");

    private static final ConcurrentMap<String, Pair<String, String>> valueCache = new ConcurrentHashMap<>();
    private static final ConcurrentMap<String, Boolean> flagCache = new ConcurrentHashMap<>();
    private static final ConcurrentMap<String, Boolean> enabledCache = new ConcurrentHashMap<>();

    private static volatile ConfigStore4 instance;

    public static ConfigStore4 getInstance() {
        if (instance == null) {
            synchronized (ConfigStore4.class) {
                if (instance == null) {
                    instance = new ConfigStore4(CoreManager.getAppContext(), ConfigManager2.getInstance().getStoreName());
                }
            }
        }
        return instance;
    }

    private ConfigStore4(Context context, String sessionId) {
        super(context, sessionId);
    }


    private String readRawValue(String key) {
        return getRawValue(key);
    }

    public final boolean isAutoCollectEnabled() {
        return 1 == getInt(StringDecoder.decode(""), 0);
    }

    public final boolean isFlagSet(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        if (flagCache.containsKey(key)) {
            return flagCache.get(key);
        } else {
            //缓存不存在，但配置为false
            if (!ConfigManager2.getInstance().isFlagsEnabled()) {
                flagCache.put(key, false);
                return false;
            }
        }
        flagCache.put(key, ConfigManager2.getInstance().getFlag(key));
        return ConfigManager2.getInstance().getFlag(key);
    }

    public final Pair getValuePair(String key) {

        if (TextUtils.isEmpty(key)) {
            return null;
        }

        if (!valueCache.containsKey(key) || valueCache.get(key) == null) {
            String rawValue = getInstance().readRawValue(key);
            if (TextUtils.isEmpty(rawValue) || !rawValue.contains(StringDecoder.decode(""))) {
                return null;
            }
            String[] array = rawValue.split(StringDecoder.decode(""));
            if (array.length != 2) {
                return null;
            }
            if (TextUtils.isEmpty(array[0]) || TextUtils.isEmpty(array[1])) {
                return null;
            }
            valueCache.put(key, new Pair<>(array[0], array[1]));
        }

        return valueCache.get(key);
    }

    public final boolean isSkipEnabled() {
        return 1 == getInt(StringDecoder.decode(""), 1);
    }

    public final String getFirstPart(String key) {

        Pair valuePair = getValuePair(key);
        if (valuePair == null) {
            return null;
        }
        return (String) valuePair.first;
    }

    public final boolean isTrackingEnabled() {

        return 1 == getInt(StringDecoder.decode(""), 0);
    }

    public final String getSecondPart(String key) {

        Pair valuePair = getValuePair(key);
        if (valuePair == null) {
            return null;
        }
        return (String) valuePair.second;
    }


    public final ArrayList<String> getTagList() {

        String rawTags = getString(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(rawTags)) {
            return null;
        }
        String[] tagArray = rawTags.split(StringDecoder.decode(""));
        ArrayList<String> tagList = new ArrayList<>(tagArray.length);
        Collections.addAll(tagList, tagArray);
        return tagList;
    }

    public final long getTimeoutMillis() {

        return getLong(StringDecoder.decode(""), 15000L);
    }

    public final String getDecodedValue(String key) {


        String keyCipher = getFirstPart(key);
        if (TextUtils.isEmpty(keyCipher)) {
            return null;
        }
        return ConfigCache.getValue(keyCipher);
    }

    public final long getIntervalMillis() {

        return getLong(StringDecoder.decode(""), 500L);
    }
}
