package renvolix;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrilia.story.android.StringDecoder;

import org.brilaria.saturn.stark.base.CoreManager;

public final class BannerView extends FrameLayout {
  private static final String TAG = StringDecoder.decode("");

  private volatile AdSlot slot;

  private volatile String unitId;
  private volatile String showUnitId;
  private volatile AdView2 currentAd;
  private volatile boolean noAutoRefresh;
  private volatile BannerLoadListener loadListener;
  private volatile BannerEventListener eventListener;
  private volatile AdResult pendingAd;

  private volatile boolean attached = false;

  private volatile boolean awaitingDisplay = false;

  private int windowVisibility = View.VISIBLE;

  private final AdViewListener adListener = new AdViewListener() {
    private void handleReady() {
      synchronized (slot.getLock()) {
        if (null != currentAd) {
          currentAd.release();
        }

        AdView2 ad = null;
        if (pendingAd != null && pendingAd.getAd() instanceof AdView2) {
          ad = (AdView2) pendingAd.getAd();
        }

        awaitingDisplay = false;
        if (null == ad) {
          onAdFailed(new LoadError(StringDecoder.decode(""), ""));
          return;
        }

        currentAd = ad;

        currentAd.setVisibilityListener(new ImpressionTracker(adListener,currentAd));

        if (attached && windowVisibility == View.VISIBLE && getVisibility() == View.VISIBLE) {
          if (null != loadListener) {
            loadListener.onAdLoaded();
          }
          trackImpression();
          View adView = currentAd.getAdView();
          int i = indexOfChild(adView);
          if (i < 0) {
            removeAllViews();
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            if (adView.getParent() != null && adView.getParent() != BannerView.this) {
              ((ViewGroup) adView.getParent()).removeView(adView);
            }

            adView.setLayoutParams(lp);
            addView(adView, lp);
          } else {
            i--;
            while (i >= 0) {
              removeViewAt(i);
              i--;
            }
          }

          if (attached && windowVisibility == View.VISIBLE && getVisibility() == View.VISIBLE) {
            currentAd.resume();
            if (!awaitingDisplay) {
              postEvent(pendingAd);
            }
          }
        } else {
          currentAd.pause();
          if (null != loadListener) {
            loadListener.onAdLoaded();
          }
        }
      }
    }

    private void handleFailure(LoadError error) {
      if (null != loadListener) {
        loadListener.onAdLoadFailed(error);
      }
    }

    private void handleClick(AdView2 adView) {
      eventListener.onAdShown(AdResult.from(adView));
    }

    private void handleShown(AdView2 adView) {
      if (null != eventListener) {
        eventListener.onAdClicked(AdResult.from(adView));
      }
    }

    @Override
    public void onAdReady() {
      pendingAd = slot.pollResult();
      CoreManager.getInstance().runOnMainThread(this::handleReady);
    }

    @Override
    public void onAdShown(AdView2 adView) {
      CoreManager.getInstance().runOnMainThread(() -> handleShown(adView));
    }

    @Override
    public void onAdFailed(LoadError error) {
      CoreManager.getInstance().runOnMainThread(() -> handleFailure(error));
    }

    @Override
    public void onAdClicked(AdView2 adView) {
      if (null != eventListener) {
        CoreManager.getInstance().runOnMainThread(() -> handleClick(adView));
      }
    }
  };

  public BannerView(Context context) {
    super(context);
  }

  private void postEvent(AdResult pendingAd) {
    awaitingDisplay = true;

    CoreManager.getInstance().runOnMainThread(() -> dispatchEvent(pendingAd));
  }

  private void dispatchEvent(AdResult pendingAd) {
    if(eventListener!=null){
      eventListener.onAdShown(pendingAd);
    }
  }

  private void recordUnit(String showUnitId) {
    currentAd.getStats().setReportUnitId(showUnitId);
    new Event.Builder().logUnit(currentAd.getStats());
  }

  private void refreshView() {
    if (null == slot) {
      return;
    }
    final AdView2 ad;
    if (null == currentAd) {
      ad = pendingAd != null && pendingAd.getAd() instanceof AdView2 ? (AdView2) pendingAd.getAd() : null;
      if (null == ad) {
        return;
      }
      currentAd = ad;
      currentAd.setVisibilityListener(new ImpressionTracker(adListener,currentAd));
    }

    if (!attached || windowVisibility != View.VISIBLE || getVisibility() != View.VISIBLE) {
      currentAd.pause();
    }

    final View adView = currentAd.getAdView();
    if (null == adView) {
      return;
    }

    synchronized (slot.getLock()) {
      int i = indexOfChild(adView);
      if (i < 0) {
        if (adView.getParent() != null && adView.getParent() != this) {
          ((ViewGroup) adView.getParent()).removeView(adView);
        }

        removeAllViews();
        addView(adView);
      } else {
        i--;
        while (i >= 0) {
          removeViewAt(i);
          i--;
        }
      }

      if (attached && windowVisibility == View.VISIBLE && getVisibility() == View.VISIBLE) {
        currentAd.resume();
        if (!awaitingDisplay) {
          postEvent(pendingAd);
        }
      }
    }
  }

  private void recordImpression() {
    currentAd.getStats().setShowId(TokenGenerator.generateId());
    currentAd.getStats().setShowTime(SystemClock.elapsedRealtime());
    currentAd.getStats().setShowUnitId(TextUtils.isEmpty(showUnitId) ? unitId : showUnitId);
    new Event.Builder().logImpression(currentAd.getStats());
  }

  public final void destroy() {
    if (null != currentAd) {
      currentAd.setVisibilityListener(null);

      currentAd.release();
    }
    loadListener = null;
    eventListener = null;
  }

  public final void loadAd(AdLoadRequest request) {
    if (null != slot) {
      slot.loadWithListener(request,this, adListener);
    } else {
      adListener.onAdFailed(new LoadError(StringDecoder.decode(""), ""));
    }
  }

  public final void reportUnit(String showUnitId) {
    CoreManager.getInstance().runAsync(() -> recordUnit(showUnitId));
  }

  public final void trackImpression() {
    CoreManager.getInstance().runAsync(() -> recordImpression());
  }

  public final AppInfo3 getTrackInfo() {
    return null == slot ? null : slot.getTrackInfo();
  }

  @Override
  protected final void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
  }

  @Override
  protected final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    attached = false;
  }

  @Override
  protected final void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);
    this.windowVisibility = visibility;
    refreshView();
  }

  public final void setBannerEventListener(BannerEventListener eventListener) {
    this.eventListener = eventListener;
    if(currentAd!=null){
      currentAd.setVisibilityListener(new ImpressionTracker(adListener,currentAd));
    }
  }

  public final void setBannerLoadListener(BannerLoadListener loadListener) {
    this.loadListener = loadListener;
  }

  public final void setNoAutoRefresh(boolean noAutoRefresh) {
    this.noAutoRefresh = noAutoRefresh;
  }

  public final void setShowUnitId(String showUnitId) {
    this.showUnitId = showUnitId;
    if(pendingAd!=null && pendingAd.getAd() instanceof AdView2){
      AdView2 ad=(AdView2) pendingAd.getAd();
      if(ad!=null){
        ad.getStats().setShowUnitId(showUnitId);
      }
    }
  }

  public final void setUnitId(String unitId) {
    this.unitId = unitId;
    this.slot = new AdSlot(unitId);
  }

  @Override
  public final void setVisibility(int visibility) {
    super.setVisibility(visibility);
    this.windowVisibility = visibility;
    refreshView();
  }
}
