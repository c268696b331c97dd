package renvolix;

import java.util.Map;

/** One named setting of a {@link EnvConfigs} group, as {@link ConfigAccessor} and {@link SettingsReader} read it. */
public class SettingsBean {

    private String url;
    private String host;
    private String sdkVersion;
    private String region;
    private String secret;
    private String channel;
    private String token;
    private int readTimeout;
    private int connectTimeout;
    private boolean logEnabled;
    private boolean debugMode;
    private boolean cacheEnabled;
    private boolean active;
    private boolean enabled;
    private Policy policy;
    private Map<String, String> headers;
    private long expireTime;

    public SettingsBean() {
        policy = new Policy();
        sdkVersion = "";
        region = "";
        secret = "";
        channel = "";
        token = "";
        readTimeout = 7;
        connectTimeout = 10;
        logEnabled = true;
        debugMode = false;
        cacheEnabled = true;
        expireTime = 0;
    }

    public SettingsBean(SettingsBean src) {
        policy = src.policy;
        url = src.url;
        setHost(src.host);
        sdkVersion = src.sdkVersion;
        region = src.region;
        secret = src.secret;
        channel = src.channel;
        token = src.token;
        readTimeout = src.readTimeout;
        connectTimeout = src.connectTimeout;
        logEnabled = src.logEnabled;
        debugMode = src.debugMode;
        cacheEnabled = src.cacheEnabled;
        active = src.active;
        enabled = src.enabled;
        headers = src.headers;
        setExpireTime(src.expireTime);
    }

    public String getUrl() {
        return this.url;
    }

    public String getHost() {
        return this.host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getSdkVersion() {
        return this.sdkVersion;
    }

    public String getRegion() {
        return this.region;
    }

    public String getSecret() {
        return this.secret;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getToken() {
        return this.token;
    }

    public int getReadTimeout() {
        return this.readTimeout;
    }

    public int getConnectTimeout() {
        return this.connectTimeout;
    }

    public boolean isLogEnabled() {
        return this.logEnabled;
    }

    public boolean isDebugMode() {
        return this.debugMode;
    }

    public boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public Policy getPolicy() {
        return this.policy;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public long getExpireTime() {
        return this.expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
