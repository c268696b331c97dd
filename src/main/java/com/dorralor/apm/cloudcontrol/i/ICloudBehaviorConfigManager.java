package com.dorralor.apm.cloudcontrol.i;

import com.dorralor.xapm.TaskType;

public interface ICloudBehaviorConfigManager {
    //获取再造云控配置文件中的行为控制规则

    //任务是否允许运行
    boolean isTaskEnable(TaskType taskType);

    void disableTask(TaskType taskType);
    //获取单位时间的最大上传量
    int getMaxUploadCntPerUnitTime();

    int getStackDataMaxUploadCntPerUnitTime();

    //获取生命周期上报策略
    int getLifeCycleStrategy();

    //获取内存缓存数据上限
    int getMaxMemoryCacheCnt();

    int getStackDataMaxMemoryCacheCnt();
    //获取DB缓存上限
    int getDataBaseMaxSize();

}
