/*
 * Holds the settings and state of one download as a serializable value object. Most getters that
 * describe the content (cache key, file name, length, size, limit) choose between two SourceInfo
 * records. They use the fallback record when isRemoteSource holds, otherwise the primary one, with
 * a default when the primary is null. getFile joins the directory with the chosen file name. The
 * JSON cacheConfig cannot be serialized by default, so writeObject and readObject carry it as a
 * string after the default fields.
 */
package renvolix;

import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DownloadTask2 implements Serializable {
    public String packageName;
    private boolean preloaded;
    private String cacheKey = null;
    private String fileSuffix = null;
    private boolean autoPlay;
    private boolean prefetchEnabled;
    private boolean muted;
    private boolean looping;
    private int maxSizeBytes = 204800;
    private int sourceMode = 0;
    private int repeatMode = 0;
    protected float speedRatio = -1.0f;
    private int startOffset = 0;
    private int sourceType = 0;
    public final HashMap<String, Object> extras = new HashMap<>();
    private int connectTimeout = 10000;
    private int readTimeout = 10000;
    private int writeTimeout = 10000;
    private int position = 0;
    public int version = 1;
    /**
     * Transient because JSONObject is not Serializable. writeObject and readObject carry it as a
     * string instead, and readObject replaces it with an empty object when none was written.
     */
    private transient JSONObject cacheConfig = new JSONObject();

    private final int type;
    private int index;
    private int priority = 0;
    public int retryCount = 0;
    /**
     * isActive counts states 1 and 2 as active, and isCompleted counts only 2 as completed.
     */
    private int state = 0;
    private long timestamp;
    private String directory;
    private SourceInfo primarySource = null;
    private SourceInfo fallbackSource = null;

    public DownloadTask2(String str, SourceInfo sourceInfo, SourceInfo sourceInfo2, int i2, int i3, int i4) {
        this.directory = str;
        this.primarySource = sourceInfo;
        this.fallbackSource = sourceInfo2;
        this.startOffset = i2;
        this.sourceType = i3;
        this.type = i4;
    }

    public boolean isCompleted() {
        return this.state == 2;
    }

    /**
     * Synchronized on this instance together with putExtra, so the two never touch the HashMap at
     * the same time.
     */
    public synchronized Object getExtra(String str) {
        return this.extras.get(str);
    }

    public int getIndex() {
        return this.index;
    }

    public int getConnectTimeout() {
        return this.connectTimeout;
    }

    public boolean isAutoPlay() {
        return this.autoPlay;
    }

    /**
     * Returns null when either the directory or the chosen source's file name is null; creating
     * the File does not check that the file exists.
     */
    public File getFile() {
        String fileName = getFileName();
        String str = this.directory;
        if (str == null || fileName == null) {
            return null;
        }
        return new File(this.directory, fileName);
    }

    public int getPriority() {
        return this.priority;
    }

    public int getWriteTimeout() {
        return this.writeTimeout;
    }

    public SourceInfo getPrimarySource() {
        return this.primarySource;
    }

    public boolean isLooping() {
        return this.looping;
    }

    public boolean isActive() {
        if (this.state != 1) {
            return this.state == 2;
        }
        return true;
    }

    /**
     * Selects the fallback source only when sourceType is 1, the fallback exists with a non-empty
     * key, and the device runs API level 26 or later. With sourceType 1 but an empty fallback key,
     * every source-based getter uses the primary source instead.
     */
    public boolean isRemoteSource() {
        return this.sourceType == 1 && this.fallbackSource != null && !TextUtils.isEmpty(this.fallbackSource.key) && Build.VERSION.SDK_INT >= 26;
    }

    public SourceInfo getFallbackSource() {
        return this.fallbackSource;
    }

    public int getSourceLength() {
        return isRemoteSource() ? this.fallbackSource.getLength() : this.primarySource != null ? this.primarySource.getLength() : 0;
    }

    public boolean isPrefetchEnabled() {
        return this.prefetchEnabled;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public JSONObject getCacheConfig() {
        return this.cacheConfig;
    }

    public int getReadTimeout() {
        return this.readTimeout;
    }

    /**
     * With no primary source and no remote fallback, the task counts as unlimited; otherwise the
     * chosen source's limitType must be 0.
     */
    public boolean isUnlimited() {
        return isRemoteSource() ? this.fallbackSource.limitType == 0 : this.primarySource == null || this.primarySource.limitType == 0;
    }

    public int getType() {
        return this.type;
    }

    public int getStartOffset() {
        return this.startOffset;
    }

    public int getPitayaCacheSize() {
        return this.cacheConfig.optInt("pitaya_cache_size", 0);
    }

    /**
     * A speedRatio other than -1 is returned as set; every other path returns -1, so -1 acts as
     * the unset value.
     */
    public float getSpeedRatio() {
        float f2 = this.speedRatio;
        if (f2 != -1.0f) {
            return f2;
        }
        if (isRemoteSource()) {
            this.fallbackSource.getClass();
            return -1.0f;
        }
        SourceInfo source = this.primarySource;
        if (source != null) {
            source.getClass();
        }
        return -1.0f;
    }

    public boolean isMuted() {
        return this.muted;
    }

    public String getFileName() {
        return isRemoteSource() ? this.fallbackSource.getFileName() : this.primarySource != null ? this.primarySource.getFileName() : null;
    }

    public boolean isPreloaded() {
        return this.preloaded;
    }

    public void setPosition(int i2) {
        this.position = i2;
    }

    public void setPriority(int i2) {
        this.priority = i2;
    }

    public void setWriteTimeout(int i2) {
        this.writeTimeout = i2;
    }

    public void setFileSuffix(String str) {
        this.fileSuffix = str;
    }

    public void setLooping(boolean z) {
        this.looping = z;
    }

    public void setCacheKey(String str) {
        this.cacheKey = str;
    }

    public void setIndex(int i2) {
        this.index = i2;
    }

    public void setPackageName(String str) {
        this.packageName = str;
    }

    public void setAutoPlay(boolean z) {
        this.autoPlay = z;
    }

    public void setRetryCount(int i2) {
        this.retryCount = i2;
    }

    public String getDirectory() {
        return this.directory;
    }

    public void setState(int i2) {
        this.state = i2;
    }

    public void setMuted(boolean z) {
        this.muted = z;
    }

    public void setConnectTimeout(int i2) {
        this.connectTimeout = i2;
    }

    public void setDirectory(String str) {
        this.directory = str;
    }

    public void setTimestamp(long j) {
        this.timestamp = j;
    }

    public void setPrefetchEnabled(boolean z) {
        this.prefetchEnabled = z;
    }

    public synchronized void putExtra(String str, Object obj) {
        this.extras.put(str, obj);
    }

    public void setReadTimeout(int i2) {
        this.readTimeout = i2;
    }

    public long getTotalBytes() {
        return isRemoteSource() ? this.fallbackSource.size : this.primarySource != null ? this.primarySource.size : 0L;
    }

    public int getPosition() {
        return this.position;
    }

    public String getCacheKey() {
        return isRemoteSource() ? this.fallbackSource.key : this.primarySource != null ? this.primarySource.key : null;
    }

    /**
     * Writes the default fields first and then cacheConfig as a string, or null if cacheConfig is
     * null; readObject must read them back in this same order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(this.cacheConfig != null ? this.cacheConfig.toString() : null);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String json = (String) in.readObject();
        try {
            // A null string yields an empty config. Text that is not valid JSON makes
            // deserialization fail with InvalidObjectException carrying the parser message.
            this.cacheConfig = json != null ? new JSONObject(json) : new JSONObject();
        } catch (JSONException e) {
            throw new InvalidObjectException(e.getMessage());
        }
    }
}
