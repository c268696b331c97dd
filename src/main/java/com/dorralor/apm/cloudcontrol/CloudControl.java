package com.dorralor.apm.cloudcontrol;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;
import com.dorralor.apm.cloudcontrol.i.ICloudBehaviorConfigManager;
import com.dorralor.apm.cloudcontrol.i.ICloudCollectConfigManager;
import com.dorralor.apm.cloudcontrol.i.ICloudControl;
import com.dorralor.apm.cloudcontrol.i.ICloudUpdateCallback;
import com.dorralor.xapm.CpuSampleControl;
import com.dorralor.xapm.FileInfoSampleControl;
import com.dorralor.xapm.ThreadSampleControl;
import com.dorralor.xapm.utils.ALog;
import com.dorralor.xapm.utils.ThreadPoolUtil;

import apm.cloud.control.config.impl.CloudBehaviorConfigManager;
import apm.cloud.control.config.impl.CloudCollectConfigManager;
import apm.cloud.control.config.impl.CloudConfig;
import apm.cloud.control.config.impl.CloudConfigInitializer;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.cloud.library.CloudFileManager;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CloudControl implements ICloudControl {
    public final String logTag;
    public boolean debugEnabled;
    public final String configFileName;
    public CloudBehaviorConfigManager behaviorConfigManager;
    public CloudCollectConfigManager collectConfigManager;

    public ArrayList<ICloudUpdateCallback> cloudUpdateCallbacks;

    public CloudControl() {
        super();

        this.logTag = CloudControl.class.getSimpleName();
        this.configFileName = StringDecoder.decode("");
        this.behaviorConfigManager = new CloudBehaviorConfigManager();
        this.collectConfigManager = new CloudCollectConfigManager();
        this.cloudUpdateCallbacks = new ArrayList();
    }

    public final void parseLocalConfig() {
        try {
            CloudConfig config;
            InputStream inputStream = CloudFileManager.INSTANCE.openFile(this.configFileName);
            if (inputStream == null) {
                ALog log = ALog.INSTANCE;
                String tag = this.logTag;
                String msg = StringDecoder.decode("");
                log.e(tag, msg);
                return;
            }
            StringBuilder json = new StringBuilder();
            InputStreamReader streamReader = null;
            BufferedReader reader = null;
            try {
                streamReader = new InputStreamReader(inputStream);
                reader = new BufferedReader(streamReader);
                String line = "";
                while (true) {
                    String next = reader.readLine();
                    if (next == null) {
                        break;
                    }
                    line = next;
                    json.append(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable th) {
                if (streamReader != null) {
                    streamReader.close();
                }
                if (reader != null) {
                    reader.close();
                }
                throw th;
            }
            if (streamReader != null) {
                streamReader.close();
            }
            if (reader != null) {
                reader.close();
            }
            String jsonStr = json.toString();
            if (!(jsonStr.length() == 0)) {
                JSONObject obj = null;
                try {
                    JSONObject parsed = new JSONObject(jsonStr);
                    obj = parsed;
                } catch (JSONException e) {
                    e.printStackTrace();
                    ALog.INSTANCE.e(StringDecoder.decode(""), Unit.INSTANCE.toString());
                }
                if (obj != null) {
                    int appSwitch = obj.optInt(StringDecoder.decode(""), 0);
                    Ref.LongRef sampleInterval = new Ref.LongRef();
                    sampleInterval.element = obj.optLong(StringDecoder.decode(""), 10000L);
                    if (sampleInterval.element < 10000) {
                        sampleInterval.element = 10000L;
                    }
                    Ref.IntRef maxEventSizeInfile = new Ref.IntRef();
                    maxEventSizeInfile.element = obj.optInt(StringDecoder.decode(""), 800);
                    if (maxEventSizeInfile.element > 800) {
                        maxEventSizeInfile.element = 800;
                    }
                    Ref.IntRef maxEventSizeInMem = new Ref.IntRef();
                    maxEventSizeInMem.element = obj.optInt(StringDecoder.decode(""), 30);
                    if (maxEventSizeInMem.element > 30) {
                        maxEventSizeInMem.element = 30;
                    }
                    int dbInsertCount = obj.optInt(StringDecoder.decode(""), 100);
                    int maxEventLifeTime = obj.optInt(StringDecoder.decode(""), 30);
                    int maxStorageSize = obj.optInt(StringDecoder.decode(""), 10485760);
                    JSONObject categoryConfigs = obj.optJSONObject(StringDecoder.decode(""));
                    if (categoryConfigs == null) {
                        categoryConfigs = new JSONObject();
                    }
                    Ref.IntRef activitySampleRate = new Ref.IntRef();
                    activitySampleRate.element = categoryConfigs.optInt(StringDecoder.decode(""), 100);
                    if (activitySampleRate.element < 100) {
                        activitySampleRate.element = 100;
                    }
                    Ref.IntRef fragmentSampleRate = new Ref.IntRef();
                    fragmentSampleRate.element = categoryConfigs.optInt(StringDecoder.decode(""), 300);
                    if (fragmentSampleRate.element < 300) {
                        fragmentSampleRate.element = 300;
                    }
                    Ref.IntRef appCrashSampleRate = new Ref.IntRef();
                    appCrashSampleRate.element = categoryConfigs.optInt(StringDecoder.decode(""), 2000);
                    if (appCrashSampleRate.element < 2000) {
                        appCrashSampleRate.element = 2000;
                    }
                    Ref.IntRef customEventSampleRate = new Ref.IntRef();
                    customEventSampleRate.element = categoryConfigs.optInt(StringDecoder.decode(""), 5000);
                    if (customEventSampleRate.element < 5000) {
                        customEventSampleRate.element = 5000;
                    }
                    Ref.DoubleRef nativeCrashSampleRage = new Ref.DoubleRef();
                    nativeCrashSampleRage.element = categoryConfigs.optDouble(StringDecoder.decode(""), 4500.0d);
                    if (nativeCrashSampleRage.element < 4500.0d) {
                        nativeCrashSampleRage.element = 4500.0d;
                    }
                    Ref.IntRef appToDayReportInterval = new Ref.IntRef();
                    appToDayReportInterval.element = categoryConfigs.optInt(StringDecoder.decode(""), 300);
                    if (appToDayReportInterval.element < 300) {
                        appToDayReportInterval.element = 300;
                    }
                    Ref.DoubleRef sampleRate = new Ref.DoubleRef();
                    sampleRate.element = categoryConfigs.optDouble(StringDecoder.decode(""), 100.0d);
                    if (sampleRate.element < 0.0d || sampleRate.element > 100.0d) {
                        sampleRate.element = 100.0d;
                    }
                    Ref.DoubleRef mainThreadHandlerSampleRate = new Ref.DoubleRef();
                    mainThreadHandlerSampleRate.element = categoryConfigs.optDouble(StringDecoder.decode(""), 10.0d);
                    if (mainThreadHandlerSampleRate.element < 0.0d || mainThreadHandlerSampleRate.element > 100.0d) {
                        mainThreadHandlerSampleRate.element = 10.0d;
                    }
                    Ref.DoubleRef mainThreadHandlerDispatchMsgSampleRate = new Ref.DoubleRef();
                    mainThreadHandlerDispatchMsgSampleRate.element = categoryConfigs.optDouble(StringDecoder.decode(""), 10.0d);
                    if (mainThreadHandlerDispatchMsgSampleRate.element < 0.0d || mainThreadHandlerDispatchMsgSampleRate.element > 100.0d) {
                        mainThreadHandlerDispatchMsgSampleRate.element = 10.0d;
                    }
                    Ref.DoubleRef mainThreadLooperMonitorSampleRate = new Ref.DoubleRef();
                    mainThreadLooperMonitorSampleRate.element = categoryConfigs.optDouble(StringDecoder.decode(""), 10.0d);
                    if (mainThreadLooperMonitorSampleRate.element < 0.0d || mainThreadLooperMonitorSampleRate.element > 100.0d) {
                        mainThreadLooperMonitorSampleRate.element = 10.0d;
                    }
                    Ref.ObjectRef cpuSampleControl = new Ref.ObjectRef();
                    cpuSampleControl.element = new com.dorralor.xapm.CpuSampleControl(0.0d, 0L, 3, null);
                    JSONObject cpuControlObj = categoryConfigs.optJSONObject(StringDecoder.decode(""));
                    if (cpuControlObj != null) {
                        CpuSampleControl cpuSampleControl2 = (CpuSampleControl) cpuSampleControl.element;
                        cpuSampleControl2.setMCpuRateSampleRate(cpuControlObj.optDouble(StringDecoder.decode(""), 10.0d));
                        if (cpuSampleControl2.getMCpuRateSampleRate() < 0.0d || cpuSampleControl2.getMCpuRateSampleRate() > 100.0d) {
                            cpuSampleControl2.setMCpuRateSampleRate(10.0d);
                        }
                        cpuSampleControl2.setMCpuRateSampleInterval(cpuControlObj.optLong(StringDecoder.decode(""), 10000L));
                        if (cpuSampleControl2.getMCpuRateSampleInterval() < 2000) {
                            cpuSampleControl2.setMCpuRateSampleInterval(2000L);
                        }
                    }
                    Ref.ObjectRef threadSampleControl = new Ref.ObjectRef();
                    threadSampleControl.element = new com.dorralor.xapm.ThreadSampleControl(0.0d, 0L, 3, null);
                    JSONObject threadSampleControlObj = categoryConfigs.optJSONObject(StringDecoder.decode(""));
                    if (threadSampleControlObj != null) {
                        ThreadSampleControl threadSampleControl2 = (ThreadSampleControl) threadSampleControl.element;
                        threadSampleControl2.setMThreadCountSampleRate(threadSampleControlObj.optDouble(StringDecoder.decode(""), 10.0d));
                        if (threadSampleControl2.getMThreadCountSampleRate() < 0.0d || threadSampleControl2.getMThreadCountSampleRate() > 100.0d) {
                            threadSampleControl2.setMThreadCountSampleRate(10.0d);
                        }
                        threadSampleControl2.setMThreadSampleInterval(threadSampleControlObj.optLong(StringDecoder.decode(""), 10000L));
                        if (threadSampleControl2.getMThreadSampleInterval() < 10000) {
                            threadSampleControl2.setMThreadSampleInterval(10000L);
                        }
                    }
                    Ref.ObjectRef fileInfoSampleControl = new Ref.ObjectRef();
                    fileInfoSampleControl.element = new com.dorralor.xapm.FileInfoSampleControl(0L, 0, 0, 0.0d, null, null, false, 127, null);
                    JSONObject fileInfoControlObj = categoryConfigs.optJSONObject(StringDecoder.decode(""));
                    if (fileInfoControlObj != null) {
                        FileInfoSampleControl fileInfoSampleControl2 = (FileInfoSampleControl) fileInfoSampleControl.element;
                        fileInfoSampleControl2.setMMinFileSize(fileInfoControlObj.optLong(StringDecoder.decode(""), 1048576L));
                        if (fileInfoSampleControl2.getMMinFileSize() < 1048576) {
                            fileInfoSampleControl2.setMMinFileSize(1048576L);
                        }
                        fileInfoSampleControl2.setMMaxDirDepth(fileInfoControlObj.optInt(StringDecoder.decode(""), 3));
                        if (fileInfoSampleControl2.getMMaxDirDepth() < 0 || fileInfoSampleControl2.getMMaxDirDepth() > 3) {
                            fileInfoSampleControl2.setMMaxDirDepth(3);
                        }
                        fileInfoSampleControl2.setMFileInfoSampleRate(fileInfoControlObj.optDouble(StringDecoder.decode(""), 50.0d));
                        if (fileInfoSampleControl2.getMFileInfoSampleRate() < 0.0d || fileInfoSampleControl2.getMFileInfoSampleRate() > 100.0d) {
                            fileInfoSampleControl2.setMFileInfoSampleRate(50.0d);
                        }
                        fileInfoSampleControl2.setMFileInfoInterval(fileInfoControlObj.optInt(StringDecoder.decode(""), 180000));
                        if (fileInfoSampleControl2.getMFileInfoInterval() < 180000) {
                            fileInfoSampleControl2.setMFileInfoInterval(180000);
                        }
                        fileInfoSampleControl2.setMNonRecrusiveEnable(fileInfoControlObj.optBoolean(StringDecoder.decode(""), false));
                        JSONArray jsonSdcardDirs = fileInfoControlObj.optJSONArray(StringDecoder.decode(""));
                        int dirSize = jsonSdcardDirs == null ? 0 : jsonSdcardDirs.length();
                        int i = 0;
                        while (i < dirSize) {
                            Object item = jsonSdcardDirs.get(i);
                            if (!(item instanceof String)) {
                                item = null;
                            }
                            String dirObj = (String) item;
                            if (dirObj != null) {
                                fileInfoSampleControl2.getMSdcardDirs().add(dirObj);
                            }
                            i++;
                        }
                        JSONArray jsonFileTypes = fileInfoControlObj.optJSONArray(StringDecoder.decode(""));
                        int fileTypesCount = jsonFileTypes == null ? 0 : jsonFileTypes.length();
                        for (int j = 0; j < fileTypesCount; j++) {
                            Object item = jsonFileTypes.get(j);
                            if (!(item instanceof String)) {
                                item = null;
                            }
                            String fileType = (String) item;
                            if (fileType != null) {
                                fileInfoSampleControl2.getMFilesDir().add(fileType);
                            }
                        }
                    }
                    JSONArray jsonBlacklist = obj.optJSONArray(StringDecoder.decode(""));
                    int blacklistSize = jsonBlacklist == null ? 0 : jsonBlacklist.length();
                    ArrayList blacklist = new ArrayList();
                    if (blacklistSize > 0) {
                        for (int i = 0; i < blacklistSize; i++) {
                            blacklist.add(jsonBlacklist.optString(i));
                        }
                    }
                    CloudConfigInitializer configVo = new CloudConfigInitializer(blacklist, appSwitch, sampleInterval, maxEventSizeInfile, maxEventSizeInMem, dbInsertCount, maxEventLifeTime, maxStorageSize, activitySampleRate, fragmentSampleRate, appCrashSampleRate, customEventSampleRate, appToDayReportInterval, nativeCrashSampleRage, sampleRate, mainThreadHandlerSampleRate, mainThreadHandlerDispatchMsgSampleRate, mainThreadLooperMonitorSampleRate, cpuSampleControl, threadSampleControl, fileInfoSampleControl);
                    config = new CloudConfig(null, 0, 0L, 0, 0, 0, 0, 0, null, 511);
                    configVo.invoke(config);
                } else {
                    config = null;
                }
            } else {
                config = null;
            }
            if (config != null) {
                this.collectConfigManager.config = config;
                this.behaviorConfigManager.config = config;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void registerCloudUpdateCallback(ICloudUpdateCallback callback) {
        this.getMICloudUpdateCallbackList().add(callback);
    }

    @Override
    public void unRegisterCloudUpdateCallback(ICloudUpdateCallback callback) {
        if (this.getMICloudUpdateCallbackList().contains(callback)) {
            this.getMICloudUpdateCallbackList().remove(callback);
        }
    }

    public final ArrayList<ICloudUpdateCallback> getMICloudUpdateCallbackList() {
        return this.cloudUpdateCallbacks;
    }

    public final void setMICloudUpdateCallbackList(ArrayList<ICloudUpdateCallback> arrayList) {
        this.cloudUpdateCallbacks = arrayList;
    }

    @Override
    public void init(Context context) {
        this.initLocalData();
        this.loadCloudData();
    }

    @Override
    public void unInit() {
    }

    @Override
    public ICloudCollectConfigManager getCloudCollectConfigManager() {
        return this.collectConfigManager;
    }

    @Override
    public ICloudBehaviorConfigManager getCloudControlConfigManager() {
        return this.behaviorConfigManager;
    }

    @Override
    public void initLocalData() {
        this.parseLocalConfig();
    }

    @Override
    public void loadCloudData() {
        CloudFileManager.INSTANCE.registerFileUpdateListener(new CloudFileManager.FileUpdateListener() {
            @Override
            public void onFileUpdated(String content) {
                if (!CloudControl.this.configFileName.equals(content)) {
                    return;
                }
                if (CloudControl.this.debugEnabled) {
                    ALog log = ALog.INSTANCE;
                    String tag = CloudControl.this.logTag;
                    String msg = content + StringDecoder.decode("");
                    log.d(tag, msg);
                }
                ThreadPoolUtil threadPool = ThreadPoolUtil.Companion.getInstance();
                if (threadPool != null) {
                    threadPool.execute(new Runnable() {
                        @Override
                        public final void run() {
                            CloudControl.this.parseLocalConfig();
                            ArrayList cloudUpdateCallbackList = CloudControl.this.getMICloudUpdateCallbackList();
                            Iterator iterator = cloudUpdateCallbackList.iterator();
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                ICloudUpdateCallback callback = (ICloudUpdateCallback) next;
                                callback.onCloudFileUpdated();
                            }
                        }
                    });
                }
            }
        }, this.configFileName);
    }

    // Rethrows any throwable without having to declare checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
