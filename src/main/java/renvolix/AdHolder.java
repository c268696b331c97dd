package renvolix;

public final class AdHolder extends LoadHolder{
  private volatile AdViewListener listener;

  protected AdHolder() {
  }

  @Override
  public final void onSuccess() {
    if(null != listener) {
      listener.onAdReady();
    }
  }

  public final void setListener(AdViewListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onError(LoadError error) {

    if(null != listener) {
      listener.onAdFailed(error);
    }
  }

  @Override
  public final void finish() {
    listener=null;
  }
}
