/*
 * Base for ad loaders in which tryLoad asks the subclass's canLoad whether a slot may load and has
 * AdCache request it. isAllowed and isCached provide the network and slot-flag checks that a
 * subclass can build canLoad on. Logging is gated by the static LOG flag, which starts false.
 */
package renvolix;

import android.util.Log;

import org.brilaria.saturn.stark.base.CoreManager;

import com.garrilia.story.android.StringDecoder;

/**
 * 广告加载器抽象基类
 * <p>提供广告预加载的通用流程，采用模板方法模式</p>
 * <p>子类需要实现具体的加载条件判断</p>
 */
public abstract class AdLoaderBase {

    private static final String TAG = StringDecoder.decode("");

    /**
     * 是否开启调试日志
     */
    private static boolean LOG = false;
    /**
     * 判断是否允许加载指定插槽的广告
     * <p>检查网络连接和广告位开关</p>
     *
     * @param slot 广告插槽ID
     * @return true表示可以加载，false表示不允许加载
     */
    protected boolean isAllowed(String slot) {
        // The network is checked before the slot flag is read, so an offline call returns false
        // whatever ConfigStore4 holds for the slot.
        if (!NetworkUtils.isNetworkAvailable(CoreManager.getAppContext())){
            if (LOG){
                Log.d(TAG, StringDecoder.decode(""));
            }
            if (LOG){
                Log.d(StringDecoder.decode(""), String.format(StringDecoder.decode(""), slot));
            }
            return false;
        }
        if (!ConfigStore4.getInstance().isFlagSet(slot)) {
            if (LOG){
                Log.d(TAG, String.format(StringDecoder.decode(""), slot));
            }
            if (LOG){
                Log.d(StringDecoder.decode(""), String.format(StringDecoder.decode(""), slot));
            }
            return false;
        }
        return true;
    }

    /**
     * 检查广告位开关是否开启
     *
     * @param slot         广告插槽ID
     * @return 开关是否开启
     */
    public boolean isCached(String slot) {
        // Only the ConfigStore4 flag is read here, with no network check, so this can be true
        // while isAllowed returns false for the same slot.
        if (!ConfigStore4.getInstance().isFlagSet(slot)) {
            return false;
        }
        return true;
    }

    /**
     * 尝试加载广告
     * <p>检查是否应该加载，然后执行具体的加载逻辑</p>
     *
     * @param slot 广告插槽ID
     * @return true表示开始加载，false表示不需要加载
     */
    protected boolean tryLoad(String slot) {
        if (LOG){
            Log.d(TAG, StringDecoder.decode(""));
        }
        if (canLoad(slot)) {
            if (LOG){
                Log.d(StringDecoder.decode(""), String.format(StringDecoder.decode(""), slot));
            }
            AdCache.request(slot);
            return true;
        } else {
            // Even when canLoad refuses, a request is still sent if the network is up, so a false
            // return means canLoad said no, not that nothing was requested.
            if (NetworkUtils.isNetworkAvailable(CoreManager.getAppContext())){
                AdCache.request(slot);
            }
            if (LOG){
                Log.d(StringDecoder.decode(""), String.format(StringDecoder.decode(""), slot));
            }
        }
        return false;
    }

    /**
     * 子类实现具体的加载条件判断
     *
     * @param slot 广告插槽ID
     * @return 是否可以加载
     */
    abstract boolean canLoad(String slot);

}
