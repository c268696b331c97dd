package renvolix;

public final class AdSlot extends AdSlotBase<AdLoadRequest> {
  public AdSlot(String unitId) {
    super(unitId);
  }

  @Override
  public final LoadHolder createAd(AdLoadRequest request) {
    AdHolder adHolder = new AdHolder();
    adHolder.setListener(request.listener);
    return adHolder;
  }

  public final void loadWithListener(AdLoadRequest request,BannerView bv,AdViewListener listener) {
    request.listener = listener;
    super.requestAd(request);
  }
}
