package renvolix;

import android.os.SystemClock;

public final class ImpressionTracker implements VisibilityListener {

  private boolean impressionRecorded = false;

  private AdView2 ad;

  private final AdViewListener listener;

  public ImpressionTracker(AdViewListener listener,AdView2 ad) {
    super();
    this.listener = listener;
    this.ad=ad;
  }



  @Override
  public final void onVisible() {
    if(ad==null) return;
    if(!impressionRecorded){
      ad.getStats().setVisibleTime(SystemClock.elapsedRealtime());
      impressionRecorded=true;
    }else{
      ad.getStats().setVisibleTime(SystemClock.elapsedRealtime()-ad.getStats().getBaseTime());
    }
    new Event.Builder().logVisible(ad.getStats());

    if(listener!=null) listener.onAdClicked(ad);
  }

  @Override
  public final void onHidden() {
    if(ad==null) return;
    new Event.Builder().logHidden(ad.getStats());
    if(listener!=null) listener.onAdShown(ad);
  }
}
