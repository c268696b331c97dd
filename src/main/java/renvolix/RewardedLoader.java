package renvolix;

import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import org.brilaria.saturn.stark.base.CoreManager;

public class RewardedLoader extends AdLoaderBase {
    private static final String TAG5=StringDecoder.decode("");

    private static volatile RewardedLoader instance;
    private static boolean debug= false;

    private RewardedLoader(){
    }

    public static RewardedLoader getInstance(){
        if(instance ==null){
            synchronized (RewardedLoader.class){
                if(instance ==null){
                    instance =new RewardedLoader();
                }
            }
        }
        return instance;
    }

    private void loadCached(String placement, final PlacementAdListener callback){
        if(debug) Log.d(TAG5, StringDecoder.decode(""));
        if(debug) Log.d(StringDecoder.decode(""), String.format(StringDecoder.decode(""),placement));

        NativeAdRequest instance = AdCache.getRewardedAd(placement);
        if(instance ==null){
            if(callback!=null) callback.onNoAd();
            return;
        }
        //标注广告要展示在哪个广告位中
        instance.setPlacement(placement);

        instance.setShowListener(new RewardedCallback() {
            @Override
            public void onSuccess() {
                if(callback!=null) callback.onSuccess(placement);
            }

            @Override
            public void onFailed(AdError3 error) {
                if(callback!=null) callback.onClose();
            }

            @Override
            public void onNoAd() {
                if(callback!=null) callback.onNoAd();
            }

            @Override
            public void onError() {
                if(callback!=null) callback.onError(TokenGenerator.generateId());
            }

            @Override
            public void onStart() {
                if(callback!=null) callback.onStart();
            }
        });
        instance.show();
    }

    private boolean hasCache(String placement){
        return AdCache.hasRewardedAd(placement);
    }

    public void loadRewardedAd(final String placement, long tolMs, final PlacementAdListener callback){
        if(debug) Log.d(TAG5, StringDecoder.decode(""));
        if(debug) Log.d(StringDecoder.decode(""), String.format(StringDecoder.decode(""),placement));

        if(!ConfigStore4.getInstance().isFlagSet(placement)){
            if(debug){
                Log.d(TAG5, String.format(StringDecoder.decode(""),placement));
                Log.d(StringDecoder.decode(""),String.format(StringDecoder.decode(""),placement));
            }

            if(callback!=null) callback.onNoAd();
            return;
        }

        if(hasCache(placement)){
            if(debug) Log.d(StringDecoder.decode(""),String.format(StringDecoder.decode(""),placement));
            AdCache.refresh(placement);
            loadCached(placement,callback);
            return;
        }

        //断网则直接回调无广告
        if(!NetworkUtils.isNetworkConnected(CoreManager.getAppContext())){
            if(debug) Log.d(StringDecoder.decode(""),String.format(StringDecoder.decode(""),placement));
            if(callback!=null) callback.onNoAd();
            return;
        }

        AdCache.refresh(placement);

        NativeAdRequest request=new NativeAdRequest.Builder(CoreManager.getAppContext(),placement)
                .setOptions(new RewardedOptions.Builder().setTimeout(tolMs).build())
                .build();
        request.setLoadListener(new NativeAdListener() {
            @Override
            public void onLoaded(String unitId) {
                loadCached(unitId,callback);
            }

            @Override
            public void onLoadError(String unitId, AdError2 error) {
                //请求失败时再检查一次缓存
                if(hasCache(unitId)){
                    loadCached(unitId,callback);
                    return;
                }

                if(callback!=null) callback.onNoAd();
            }
        });
        request.load();
    }

    public void showRewardedAd(String placement, PlacementAdListener listener) {
        if(debug) Log.d(TAG5, StringDecoder.decode(""));
        if(debug) Log.d(StringDecoder.decode(""), String.format(StringDecoder.decode(""),placement));

        if(tryLoad(placement)){
            loadCached(placement,listener);
            return;
        }

        if(listener!=null) listener.onNoAd();
    }

    @Override
    public boolean canLoad(String placement) {
        if(!ConfigStore4.getInstance().isFlagSet(placement)){
            if(debug){
                Log.d(TAG5, String.format(StringDecoder.decode(""),placement));
                Log.d(StringDecoder.decode(""),String.format(StringDecoder.decode(""),placement));
                Log.d(TAG5, String.format(StringDecoder.decode(""),false,placement));
            }

            return false;
        }

        boolean result=hasCache(placement);
        if(debug) Log.d(TAG5, String.format(StringDecoder.decode(""),result,placement));

        return result;
    }

    public boolean playAd(String token) {
        if(debug) Log.d(TAG5, StringDecoder.decode(""));
        if(debug) Log.d(StringDecoder.decode(""), String.format(StringDecoder.decode(""),token));


        if(!isAllowed(token)) return false;
        return AdCache.showRewardedAd(new String[]{token});
    }
}
