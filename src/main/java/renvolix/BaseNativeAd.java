package renvolix;

import android.view.View;

import com.garrilia.story.android.StringDecoder;

public abstract class BaseNativeAd extends LoadResult {
    
    protected final String sourceKey = StringDecoder.decode("");
    protected final String typeKey = StringDecoder.decode("");
    protected final String idKey = StringDecoder.decode("");
    protected String labelKey = StringDecoder.decode("");
    protected volatile BaseNativeAd.AdActionListener listener;
    protected volatile AppInfo3 adData;

    protected BaseNativeAd() {}

    public abstract View createView(AdViewBinderParams binder);

    public abstract void bindView(View view);

    @Override
    public AppInfo3 getAdData() {
        return adData;
    }

    @Override
    public void setAdData(AppInfo3 data) {
        adData = data;
    }

    public void setAdListener(AdActionListener listener) {
        this.listener = listener;
    }

    public final String getLabel() {
        return labelKey;
    }

    public final void notifyShown() {
        if (listener != null) {
            listener.onShown();
        }

    }

    public final void notifyImpression() {
        if (listener != null) {
            listener.onImpression();
        }

    }

    public final void notifyDismissed() {
        if (listener != null) {
            listener.onDismissed();
        }

    }

    public final void destroyAd() {
        (new Event.Builder()).logClick(adData);
        if (listener != null) {
            listener.onViewClicked(null);
        }
    }

    public final void notifyDataReady() {
        if (listener != null) {
            listener.onDataReady();
        }
    }

    public interface AdActionListener {
        void onDataReady();

        void onViewClicked(View view);

        void onShown();

        void onImpression();

        void onDismissed();
    }
}
