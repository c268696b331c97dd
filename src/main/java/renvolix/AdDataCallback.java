package renvolix;

public abstract class AdDataCallback {
    public abstract void onDataReady(ImpressionFrameLayout layout, AdResult result);
}
