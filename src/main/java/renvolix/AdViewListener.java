package renvolix;

public interface AdViewListener {
  public void onAdReady();

  public void onAdShown(AdView2 ad);

  public void onAdFailed(LoadError error);

  public void onAdClicked(AdView2 ad);
}
