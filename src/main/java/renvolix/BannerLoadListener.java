package renvolix;

public interface BannerLoadListener {
  /**
   * 广告加载成功回调
   */
  public void onAdLoaded();

  /**
   * 广告加载失败回调
   * @param error 具体的失败信息
   */
  public void onAdLoadFailed(LoadError error);
}
