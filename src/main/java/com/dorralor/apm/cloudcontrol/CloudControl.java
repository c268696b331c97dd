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

import h.aa;
import h.f.b.t;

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
                    ALog.INSTANCE.e(StringDecoder.decode(""), aa.a.toString());
                }
                if (obj != null) {
                    int appSwitch = obj.optInt(StringDecoder.decode(""), 0);
                    t.e_2 sampleInterval = new t.e_2();
                    sampleInterval.a = obj.optLong(StringDecoder.decode(""), 10000L);
                    if (sampleInterval.a < 10000) {
                        sampleInterval.a = 10000L;
                    }
                    t.d_2 maxEventSizeInfile = new t.d_2();
                    maxEventSizeInfile.a = obj.optInt(StringDecoder.decode(""), 800);
                    if (maxEventSizeInfile.a > 800) {
                        maxEventSizeInfile.a = 800;
                    }
                    t.d_2 maxEventSizeInMem = new t.d_2();
                    maxEventSizeInMem.a = obj.optInt(StringDecoder.decode(""), 30);
                    if (maxEventSizeInMem.a > 30) {
                        maxEventSizeInMem.a = 30;
                    }
                    int dbInsertCount = obj.optInt(StringDecoder.decode(""), 100);
                    int maxEventLifeTime = obj.optInt(StringDecoder.decode(""), 30);
                    int maxStorageSize = obj.optInt(StringDecoder.decode(""), 10485760);
                    JSONObject categoryConfigs = obj.optJSONObject(StringDecoder.decode(""));
                    t.d_2 activitySampleRate = new t.d_2();
                    activitySampleRate.a = categoryConfigs.optInt(StringDecoder.decode(""), 100);
                    if (activitySampleRate.a < 100) {
                        activitySampleRate.a = 100;
                    }
                    t.d_2 fragmentSampleRate = new t.d_2();
                    fragmentSampleRate.a = categoryConfigs.optInt(StringDecoder.decode(""), 300);
                    if (fragmentSampleRate.a < 300) {
                        fragmentSampleRate.a = 300;
                    }
                    t.d_2 appCrashSampleRate = new t.d_2();
                    appCrashSampleRate.a = categoryConfigs.optInt(StringDecoder.decode(""), 2000);
                    if (appCrashSampleRate.a < 2000) {
                        appCrashSampleRate.a = 2000;
                    }
                    t.d_2 customEventSampleRate = new t.d_2();
                    customEventSampleRate.a = categoryConfigs.optInt(StringDecoder.decode(""), 5000);
                    if (customEventSampleRate.a < 5000) {
                        customEventSampleRate.a = 5000;
                    }
                    t.b_2 nativeCrashSampleRage = new t.b_2();
                    nativeCrashSampleRage.a = categoryConfigs.optDouble(StringDecoder.decode(""), 4500.0d);
                    if (nativeCrashSampleRage.a < 4500.0d) {
                        nativeCrashSampleRage.a = 4500.0d;
                    }
                    t.d_2 appToDayReportInterval = new t.d_2();
                    appToDayReportInterval.a = categoryConfigs.optInt(StringDecoder.decode(""), 300);
                    if (appToDayReportInterval.a < 300) {
                        appToDayReportInterval.a = 300;
                    }
                    t.b_2 sampleRate = new t.b_2();
                    sampleRate.a = categoryConfigs.optDouble(StringDecoder.decode(""), 100.0d);
                    if (sampleRate.a < 0.0d || sampleRate.a > 100.0d) {
                        sampleRate.a = 100.0d;
                    }
                    t.b_2 mainThreadHandlerSampleRate = new t.b_2();
                    mainThreadHandlerSampleRate.a = categoryConfigs.optDouble(StringDecoder.decode(""), 10.0d);
                    if (mainThreadHandlerSampleRate.a < 0.0d || mainThreadHandlerSampleRate.a > 100.0d) {
                        mainThreadHandlerSampleRate.a = 10.0d;
                    }
                    t.b_2 mainThreadHandlerDispatchMsgSampleRate = new t.b_2();
                    mainThreadHandlerDispatchMsgSampleRate.a = categoryConfigs.optDouble(StringDecoder.decode(""), 10.0d);
                    if (mainThreadHandlerDispatchMsgSampleRate.a < 0.0d || mainThreadHandlerDispatchMsgSampleRate.a > 100.0d) {
                        mainThreadHandlerDispatchMsgSampleRate.a = 10.0d;
                    }
                    t.b_2 mainThreadLooperMonitorSampleRate = new t.b_2();
                    mainThreadLooperMonitorSampleRate.a = categoryConfigs.optDouble(StringDecoder.decode(""), 10.0d);
                    if (mainThreadLooperMonitorSampleRate.a < 0.0d || mainThreadLooperMonitorSampleRate.a > 100.0d) {
                        mainThreadLooperMonitorSampleRate.a = 10.0d;
                    }
                    t.f_2 cpuSampleControl = new t.f_2();
                    cpuSampleControl.a = new com.dorralor.xapm.CpuSampleControl(0.0d, 0L, 3, null);
                    JSONObject cpuControlObj = categoryConfigs.optJSONObject(StringDecoder.decode(""));
                    if (cpuControlObj != null) {
                        CpuSampleControl cpuSampleControl2 = (CpuSampleControl) cpuSampleControl.a;
                        cpuSampleControl2.setMCpuRateSampleRate(cpuControlObj.optDouble(StringDecoder.decode(""), 10.0d));
                        if (cpuSampleControl2.getMCpuRateSampleRate() < 0.0d || cpuSampleControl2.getMCpuRateSampleRate() > 100.0d) {
                            cpuSampleControl2.setMCpuRateSampleRate(10.0d);
                        }
                        cpuSampleControl2.setMCpuRateSampleInterval(cpuControlObj.optLong(StringDecoder.decode(""), 10000L));
                        if (cpuSampleControl2.getMCpuRateSampleInterval() < 2000) {
                            cpuSampleControl2.setMCpuRateSampleInterval(2000L);
                        }
                    }
                    t.f_2 threadSampleControl = new t.f_2();
                    threadSampleControl.a = new com.dorralor.xapm.ThreadSampleControl(0.0d, 0L, 3, null);
                    JSONObject threadSampleControlObj = categoryConfigs.optJSONObject(StringDecoder.decode(""));
                    if (threadSampleControlObj != null) {
                        ThreadSampleControl threadSampleControl2 = (ThreadSampleControl) threadSampleControl.a;
                        threadSampleControl2.setMThreadCountSampleRate(threadSampleControlObj.optDouble(StringDecoder.decode(""), 10.0d));
                        if (threadSampleControl2.getMThreadCountSampleRate() < 0.0d || threadSampleControl2.getMThreadCountSampleRate() > 100.0d) {
                            threadSampleControl2.setMThreadCountSampleRate(10.0d);
                        }
                        threadSampleControl2.setMThreadSampleInterval(threadSampleControlObj.optLong(StringDecoder.decode(""), 10000L));
                        if (threadSampleControl2.getMThreadSampleInterval() < 10000) {
                            threadSampleControl2.setMThreadSampleInterval(10000L);
                        }
                    }
                    t.f_2 fileInfoSampleControl = new t.f_2();
                    fileInfoSampleControl.a = new com.dorralor.xapm.FileInfoSampleControl(0L, 0, 0, 0.0d, null, null, false, 127, null);
                    JSONObject fileInfoControlObj = categoryConfigs.optJSONObject(StringDecoder.decode(""));
                    if (fileInfoControlObj != null) {
                        FileInfoSampleControl fileInfoSampleControl2 = (FileInfoSampleControl) fileInfoSampleControl.a;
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
                        int dirSize = jsonSdcardDirs.length();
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
                        int fileTypesCount = jsonFileTypes.length();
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
                    int blacklistSize = jsonBlacklist.length();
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
