package com.dorralor.xapm;

import android.os.Build;

import com.garrilia.story.android.StringCodec;
import com.dorralor.xapm.utils.UtilsKt;

import org.json.JSONObject;

public class BaseData {

    public long mTimeRecord;

    public TaskType mType = TaskType.NONE;

    public String mPluginName = "";

    public ForegroundType mForeGroundType = ForegroundType.TYPE_UN_KNOW;

    public String mProcessName = UtilsKt.getCurProcessName();

    public String mThreadName = "";

    public String mDeviceName = Build.MODEL;

    public String mExtension = "";

    public BaseData(TaskType type) {
        this.mType = type;
    }

    public final TaskType getMType() {
        return this.mType;
    }

    public final void setMType(TaskType type) {
        this.mType = type;
    }

    public final String getMPluginName() {
        return this.mPluginName;
    }

    public final void setMPluginName(String pluginName) {
        this.mPluginName = pluginName;
    }

    public final ForegroundType getMForeGroundType() {
        return this.mForeGroundType;
    }

    public final void setMForeGroundType(ForegroundType foregroundType) {
        this.mForeGroundType = foregroundType;
    }

    public final String getMProcessName() {
        return this.mProcessName;
    }

    public final void setMProcessName(String processName) {
        this.mProcessName = processName;
    }

    public final String getMThreadName() {
        return this.mThreadName;
    }

    public final void setMThreadName(String threadName) {
        this.mThreadName = threadName;
    }

    public final String getMDeviceName() {
        return this.mDeviceName;
    }

    public final void setMDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    public final long getMTimeRecord() {
        return this.mTimeRecord;
    }

    public final void setMTimeRecord(long timeRecord) {
        this.mTimeRecord = timeRecord;
    }

    public final String getMExtension() {
        return this.mExtension;
    }

    public final void setMExtension(String extension) {
        this.mExtension = extension;
    }

    public JSONObject toJson() {
        try {
            Thread thread = Thread.currentThread();
            String name = thread.getName();
            this.mThreadName = name;
            JSONObject json = new JSONObject();
            json.put(StringCodec.decode(""), this.mType.ordinal());
            json.put(StringCodec.decode(""), this.mProcessName);
            json.put(StringCodec.decode(""), this.mThreadName);
            json.put(StringCodec.decode(""), this.mForeGroundType.ordinal());
            json.put(StringCodec.decode(""), this.mTimeRecord);
            json.put(StringCodec.decode(""), this.mExtension);
            return json;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public String toString() {
        String json = this.toJson().toString();
        return json;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
