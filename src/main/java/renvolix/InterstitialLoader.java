package renvolix;

import android.text.TextUtils;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import org.brilaria.saturn.stark.base.ConfigCache;
import org.brilaria.saturn.stark.base.CoreManager;

import java.util.HashMap;
import java.util.Map;

public class InterstitialLoader extends AdLoaderBase {
    private static final String TAG4=StringDecoder.decode("");

    private static volatile InterstitialLoader instance;

    private Map<String, AdInstance2> activeAds;
    public static String defaultPlacement;
    private static boolean debug= false;

    private InterstitialLoader(){
        activeAds =new HashMap<>();
    }

    public static InterstitialLoader getInstance(){
        if(instance ==null){
            synchronized (InterstitialLoader.class){
                if(instance ==null){
                    instance =new InterstitialLoader();
                }
            }
        }
        return instance;
    }

    private boolean isReady(String placement){
        if(placement.equals(defaultPlacement)) return AdCache.getDefaultAd()!=null;
        return AdCache.hasAd(placement);
    }

    /**
     * 从缓存中取出广告并绑定监听，返回的token用于destroyAd
     *
     * @param placement 广告位id
     */
    public String loadAd(String placement, final AdEventListener2 listener, final PlacementAdListener callback){
        if(debug) Log.d(TAG4, StringDecoder.decode(""));
        if(debug) Log.d(StringDecoder.decode(""), String.format(StringDecoder.decode(""),placement));

        AdInstance2 instance;
        if(placement.equals(defaultPlacement)){
            instance= AdCache.getDefaultAd();
        }else{
            instance= AdCache.getAd(placement);
        }

        if(instance ==null){
            return null;
        }
        //标注广告要展示在哪个广告位中
        instance.setPlacement(placement);

        final String token= TokenGenerator.generateId();

        instance.setStateListener(new AdStateListener() {
            @Override
            public void onError() {
                if(callback!=null) callback.onError(token);
            }

            @Override
            public void onStart() {
                if(callback!=null) callback.onStart();
            }
        });

        instance.setEventListener(listener);
        activeAds.put(token, instance);

        return token;
    }

    /**
     * 调用该接口拉取广告
     * @param placement 广告位id
     * @param callback 广告请求完成/被取消的回调
     */
    public void loadAdAsync(final String placement, AdConfig config, final AdResultListener callback){
        if(debug) Log.d(TAG4, StringDecoder.decode(""));
        if(debug) Log.d(StringDecoder.decode(""), String.format(StringDecoder.decode(""),placement));

        if(!ConfigStore4.getInstance().isFlagSet(placement)){
            if(debug){
                Log.d(TAG4, String.format(StringDecoder.decode(""),placement));
                Log.d(StringDecoder.decode(""),String.format(StringDecoder.decode(""),placement));
            }

            if(callback!=null) callback.onCancel(placement);
            return;
        }

        if(isReady(placement)){
            if(debug) Log.d(StringDecoder.decode(""),String.format(StringDecoder.decode(""),placement));
            AdCache.refresh(placement);
            if(callback!=null) callback.onFinish(placement);
            return;
        }

        //断网则直接回调广告取消
        if(!NetworkUtils.isNetworkConnected(CoreManager.getAppContext())){
            if(debug) Log.d(StringDecoder.decode(""),String.format(StringDecoder.decode(""),placement));
            if(callback!=null) callback.onCancel(placement);
            return;
        }

        AdCache.refresh(placement);

        AdLoaderTask task=new AdLoaderTask.Builder(CoreManager.getAppContext(),placement).setConfig(config).build();
        task.setListener(new AdListener2() {
            @Override
            public void onLoaded(String unitId) {
                if(callback!=null) callback.onFinish(placement);
            }
            @Override
            public void onLoadError(String unitId, AdError2 error) {
                //请求失败时再检查一次缓存
                if(callback!=null) {
                    if (AdCache.hasAd(placement)) {
                        callback.onFinish(placement);
                    } else {
                        callback.onCancel(placement);
                    }
                }
            }
        });
        task.load();
    }

    public boolean showAd(String placement, AdConfig mConfig) {
        if(debug) Log.d(TAG4, StringDecoder.decode(""));
        if(debug) Log.d(StringDecoder.decode(""), String.format(StringDecoder.decode(""),placement));


        if(!isAllowed(placement)) return false;
        return AdCache.showAd(mConfig,placement);
    }

    @Override
    public boolean tryLoad(String placementId) {
        return super.tryLoad(placementId);
    }

    @Override
    public boolean canLoad(String placement) {
        if(!ConfigStore4.getInstance().isFlagSet(placement)){
            if(debug){
                Log.d(TAG4, String.format(StringDecoder.decode(""),placement));
                Log.d(StringDecoder.decode(""),String.format(StringDecoder.decode(""),placement));
                Log.d(TAG4, String.format(StringDecoder.decode(""),false,placement));
            }

            return false;
        }

        boolean result=isReady(placement);
        if(debug) Log.d(TAG4, String.format(StringDecoder.decode(""),result,placement));

        return result;
    }

    public void destroyAd(String token){
        if(debug) Log.d(TAG4, StringDecoder.decode(""));
        if(TextUtils.isEmpty(token)) return;
        if(activeAds.get(token)!=null){
            activeAds.get(token).destroy();
            activeAds.remove(token);
        }
    }

    public boolean isAdCached(String rawPlacement){
        return StringDecoder.decode("").equals(ConfigCache.getSecondSegment(ConfigStore4.getInstance().getFirstPart(rawPlacement)));
    }

}
