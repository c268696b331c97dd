package com.selnovel.mobileads.common.lifecycler;

public interface TracingDestroyCallback {

    void callbackTrackDestroy();

}
