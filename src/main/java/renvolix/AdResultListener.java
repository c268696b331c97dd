package renvolix;

/**
 * 广告结果监听器
 * <p>用于接收广告完成和取消的回调</p>
 */
public abstract class AdResultListener {
    /**
     * 广告完成回调
     *
     * @param placement 广告位标识
     */
    public void onFinish(String placement) {

    }

    /**
     * 广告取消回调
     *
     * @param placement 广告位标识
     */
    public void onCancel(String placement) {

    }
}
