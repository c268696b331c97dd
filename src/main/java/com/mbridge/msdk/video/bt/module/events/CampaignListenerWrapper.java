package com.mbridge.msdk.video.bt.module.events;

import com.mbridge.msdk.foundation.tools.Log2;
import com.mbridge.msdk.video.bt.module.listener.VideoStateListener;
import com.mbridge.msdk.videocommon.config.CacheItem;
import com.garrilia.story.android.StringDecoder;

/**
 * ModuleLogger that logs each callback and forwards it, together with
 * its campaign id, to a VideoStateListener.
 */
public final class CampaignListenerWrapper extends DefaultModuleLogger {

    private VideoStateListener listener;
    private String campaignId;

    /**
     * @param listener receiver of the forwarded callbacks
     * @param campaignId id passed along with every forwarded callback
     */
    public CampaignListenerWrapper(VideoStateListener listener, String campaignId) {
        this.listener = listener;
        this.campaignId = campaignId;
    }

    @Override
    public final void logEvent() {
        if (this.listener != null) {
            Log2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            this.listener.onEvent(campaignId);
        }
    }

    @Override
    public final void logErrorCode(int code, String campaignId, String errorStr) {
        if (this.listener != null) {
            Log2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            this.listener.onErrorCode(this.campaignId, code, campaignId, errorStr);
        }
    }

    @Override
    public final void logMessage(String message) {
        if (this.listener != null) {
            Log2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            this.listener.onMessage(campaignId, message);
        }
    }

    @Override
    public final void logTagged(String fullId, String output) {
        if (this.listener != null) {
            Log2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            this.listener.onTagged(campaignId, fullId, output);
        }
    }

    @Override
    public final void logFlagCode(boolean value, int logType) {
        if (this.listener != null) {
            Log2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            this.listener.onFlagCode(campaignId, value, logType);
        }
    }

    @Override
    public final void logFlagObject(boolean aValue, CacheItem obj) {
        if (this.listener != null) {
            Log2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            this.listener.onFlagObject(campaignId, aValue, obj);
        }
    }

    @Override
    public final void logFlagTagged(boolean aValue, String valueStr,
            String errorStr) {
        if (this.listener != null) {
            Log2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            this.listener.onFlagTagged(campaignId, valueStr, errorStr);
        }
    }

    @Override
    public final void logPairMessage(String testId, String message) {
        if (this.listener != null) {
            Log2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            this.listener.onPairMessage(campaignId, testId, message);
        }
    }

}
