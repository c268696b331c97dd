package com.mbridge.msdk.video.signal.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.config.ConfigCacheManager;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.DeviceInfo;
import com.mbridge.msdk.foundation.tools.Log2;
import com.mbridge.msdk.foundation.tools.SharedPreferencesUtil;
import com.mbridge.msdk.video.module.MBridgeContainerView;
import com.mbridge.msdk.videocommon.setting.ConfigManager;
import com.mbridge.msdk.videocommon.setting.UnitSetting;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VideoSignalImpl extends BaseVideoSignal {
    private MBridgeContainerView containerView;
    private Activity activity;

    public VideoSignalImpl(Activity activity, MBridgeContainerView containerView) {
        this.activity = activity;
        this.containerView = containerView;
    }

    @Override
    public final String getSignalData() {
        if (containerView != null) {
            try {
                ArrayList<CampaignEx> campaigns = new ArrayList<>();
                campaigns.add(this.containerView.getCampaign());
                String unitId = this.containerView.getUnitID();
                String extra = StringDecoder.decode("");
                UnitSetting unitSetting;
                if (ConfigManager.getInstance() == null) {
                    unitSetting = null;
                } else {
                    unitSetting = ConfigManager.getInstance().getItem(SdkController.getInstance().getAppId(), unitId);
                }

                JSONObject unitJson = new JSONObject();
                if (unitSetting != null) {
                    unitJson = unitSetting.toJson();
                }

                Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + this.containerView.getCampaign());
                return this.buildSignalJson(campaigns, unitId, extra, unitJson);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            super.getSignalData();
        }

        return super.getSignalData();
    }

    private String buildSignalJson(List<CampaignEx> campaigns, String unitId, String extra, JSONObject unitJson) {
        String result = null;

        try {
            if (campaigns != null && campaigns.size() > 0) {
                DeviceInfo deviceInfo = new DeviceInfo(SdkController.getInstance().getContext());
                JSONArray campaignArray = CampaignEx.parseCamplistToJson(campaigns);
                JSONObject signal = new JSONObject();
                signal.put(StringDecoder.decode(""), campaignArray);
                signal.put(StringDecoder.decode(""), deviceInfo.getInfo());
                signal.put(StringDecoder.decode(""), unitId);
                signal.put(StringDecoder.decode(""), extra);
                signal.put(StringDecoder.decode(""), unitJson);
                if (ConfigCacheManager.getInstance() != null) {
                    String configValue = ConfigCacheManager.getInstance().getValue(SdkController.getInstance().getAppId());
                    if (!TextUtils.isEmpty(configValue)) {
                        JSONObject config = new JSONObject(configValue);

                        // values stored per unit are added to the config when present
                        try {
                            Context context = SdkController.getInstance().getContext();
                            String firstValue = SharedPreferencesUtil.get(context, StringDecoder.decode("") + unitId, "").toString();
                            String secondValue = SharedPreferencesUtil.get(context, StringDecoder.decode("") + unitId, "").toString();
                            String thirdValue = SharedPreferencesUtil.get(context, StringDecoder.decode("") + unitId, "").toString();
                            String fourthValue = SharedPreferencesUtil.get(context, StringDecoder.decode("") + unitId, "").toString();

                            if (!TextUtils.isEmpty(firstValue)) {
                                config.put(StringDecoder.decode(""), firstValue);
                            }

                            if (!TextUtils.isEmpty(secondValue)) {
                                config.put(StringDecoder.decode(""), secondValue);
                            }

                            if (!TextUtils.isEmpty(thirdValue)) {
                                config.put(StringDecoder.decode(""), thirdValue);
                            }

                            if (!TextUtils.isEmpty(fourthValue)) {
                                config.put(StringDecoder.decode(""), fourthValue);
                            }

                            if (!TextUtils.isEmpty(fourthValue)) {
                                config.put(StringDecoder.decode(""), fourthValue);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String rawValue = ConfigCacheManager.getInstance().getRawValue(unitId);
                        if (!TextUtils.isEmpty(rawValue)) {
                            JSONObject rawJson = new JSONObject(rawValue);
                            config.put(StringDecoder.decode(""), rawJson);
                        }

                        signal.put(StringDecoder.decode(""), config);
                    }
                }

                result = signal.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public final void onCloseBtnEvent(String event) {
        super.onCloseBtnEvent(event);

        try {
            if (this.activity != null && !TextUtils.isEmpty(event) && event.equals(StringDecoder.decode(""))) {
                if (this.containerView != null) {
                    this.containerView.triggerCloseBtn(event);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onOrientationEvent(String orientation) {
        super.onOrientationEvent(orientation);

        try {
            if (this.activity != null && !TextUtils.isEmpty(orientation)) {
                if (orientation.equals(StringDecoder.decode(""))) {
                    this.activity.setRequestedOrientation(0);
                } else if (orientation.equals(StringDecoder.decode(""))) {
                    this.activity.setRequestedOrientation(1);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onPlayableException(String message) {
        super.onPlayableException(message);

        try {
            if (this.activity != null && !TextUtils.isEmpty(message) && this.containerView != null) {
                this.containerView.handlerPlayableException(message);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void notifyCloseBtn(int state) {
        super.notifyCloseBtn(state);
        if (this.containerView != null) {
            this.containerView.notifyCloseBtn(state);
        }

    }

    @Override
    public final void toggleCloseBtn(int state) {
        super.toggleCloseBtn(state);
        if (this.containerView != null) {
            this.containerView.toggleCloseBtn(state);
        }

    }
}
