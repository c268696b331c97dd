package com.dorralor.apm.cloudcontrol.i;

import com.dorralor.xapm.CpuSampleControl;
import com.dorralor.xapm.FileInfoSampleControl;
import com.dorralor.xapm.ThreadSampleControl;

public interface ICloudCollectConfigManager {
    //获取FPS采集频率
    double getFpsSampleRate();

    Integer getBlockThreshold();

    double getWatchDogThreshold();

    int getANRThreshold();

    CpuSampleControl getCpuRateSampleController();

    FileInfoSampleControl getFileInfoSampleController();

    ThreadSampleControl getThreadCountSampleController();

    long getHighFrequencyInterval();

    int getLifeCycleLowerLimitTime();

    int getLifeCycleFirstFrameLimitTime();

    int getOnResumeStartLimitTime();

    double getBlockStackSampleRate();

    double getWatchDogStackSampleRate();

    double getAnrStackSampleRate();

}
