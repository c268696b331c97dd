package com.mbridge.msdk.mbnative.tracking;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.CampaignReportStore;
import com.mbridge.msdk.foundation.db.DatabaseHelper;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.CampaignReportEntity;
import com.mbridge.msdk.foundation.same.CommonConstants;
import com.mbridge.msdk.foundation.same.net.cache.DomainConfig;
import com.mbridge.msdk.foundation.same.net.request.RequestParams;
import com.mbridge.msdk.foundation.same.report.BatchReportManager;
import com.mbridge.msdk.foundation.same.report.ReportBuilder;
import com.mbridge.msdk.foundation.same.report.network.ReportListener;
import com.mbridge.msdk.foundation.same.report.network.ReportRequest;
import com.mbridge.msdk.foundation.tools.CampaignUtils;
import com.mbridge.msdk.foundation.tools.DeviceUtils;
import com.mbridge.msdk.foundation.tools.Log2;
import com.mbridge.msdk.out.Campaign;

import java.util.List;

/**
 * campaign上报
 */
public final class CampaignReporter {
	
	/**
	 * reportImpression，上报失败时存入数据库
	 */
	public static void reportImpression(Context context, final String unitId, final String id, boolean isReport) {
		try {
			StringBuffer reportStr;
			if (context == null || TextUtils.isEmpty(unitId) || TextUtils.isEmpty(id)) {
				return;
			}
			reportStr = new StringBuffer();
			reportStr.append(com.garrilia.story.android.a.a("")).append(com.garrilia.story.android.a.a("") + DeviceUtils.getNetworkType(context)).append(com.garrilia.story.android.a.a(""));
			reportStr.append(com.garrilia.story.android.a.a("") + id + com.garrilia.story.android.a.a(""));

			if(!TextUtils.isEmpty(id)){
				String unipId = SdkController.unitIdMappings.get(id);
				reportStr.append(com.garrilia.story.android.a.a("") + ((unipId == null) ? "" : unipId) + com.garrilia.story.android.a.a(""));
			}
			if (!TextUtils.isEmpty(CommonConstants.extraParams)) {
				reportStr.append(com.garrilia.story.android.a.a("") + CommonConstants.extraParams + com.garrilia.story.android.a.a(""));
			}
			if (!TextUtils.isEmpty(CommonConstants.customParams)) {
				reportStr.append(com.garrilia.story.android.a.a("") + CommonConstants.customParams + com.garrilia.story.android.a.a(""));
			}
			if (isReport) {
				reportStr.append(com.garrilia.story.android.a.a(""));
			}
			reportStr.append(com.garrilia.story.android.a.a("") + unitId);
			if (BatchReportManager.getInstance().isBatchEnabled()) {
				BatchReportManager.getInstance().addReport(reportStr.toString());
			} else {
				final String message = reportStr.toString();
				if (context == null || TextUtils.isEmpty(message)) {
					return;
				} else {
					try {
						ReportRequest reportRequest = new ReportRequest(context);
						RequestParams requestParams = ReportBuilder.buildParams(message, context);
						reportRequest.send(0, DomainConfig.getInstance().ipv4, requestParams, new ReportListener() {

							@Override
							public void onSuccess(String result) {
								Log2.d(com.garrilia.story.android.a.a(""), result);
							}

							@Override
							public void onFailure(String errorMsg) {
								CampaignReportEntity campaignReportEntity = new CampaignReportEntity();
								campaignReportEntity.setData(message);
								campaignReportEntity.setTime(System.currentTimeMillis());
								campaignReportEntity.setStatus(0);
								campaignReportEntity.setType(com.garrilia.story.android.a.a(""));
								campaignReportEntity.setUrl(DomainConfig.getInstance().ipv4);

								CampaignReportStore campaignReportStore = CampaignReportStore.getInstance(DatabaseHelper.getInstance(context));
								campaignReportStore.insert(campaignReportEntity);
								Log2.d(com.garrilia.story.android.a.a(""), errorMsg);
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
						Log2.d(com.garrilia.story.android.a.a(""), e.getMessage());
					}
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * 上报campaign列表，上报失败时存入数据库
	 */
	public static void reportCampaigns(Context context,
			List<Campaign> list, final String unitId) {
		try {
			StringBuffer str;
			if (context == null || list == null || list.size() <= 0|| TextUtils.isEmpty(unitId)) {
				return;
			}
			str = new StringBuffer();
			str.append(com.garrilia.story.android.a.a(""));
			if (list != null && list.size() > 0) {
				str.append(com.garrilia.story.android.a.a("") + list.get(0).getId() + com.garrilia.story.android.a.a(""));
			}
			str.append(com.garrilia.story.android.a.a("") + DeviceUtils.getNetworkType(context) + com.garrilia.story.android.a.a(""));
			str.append(com.garrilia.story.android.a.a("") + unitId + com.garrilia.story.android.a.a(""));
			if (list != null && list.size() > 1) {
				CampaignEx campaignEx0 = (CampaignEx) list.get(0);
				if (campaignEx0.isBidCampaign()) {
					str.append(com.garrilia.story.android.a.a(""));
					str.append(1);
					str.append(com.garrilia.story.android.a.a(""));
				}
				if (CampaignUtils.hasRtinsType(campaignEx0)) {
					str.append(com.garrilia.story.android.a.a(""));
					str.append(campaignEx0.getRtinsType());
					str.append(com.garrilia.story.android.a.a(""));
				}

				final String reqID = campaignEx0.getRequestId();
				str.append(com.garrilia.story.android.a.a("") + reqID + com.garrilia.story.android.a.a(""));

				final String nReqId = campaignEx0.getRequestIdNotice();
				str.append(com.garrilia.story.android.a.a("") + nReqId);
			} else if (list.size() == 1) {
				CampaignEx campaignEx0 = (CampaignEx) list.get(0);
				if (campaignEx0.isBidCampaign()) {
					str.append(com.garrilia.story.android.a.a(""));
					str.append(1);
					str.append(com.garrilia.story.android.a.a(""));
				}
				if (CampaignUtils.hasRtinsType(campaignEx0)) {
					str.append(com.garrilia.story.android.a.a(""));
					str.append(campaignEx0.getRtinsType());
					str.append(com.garrilia.story.android.a.a(""));
				}

				final String reqID = campaignEx0.getRequestId();
				str.append(com.garrilia.story.android.a.a("") + reqID + com.garrilia.story.android.a.a(""));

				final String nReqId = campaignEx0.getRequestIdNotice();
				str.append(com.garrilia.story.android.a.a("") + nReqId);
			}
			if (BatchReportManager.getInstance().isBatchEnabled()) {
				BatchReportManager.getInstance().addReport(str.toString());
			} else {
				final String message = str.toString();
				if (context == null || TextUtils.isEmpty(message) || TextUtils.isEmpty(unitId)) {
					return;
				} else {
					try {
						ReportRequest reportRequest = new ReportRequest(context);
						RequestParams requestParams = ReportBuilder.buildUnitParams(message, context, unitId);
						reportRequest.send(0, DomainConfig.getInstance().ipv4, requestParams, new ReportListener() {

							@Override
							public void onSuccess(String result) {
								Log2.d(com.garrilia.story.android.a.a(""), result);
							}

							@Override
							public void onFailure(String errorMsg) {
								CampaignReportEntity campaignReportEntity = new CampaignReportEntity();
								campaignReportEntity.setData(message);
								campaignReportEntity.setTime(System.currentTimeMillis());
								campaignReportEntity.setStatus(0);
								campaignReportEntity.setType(com.garrilia.story.android.a.a(""));
								campaignReportEntity.setUrl(DomainConfig.getInstance().ipv4);

								CampaignReportStore campaignReportStore = CampaignReportStore.getInstance(DatabaseHelper.getInstance(context));
								campaignReportStore.insert(campaignReportEntity);
								Log2.d(com.garrilia.story.android.a.a(""), errorMsg);
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
						Log2.d(com.garrilia.story.android.a.a(""), e.getMessage());
					}
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
