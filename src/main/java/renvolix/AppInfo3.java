package renvolix;

import android.text.TextUtils;

import org.brilaria.saturn.stark.base.CoreManager;

public final class AppInfo3 {

    protected String countryCode;
    protected String region;
    protected String installId;

    protected String model;
    protected String networkType;
    protected String brand;
    protected String language;

    protected String appId;
    protected String deviceId;
    protected String versionName;
    protected String channel;

    protected String adId;
    protected double scale;
    protected int orientation;


    protected volatile long installTime = 0L;
    protected volatile long lastSeenTime = 0L;
    protected volatile long firstOpenTime = 0L;
    protected volatile long lastOpenTime = 0L;
    protected volatile long sessionDuration = 0L;
    protected volatile long totalDuration = 0L;

    protected volatile long pauseTime = 0L;


    public final double getScale() {
        return scale;
    }

    public final void setScale(double scale) {
        this.scale = scale;
    }

    public final int getOrientation() {
        return orientation;
    }

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }


    public final void setInstallTime(long installTime) {
        this.installTime = installTime;
    }


    public final String getAdId() {
        return adId;
    }

    public final void setAdId(String adId) {
        this.adId = adId;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final void setLastSeenTime(long lastSeenTime) {
        this.lastSeenTime = lastSeenTime;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final String getVersionName() {
        return versionName;
    }


    public final void setFirstOpenTime(long firstOpenTime) {
        this.firstOpenTime = firstOpenTime;
    }

    public final void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public final String getModel() {
        return model;
    }


    public final void setLastOpenTime(long lastOpenTime) {
        this.lastOpenTime = lastOpenTime;
    }

    public final void setModel(String model) {
        this.model = model;
    }


    public final String getRegion() {
        if (TextUtils.isEmpty(region)) {
            region = CoreManager.getInstance().getSessionId();
        }
        return region;
    }

    public final void setSessionDuration(long sessionDuration) {
        this.sessionDuration = sessionDuration;
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    public final String getLanguage() {
        return language;
    }


    public final void setPauseTime(long pauseTime) {
        this.pauseTime = pauseTime;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }


    public final String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = TokenGenerator.generateId();
        }
        return deviceId;
    }

    public final void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }


    public final void setBrand(String brand) {
        this.brand = brand;
    }

    public final long getLastSeenTime() {
        return lastSeenTime;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final long getFirstOpenTime() {
        return firstOpenTime;
    }

    public final void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public final long getSessionDuration() {
        return sessionDuration;
    }


    public final void setAppId(String appId) {
        this.appId = appId;
    }


    public final long getTotalDuration() {
        return totalDuration;
    }

    public final void setChannel(String channel) {
        this.channel = channel;
    }

    public final String getNetworkType() {
        return networkType;
    }

    public final String getAppId() {
        return appId;
    }

    public final String getChannelOrAppId() {
        if (TextUtils.isEmpty(channel)) {
            return appId;
        }
        return channel;
    }


    public final String getInstallId() {
        return installId;
    }

    public final void setInstallId(String installId) {
        this.installId = installId;
    }


}
