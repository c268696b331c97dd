package com.applovin.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.api.entity.AppLovinAd;
import com.garrilia.story.android.StringDecoder;

import org.galvalor.net.RequestClient;

import java.util.concurrent.Executor;

public class AppLovinHelper {

  private static final String TAG = StringDecoder.decode("");
  final static boolean DEBUG = a_2.a;

  final AdError getAdError(int responseCode){
    AdError error = null;
    switch (responseCode){
      case -4:
        error = AdError.BAD_PARAMETER;
        break;
      case -3:
        error = AdError.EXCEPTION_ERROR;
        break;
      case -2:
        error = AdError.NETWORK_ERROR;
        break;
      case -5:
        error = AdError.RESPONSE_NOT_OK;
        break;
      case -6:
        error = AdError.NO_FILL;
        break;
      default:
        error = AdError.UNKNOW;
        break;
    }
    return error;
  }

  final static Executor uiExecutor = new UIThreadExecutor();

  public AppLovinHelper() {

  }

  /***
   * 广告加载的回调
   */
  public interface AdCallback {
    void onAdLoaded(AppLovinAd ad);

    void onAdFailed(AdError error);
  }

  private static class UIThreadExecutor implements Executor {

    @Override
    public void execute(Runnable command) {
      new Handler(Looper.getMainLooper()).post(command);
    }
  }

  public void loadAd(final Context context, String placementId, final int adType, final AdCallback callback) {
    new b_2().a(context, placementId, new b_2.a_2() {
      @Override
      public void a(com.applovin.api.entity.a_2 slot) {
        String stringRes = com.applovin.api.a.a_2.a(slot, adType);
        RequestClient.init(context);
        RequestClient.getInstance().request(stringRes, null, new RequestClient.ResultCallback() {
          @Override
          public void onResult(final RequestClient.Result result) {
            if (DEBUG){
              Log.i(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(result.code).toString());
              Log.i(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(callback).toString());
            }
            uiExecutor.execute(new Runnable() {
              @Override
              public void run() {
                 if (result.code == 0){
                   //1. on success, map the response to an ad and hand it to the callback.
                   final AppLovinAd ad = com.applovin.api.a.a_2.a(result.body);

                   if (DEBUG)
                     Log.i(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(ad.getTitle()).toString());
                   callback.onAdLoaded(ad);
                 }else {
                   //2. if it's failed, need to indicate the customer loading failed.
                   AdError error = getAdError(result.code);
                   callback.onAdFailed(error);
                 }
              }
            });
          }
        }, 4);
      }
    });
  }

  public void loadAd(Context context, String placementId, AdCallback callback){
    loadAd(context, placementId, 1, callback);
  }
}
