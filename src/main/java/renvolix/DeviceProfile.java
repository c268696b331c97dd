package renvolix;

import android.content.Context;
import android.text.TextUtils;

public class DeviceProfile {


    private String channel;
    private String brand;
    private String model;
    private String osVersion;
    private String macAddress;
    private String alias;
    private String carrier;
    private String serial;
    private String region;
    private String locale;
    private String language;
    private Context context;
    private int batchSize;
    private String token;
    private String imei;
    private boolean optedIn;
    private String defaultKey;
    private String defaultValue;
    private String appVersion;
    private String sessionId;
    private String appKey;
    private int policyCode;
    private int limit;

    public DeviceProfile() {
        batchSize = 5;
        optedIn = true;
        this.defaultKey = "";
        this.defaultValue = "";
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public int getBatchSize() {
        return this.batchSize;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getDoubleBatchSize() {
        return this.batchSize * 2;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getImei() {
        return this.imei;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getToken() {
        return this.token;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getChannel() {
        return this.channel;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getBrand() {
        return this.brand;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getModel() {
        return this.model;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getMacAddress() {
        return this.macAddress;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    // Falls back to the OS version when no alias is set.
    public String getAlias() {
        return TextUtils.isEmpty(this.alias) ? this.osVersion : this.alias;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCarrier() {
        return this.carrier;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getRegion() {
        return this.region;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLocale() {
        return this.locale;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public int getPolicyCode() {
        return this.policyCode;
    }

    public int getLimit() {
        return this.limit;
    }
}
