package com.mbridge.msdk.video.dynview.f.request;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.same.net.ResponseListener;
import com.mbridge.msdk.foundation.same.net.NetResponse;
import com.mbridge.msdk.foundation.same.net.error.NetError;
import com.mbridge.msdk.foundation.same.net.cache.ErrorMessages;
import com.mbridge.msdk.foundation.same.net.pair.NameValuePair;
import com.garrilia.story.android.StringDecoder;

import java.util.List;

import org.json.JSONObject;

public abstract class CampaignLoadRequest extends ResponseListener<JSONObject> {
   private int retryCount;
   private String unitId;

   @Override
   public final void onStart() {
      super.onStart();
   }

   public abstract void onCampaignLoaded(List<NameValuePair> headers, CampaignUnit campaignUnit);

   public abstract void onError(int code, String message);

   @Override
   public final void onFailure(NetError error) {
      this.onError(error.errorCode, ErrorMessages.errorMessage(error));
   }

   @Override
   public final void onSuccess(NetResponse<JSONObject> response) {
      handled: {
         super.onSuccess(response);
         if (response != null && response.networkResponse != null && this.retryCount == 0) {
            List<NameValuePair> headers = response.networkResponse.headers;
            JSONObject json = response.result;
            int status = json.optInt(StringDecoder.decode(""));
            if (1 == status) {
               this.setRequestTime(System.currentTimeMillis());
               String message = json.optString(StringDecoder.decode(""));
               CampaignUnit campaignUnit;
               if (StringDecoder.decode("").equals(message)) {
                  campaignUnit = CampaignUnit.parseV5CampaignUnit(json.optJSONObject(StringDecoder.decode("")), this.unitId);
               } else {
                  campaignUnit = CampaignUnit.parseCampaignUnit(json.optJSONObject(StringDecoder.decode("")), this.unitId);
               }

               if (campaignUnit != null && campaignUnit.getAds() != null && campaignUnit.getAds().size() > 0) {
                  this.onCampaignLoaded(headers, campaignUnit);
                  this.setResultCount(campaignUnit.getAds().size());
                  break handled;
               }

               message = null;
               if (campaignUnit != null) {
                  message = campaignUnit.getMsg();
               }

               if (TextUtils.isEmpty(message)) {
                  message = json.optString(StringDecoder.decode(""));
               }

               this.onError(status, message);
            } else {
               this.onError(status, json.optString(StringDecoder.decode("")));
            }
         }

         return;
      }

   }
}
