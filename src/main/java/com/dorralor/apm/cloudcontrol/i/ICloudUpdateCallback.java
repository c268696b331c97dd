package com.dorralor.apm.cloudcontrol.i;

public interface ICloudUpdateCallback {
    //检测到云控文件已更新回调
    void onCloudFileUpdated();

}
