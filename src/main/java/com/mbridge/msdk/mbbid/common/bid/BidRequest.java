package com.mbridge.msdk.mbbid.common.bid;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.foundation.same.net.f_2;
import com.mbridge.msdk.foundation.same.net.request.d;
import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.foundation.tools.q;
import com.mbridge.msdk.foundation.tools.y;
import com.mbridge.msdk.mbbid.common.BidResponsedEx;
import com.mbridge.msdk.mbbid.common.bid.a;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.garrilia.story.android.StringDecoder;

import java.lang.reflect.Method;

public final class BidRequest {

    private String unitId;
    private int format;
    private int layoutType;
    private long startTime;
    private long endTime;
    private String bidParam;
    private boolean useCache;
    private Context context;

    private BidListennning listener;

    private String appId;

    private BidResponsedEx bidResponse;

    private boolean requesting = false;

    public BidRequest(String appId, String unitId, String bidParam) {
        this.appId = appId;
        this.unitId = unitId;
        this.bidParam = bidParam;
        this.context = com.mbridge.msdk.foundation.controller.a.e().g();
    }

    public final void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setListener(BidListennning listener) {
        this.listener = listener;
    }

    public final void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public final void setFormat(int format) {
        this.format = format;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final void requestBid(boolean needSkip) {
        try {

            if (this.requesting) {
                // 已经在请求
                this.notifyFailed(StringDecoder.decode(""));
                return;
            }

            this.requesting = true;

            if (this.context == null) {
                this.notifyFailed(StringDecoder.decode(""));
            }
            com.mbridge.msdk.mbbid.common.b.a deviceInfoRequest = new com.mbridge.msdk.mbbid.common.b.a(this.context);
            d requestParams = new d();
            final String appKey = com.mbridge.msdk.foundation.controller.a.e().h();
            requestParams.a(StringDecoder.decode(""), appKey);
            final String sign = appKey + com.mbridge.msdk.foundation.controller.a.e().j();
            final String sign2 = SameMD5.getMD5(sign);
            requestParams.a(StringDecoder.decode(""), sign2);
            requestParams.a(StringDecoder.decode(""), this.unitId);
            if (!TextUtils.isEmpty(this.appId)) {
                requestParams.a(StringDecoder.decode(""), this.appId);
            }
            requestParams.a(StringDecoder.decode(""), this.bidParam);
            requestParams.a(d.c, y.b(context, this.unitId));

            final String jsonCache = com.mbridge.msdk.foundation.same.a.d.a(this.unitId, "");
            requestParams.a(d.b, jsonCache);

            requestParams.a(StringDecoder.decode(""),
                    this.useCache
                            ? StringDecoder.decode("")
                            : StringDecoder.decode(""));
            requestParams.a(StringDecoder.decode(""), "" + q.e(this.context));

            if (this.format == 296) {
                if (this.startTime <= 0 || this.endTime <= 0) {
                    this.requesting = false;
                    this.notifyFailed(StringDecoder.decode(""));
                    return;
                }
                requestParams.a(StringDecoder.decode(""), (this.endTime + StringDecoder.decode(""))
                        + this.startTime);

                // optional value looked up by reflection; failure aborts the request
                Method countryMethod;
                try {
                    Class<?>[] parameterTypes = new Class<?>[1];
                    parameterTypes[0] = String.class;
                    countryMethod = Class.forName(StringDecoder.decode(""))
                            .getMethod(StringDecoder.decode(""), parameterTypes);
                    if (((countryMethod.invoke(null, this.unitId) instanceof String))) {
                        requestParams.a(StringDecoder.decode(""),
                                countryMethod.invoke(null, this.unitId)
                                        .toString());
                    }
                } catch (Exception e) {
                    this.requesting = false;
                    this.notifyFailed(StringDecoder.decode(""));
                    return;
                }


            } else if (this.format == 297) {
                if (this.startTime <= 0 || this.endTime <= 0) {
                    this.requesting = false;
                    this.notifyFailed(StringDecoder.decode(""));
                    return;
                }
                requestParams.a(StringDecoder.decode(""), (this.endTime + StringDecoder.decode(""))
                        + this.startTime);
                requestParams.a(StringDecoder.decode(""), this.layoutType + "");
            } else if (this.format == 298) {
                if (this.startTime <= 0 || this.endTime <= 0) {
                    this.requesting = false;
                    this.notifyFailed(StringDecoder.decode(""));
                    return;
                }
                requestParams.a(StringDecoder.decode(""), (this.endTime + StringDecoder.decode(""))
                        + this.startTime);
            } else {
                requestParams.a(StringDecoder.decode(""),
                        needSkip
                                ? StringDecoder.decode("")
                                : StringDecoder.decode(""));
            }


            f_2 bidResponseListenner = new a(this.appId,
                    this.unitId) {
                @Override
                public final void a(int reqFailedCode, String reqFailedMsg) {
                    requesting = false;
                    com.mbridge.msdk.mbbid.common.c.a.b(context, unitId, reqFailedMsg);
                    notifyFailed(reqFailedMsg);
                }

                @Override
                public final void a(BidResponsedEx response) {
                    requesting = false;
                    bidResponse = response;
                    com.mbridge.msdk.mbbid.common.c.a.a(context, unitId, response.getBidId());
                    if (listener != null) {
                        listener.onSuccessed(response);
                    }
                }
            };
            bidResponseListenner.d_3 = this.unitId;
            bidResponseListenner.e_3 = this.appId;
            String url = com.mbridge.msdk.foundation.same.net.f.d.a()
                    .a(false, "");
            deviceInfoRequest.a(1, url, requestParams, bidResponseListenner);
        } catch (Throwable throwable) {
            this.requesting = false;
            this.notifyFailed(throwable.getMessage());
        }
    }

    private void notifyFailed(String failedMessage) {
        if (this.listener != null) {
            this.listener.onFailed(failedMessage);
        }
    }

}
