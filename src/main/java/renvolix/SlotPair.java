package renvolix;

public class SlotPair {
  public final AdData first, second;
  public final FloatKeyframeAnimator firstConfig, secondConfig;

  public SlotPair( AdData first, AdData second, FloatKeyframeAnimator firstConfig, FloatKeyframeAnimator secondConfig) {
    this.first = first;
    this.second = second;
    this.firstConfig = firstConfig;
    this.secondConfig = secondConfig;
  }
}
