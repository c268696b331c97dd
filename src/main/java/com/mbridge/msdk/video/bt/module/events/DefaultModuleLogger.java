package com.mbridge.msdk.video.bt.module.events;

import com.mbridge.msdk.foundation.tools.Log2;
import com.mbridge.msdk.videocommon.config.CacheItem;
import com.garrilia.story.android.StringDecoder;

/**
 * Default implementation of ModuleLogger that only logs each callback.
 */
public class DefaultModuleLogger implements ModuleLogger {

    @Override
    public void logEvent() {
        Log2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void logErrorCode(int code, String campaignId, String errorStr) {
        Log2.debug(StringDecoder.decode(""), StringDecoder.decode("") + errorStr);
    }

    @Override
    public void logMessage(String message) {
        Log2.debug(StringDecoder.decode(""), StringDecoder.decode("") + message);
    }

    @Override
    public void logTagged(String fullId, String output) {
        Log2.debug(StringDecoder.decode(""), StringDecoder.decode("") + output);
    }

    @Override
    public void logFlagCode(boolean value, int logType) {
        Log2.debug(StringDecoder.decode(""), StringDecoder.decode("") + value + "  " + logType);
    }

    @Override
    public void logFlagObject(boolean value, CacheItem obj) {
        Log2.debug(StringDecoder.decode(""), StringDecoder.decode("") + value+StringDecoder.decode("") + obj);
    }

    @Override
    public void logFlagTagged(boolean aValue, String valueStr,
            String errorStr) {
        Log2.debug(StringDecoder.decode(""), StringDecoder.decode("") + errorStr);
    }

    @Override
    public void logPairMessage(String testId, String message) {
        Log2.debug(StringDecoder.decode(""), StringDecoder.decode("") + message);
    }
}
