package renvolix;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.ads_bus.AdCallback;
import com.garrilia.story.ads_bus.factory.AdFactory;
import com.garrilia.story.ads_bus.factory.AdManager;
import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.helper.NavigationHelper;
import com.garrilia.story.helper.task.BaseTask;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdShowTask extends BaseTask {

    private String pendingTag;
    /** True from the start-up ad's show until it fails or the task ends without one. */
    public boolean showing;

    public AdShowTask() {
        this(0, null, 3, null);
    }

    public AdShowTask(int priority, String pendingTag) {
        super(priority);
        this.pendingTag = pendingTag;

    }

    // Bits 0 and 1 of the mask select the default priority and tag.
    public AdShowTask(int priority, String tag, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? 333 : priority, (defaultsMask & 2) != 0 ? null : tag);
    }

    @Override
    public void doTaskWork(final AppCompatActivity activity) {
        if (AdPolicy.INSTANCE.isEnabled()) {
            setShowing(true);
            InterstitialAdController.startMode = pendingTag == null ? StringDecoder.decode("") : pendingTag;
            AdManager.DefaultImpls.showAd(AdFactory.INSTANCE.getAdManager(0), (Context) (BaseActivity) activity, AdPolicy.INSTANCE.getName(), null, new AdCallback() {
                @Override
                public void onAdImpression() {
                    AdCallback.DefaultImpls.onAdImpression(this);
                }

                @Override
                public void onAdClick() {
                    AdCallback.DefaultImpls.onAdClick(this);
                }

                @Override
                public void onAdShow() {
                    AdCallback.DefaultImpls.onAdShow(this);
                }

                @Override
                public void onAdLoaded(boolean isPreload) {
                    AdCallback.DefaultImpls.onAdLoaded(this, isPreload);
                }

                @Override
                public void onAdClose(boolean success) {
                    NavigationHelper.navigate((Context) activity, StringDecoder.decode(""));
                }

                @Override
                public void onAdFailed(AdError2 error) {
                    AdCallback.DefaultImpls.onAdFailed(this, error);
                    AdShowTask.this.setShowing(false);
                    AdShowTask.this.finish();
                }
            }, (LifecycleOwner) activity, 4, null);
            finish();
        } else {
            setShowing(false);
            finish();
        }
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
