package com.dorralor.apm.cloudcontrol.i;

import android.content.Context;

public interface ICloudControl {


    void loadCloudData();



    void initLocalData();

    void registerCloudUpdateCallback(ICloudUpdateCallback cloudUpdateCallback);

    void unRegisterCloudUpdateCallback(ICloudUpdateCallback cloudUpdateCallback);


    void unInit();

    ICloudCollectConfigManager getCloudCollectConfigManager();

    ICloudBehaviorConfigManager getCloudControlConfigManager();

    void init(Context context);

}
