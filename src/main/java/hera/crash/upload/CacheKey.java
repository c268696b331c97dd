package hera.crash.upload;

import android.os.Parcel;
import android.os.Parcelable;

import renvolix.CrashUtils;

import hera.cache.CrashFileStore;

/**
 * What an upload of crash reports needs, handed from the crashing process to the upload screen or
 * service in an intent: who sends (device, app, package tag, version, session, channel), the text
 * shown to the user (details), the crash's record (crashFiles) and the reporting server's address.
 * The address is the setting {@link #URL_PROPERTY}; without it every upload fails, as offline.
 */
public class CacheKey implements Parcelable {

    public static final String URL_PROPERTY = "hera.crash.url";

    public static final Creator<CacheKey> CREATOR = new Creator<CacheKey>() {
        @Override
        public CacheKey createFromParcel(Parcel in) {
            return new CacheKey(in);
        }

        @Override
        public CacheKey[] newArray(int size) {
            return new CacheKey[size];
        }
    };

    public String deviceUuid;
    public String appName;
    public String packageName;
    public String realPackageName;
    public String sessionId;
    public String userId;
    public String channel;
    public String appVersion;
    public String details;
    public String url = System.getProperty(URL_PROPERTY, "");
    public CrashUtils.CrashType crashType = CrashUtils.CrashType.DEFAULT;
    public CrashFileStore crashFiles;

    public CacheKey() {
    }

    /** The same sender, for a stored report of the given type. */
    public CacheKey(CacheKey source, CrashUtils.CrashType crashType) {
        deviceUuid = source.deviceUuid;
        appName = source.appName;
        packageName = source.packageName;
        realPackageName = source.realPackageName;
        sessionId = source.sessionId;
        userId = source.userId;
        channel = source.channel;
        appVersion = source.appVersion;
        details = source.details;
        url = source.url;
        this.crashType = crashType;
    }

    protected CacheKey(Parcel in) {
        deviceUuid = in.readString();
        appName = in.readString();
        packageName = in.readString();
        realPackageName = in.readString();
        sessionId = in.readString();
        userId = in.readString();
        channel = in.readString();
        appVersion = in.readString();
        details = in.readString();
        url = in.readString();
        crashType = CrashUtils.CrashType.values()[in.readInt()];
        crashFiles = in.readParcelable(CrashFileStore.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceUuid);
        dest.writeString(appName);
        dest.writeString(packageName);
        dest.writeString(realPackageName);
        dest.writeString(sessionId);
        dest.writeString(userId);
        dest.writeString(channel);
        dest.writeString(appVersion);
        dest.writeString(details);
        dest.writeString(url);
        dest.writeInt(crashType.ordinal());
        dest.writeParcelable(crashFiles, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
