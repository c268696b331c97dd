package renvolix;

import android.os.Bundle;

import com.garrilia.story.android.StringDecoder;

import java.util.Map;

public class SessionCache {

    /** The home session's cached items, which MainActivity.releaseResources empties when home goes away. */
    public static final java.util.List<Object> items = new java.util.ArrayList<>();

    private Bundle bundle = new Bundle();
    private Map<String, String> extraParams;

    private SessionCache() {
    }

    static class InstanceHolder {
        private static SessionCache instance = new SessionCache();
    }

    public static SessionCache getInstance() {
        return InstanceHolder.instance;
    }

    public void setSessionId(String sessionId) {
        bundle.putString(StringDecoder.decode(""), sessionId);
    }

    public void setTicket(String ticket) {
        bundle.putString(StringDecoder.decode(""), ticket);
    }

    public String getToken() {
        return bundle.getString(StringDecoder.decode(""));
    }

    public String getSessionId() {
        return bundle.getString(StringDecoder.decode(""));
    }

    public void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    public void putString(String key, String value) {
        bundle.putString(key, value);
    }

    public String getStringValue(String key) {
        return bundle.getString(key);
    }

    public void removeValue(String key) {
        bundle.remove(key);
    }

    public void setEnabled(boolean isDelayed) {
        bundle.putBoolean(StringDecoder.decode(""), isDelayed);
    }

    public boolean isEnabled() {
        return bundle.getBoolean(StringDecoder.decode(""));
    }

    public void setIntArray(int[] ints) {
        bundle.putIntArray(StringDecoder.decode(""), ints);
    }

    public int[] getIntArray() {
        return bundle.getIntArray(StringDecoder.decode(""));
    }

    public void clear() {
        if (bundle != null) {
            bundle.clear();
        }
        if (extraParams != null) {
            extraParams.clear();
        }
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }
}
