package com.selnovel.mobileads.common.network.request.am;

import com.garrilia.story.android.StringResolver;

import flatbuffer.utils.AdStrategyConvertUtil;

import java.io.IOException;

import okhttp3.MediaType;

import okio.BufferedSink;

import org.galsatia.request.ZeusRequest;

public abstract class AbstractAmStrategyRequest extends ZeusRequest {
    public String sessionId;
    public String adPositionIds;
    public AbstractAmStrategyRequest(String sessionId, String... ids) {
        this.sessionId = sessionId;
        this.adPositionIds = AdStrategyConvertUtil.varargs2StringWithSeparator(StringResolver.resolve(""), ids);
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(StringResolver.resolve(""));
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        byte[] paramsBytes = CloudStrategyParamsHelper.completeParams(adPositionIds, sessionId);
        sink.write(paramsBytes);
    }

    @Override
    public String getModuleName() {
        return StringResolver.resolve("");
    }
}
