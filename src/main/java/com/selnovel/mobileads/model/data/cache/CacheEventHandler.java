package com.selnovel.mobileads.model.data.cache;

import android.util.Log;

import com.selnovel.mobileads.common.eventhandler.Event;
import com.selnovel.mobileads.common.eventhandler.EventHandle;
import com.selnovel.mobileads.common.external.UtilsKt;
import com.garrilia.story.android.StringResolver;

public final class CacheEventHandler extends EventHandle {
    @Override
    public String getName() {
        return StringResolver.resolve("");
    }

    @Override
    public void handleEvent(Event event) {
        if (event != null && event.getParams()[0] != null) {
            String cacheKey = event.getParams()[0].toString();
            String sdkName = UtilsKt.SDK_NAME;
            if (UtilsKt.DEBUG) {
                Log.d(sdkName, StringResolver.resolve("") + cacheKey);
            }
            AdMemoryCache.INSTANCE.remove(cacheKey);
        }
    }
}
