package renvolix;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import com.garrilia.story.android.StringDecoder;

public class AdSessionImpl2 extends AdSession5 {
    private final AdSessionConfiguration2 configuration;
    private final String sessionId;
    private final List<VerificationEntry> verifications = new ArrayList<>();
    private final AdSessionContext2 context;
    private boolean started = false;
    private boolean finished = false;
    private SessionDriver driver;
    private ViewReference adView;
    private static final Pattern idPattern = Pattern.compile(StringDecoder.decode(""));

    AdSessionImpl2(AdSessionConfiguration2 configuration, AdSessionContext2 context) {
        this.configuration = configuration;
        this.context = context;
        this.sessionId = UUID.randomUUID().toString();
        replaceAdView(null);
        if (context.getAdSessionType() == AdSessionType.HTML || context.getAdSessionType() == AdSessionType.JAVASCRIPT) {
            this.driver = new WebViewSessionDriver(context.getWebView());
        } else {
            this.driver = new ResourceSessionDriver(context.getResourceMap(), context.getContentUrl());
        }
        this.driver.prepare();
        AdSessionRegistry.getInstance().registerSession(this);
        this.driver.configure(configuration);
    }

    private void replaceAdView(View adView) {
        this.adView = new ViewReference(adView);
    }

    private void clearDuplicateViews(View adView) {
        Collection<AdSessionImpl2> list = AdSessionRegistry.getInstance().getSessions();
        if (list != null && !list.isEmpty()) {
            for (AdSessionImpl2 session : list) {
                if (session != this && session.getAdView() == adView) {
                    session.adView.clear();
                }
            }
        }
    }

    @Override
    public void start() {
        if (this.started) {
            return;
        }
        this.started = true;
        AdSessionRegistry.getInstance().startSession(this);
        float volume = VolumeMonitor.getInstance().getVolume();
        this.driver.setVolume(volume);
        this.driver.startSession(this, this.context);
    }

    @Override
    public void setAdView(View adView) {
        if (this.finished) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(adView, StringDecoder.decode(""));
        if (getAdView() == adView) {
            return;
        }
        replaceAdView(adView);
        getDriver().onAdViewChanged();
        clearDuplicateViews(adView);
    }

    @Override
    public void finish() {
        if (this.finished) {
            return;
        }
        this.adView.clear();
        clearVerifications();
        this.finished = true;
        getDriver().finishSession();
        AdSessionRegistry.getInstance().unregisterSession(this);
        getDriver().destroy();
        this.driver = null;
    }

    public void clearVerifications() {
        if (this.finished) {
            return;
        }
        this.verifications.clear();
    }

    public List<VerificationEntry> getVerifications() {
        return this.verifications;
    }

    public SessionDriver getDriver() {
        return this.driver;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public View getAdView() {
        return this.adView.get();
    }

    public boolean isActive() {
        return this.started && !this.finished;
    }
}
