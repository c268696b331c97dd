package renvolix;

import android.view.View;

import com.garrilia.story.android.StringDecoder;

public abstract class AdView2 extends AdViewBase {
  @Override
  public final boolean hasView() {
    return getAdView() != null;
  }

  @Override
  public String getAdType() {
    return StringDecoder.decode("");
  }

  public abstract View getAdView();

  public abstract void resume();

  public abstract void pause();

  protected volatile VisibilityListener listener;

  public final void setVisibilityListener(VisibilityListener listener) {
    this.listener = listener;
  }
}
