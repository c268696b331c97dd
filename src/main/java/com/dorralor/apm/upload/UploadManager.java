package com.dorralor.apm.upload;

import android.app.Application;

import com.dorralor.apm.upload.i.IUpload;
import com.dorralor.xapm.BaseData;
import com.dorralor.xapm.utils.AlexLogWrapper;

public final class UploadManager implements IUpload {
    public final String tag = UploadManager.class.getSimpleName();


    @Override
    public void init(Application app) {

    }

    @Override
    public void unInit() {

    }

    @Override
    public void upload(BaseData baseData) {
        String data = baseData.toString();
        AlexLogWrapper.INSTANCE.logApm(data);

    }

}
