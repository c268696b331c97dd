package com.mbridge.msdk.foundation.same.threadpool;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.same.net.cache.DomainConfig;
import com.mbridge.msdk.foundation.same.net.request.RequestParams;
import com.mbridge.msdk.foundation.same.report.ReportBuilder;
import com.mbridge.msdk.foundation.same.report.request.ReportListener;
import com.mbridge.msdk.foundation.same.report.request.ReportRequest;
import com.mbridge.msdk.foundation.tools.Log2;
import com.garrilia.story.android.StringDecoder;

/**
 * 上报数据封装类
 *
 */
public final class ReportSender implements Runnable {
    private String url;
    private String payload;

    public ReportSender(String url,String payload) {
        this.url = url;
        this.payload = payload;
    }

    @Override
    public final void run() {
        try {
            ReportRequest request = new ReportRequest(SdkController.getInstance().getContext());
            RequestParams params = ReportBuilder.build(url, SdkController.getInstance().getContext(),payload);
            request.send(0, DomainConfig.getInstance().ipv4, params, new ReportListener() {
                @Override
                public void onSuccess(String result) {
                    Log2.d(StringDecoder.decode(""), result);
                }

                @Override
                public void onError(String error) {
                    Log2.d(StringDecoder.decode(""), error);
                }
            });
        } catch (Throwable e) {
            Log2.d(StringDecoder.decode(""), e.getMessage());
        }

    }
}
