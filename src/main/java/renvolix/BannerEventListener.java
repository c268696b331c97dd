package renvolix;

public interface BannerEventListener {
  /**
   * banner视图被展示
   */
  public void onAdShown(AdResult ar);

  /**
   * banner视图被点击
   */
  public void onAdClicked(AdResult ar);
}
