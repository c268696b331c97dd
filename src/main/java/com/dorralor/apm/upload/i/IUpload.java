package com.dorralor.apm.upload.i;

import android.app.Application;

import com.dorralor.xapm.BaseData;

public interface IUpload {

    void init(Application app);

    void unInit();

    void upload(BaseData baseData);
}
