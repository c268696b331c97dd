package com.mbridge.msdk.mbbid.common.report;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.foundation.same.net.cache.DomainConfig;
import com.mbridge.msdk.foundation.same.net.request.RequestParams;
import com.mbridge.msdk.foundation.same.report.BatchReportManager;
import com.mbridge.msdk.foundation.same.report.ReportBuilder;
import com.mbridge.msdk.foundation.same.report.network.ReportListener;
import com.mbridge.msdk.foundation.same.report.network.ReportRequest;
import com.mbridge.msdk.foundation.tools.DeviceUtils;
import com.mbridge.msdk.foundation.tools.Log2;

/**
 * 事件上报
 */
public class ReportSender {
	private static final String TAG = ReportSender.class.getName();

	/**
	 * 上报事件，批量上报开启时加入批量队列
	 */
	public static void reportEvent(Context context, String unitId, String reportStr) {
		if(context == null || TextUtils.isEmpty(unitId)) {
			return;
		}
		try {
			StringBuilder requestBuilder = new StringBuilder();
			requestBuilder.append(com.garrilia.story.android.a.a(""))
					.append(com.garrilia.story.android.a.a("")).append(com.garrilia.story.android.a.a("")).append(com.garrilia.story.android.a.a(""))
					.append(com.garrilia.story.android.a.a("")).append(com.garrilia.story.android.a.a("")).append(com.garrilia.story.android.a.a(""))
					.append(DeviceUtils.getNetworkType(context)).append(com.garrilia.story.android.a.a("")).append(com.garrilia.story.android.a.a(""))
					.append(reportStr);
			String sb = requestBuilder.toString();
			if (BatchReportManager.getInstance().isBatchEnabled()) {
				BatchReportManager.getInstance().addReport(sb);
			} else {
				ReportRequest reportRequest = new ReportRequest(context);
				RequestParams requestParams = ReportBuilder.buildUnitParams(sb, context, unitId);
				reportRequest.send(0, DomainConfig.getInstance().ipv4, requestParams, new ReportListener() {

					@Override
					public void onSuccess(String result) {
						Log2.d(TAG, result);
					}

					@Override
					public void onFailure(String errorMsg) {
						Log2.d(TAG, errorMsg);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log2.d(TAG, e.getMessage());
		}
	}

	/**
	 * 直接上报事件，不经过批量队列
	 */
	public static void reportEventCompact(Context context, String unitId, String reportStr) {
		if(context == null || TextUtils.isEmpty(unitId)) {
			return;
		}
		try {
			StringBuilder requestBuilder = new StringBuilder();
			requestBuilder.append(com.garrilia.story.android.a.a(""))
					.append(com.garrilia.story.android.a.a("")).append(com.garrilia.story.android.a.a("")).append(com.garrilia.story.android.a.a(""))
					.append(com.garrilia.story.android.a.a("")).append(com.garrilia.story.android.a.a("")).append(com.garrilia.story.android.a.a(""))
					.append(DeviceUtils.getNetworkType(context)).append(com.garrilia.story.android.a.a("")).append(com.garrilia.story.android.a.a(""))
					.append(reportStr);

			ReportRequest reportRequest = new ReportRequest(context);
			String sb = requestBuilder.toString();
			RequestParams requestParams = ReportBuilder.buildUnitParams(sb, context, unitId);
			reportRequest.send(0, DomainConfig.getInstance().ipv4, requestParams, new ReportListener() {

				@Override
				public void onSuccess(String result) {
					Log2.d(TAG, result);
				}

				@Override
				public void onFailure(String errorMsg) {
					Log2.d(TAG, errorMsg);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			Log2.d(TAG, e.getMessage());
		}
	}

}
