package renvolix;

import android.view.View;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class AdSessionImpl extends AdSession4 {

    private static final Pattern ID_PATTERN = Pattern.compile(StringDecoder.decode(""));

    private final List<ViewDescriptor> friendlyObstructions = new ArrayList<>();
    private final AdSessionConfig config;
    private final AdContext contextData;
    private final String sessionId;

    private boolean started = false;
    private boolean finished = false;
    private ViewWrapper adViewRef;
    private boolean loaded;
    private boolean initialized;
    private SessionEvents eventHandler;
    private ViewCollector collector;

    AdSessionImpl(AdSessionConfig config, AdContext contextData) {
        this.config = config;
        this.contextData = contextData;
        sessionId = UUID.randomUUID().toString();
        resetAdRef(null);
        // Create the session's event handler
        if (contextData.getType() == AdSessionType.HTML
                || contextData.getType() == AdSessionType.NATIVE_VIEW) {
            this.eventHandler = new NativeEvents(contextData.getWebView());
        } else {
            this.eventHandler = new JsEvents(contextData.getVerificationMap(),
                    contextData.getContentId());
        }
        this.eventHandler.init();

        SessionRegistry4.getInstance().register(this);

        this.eventHandler.setConfig(config);
    }

    private void validateId(String id) {
        if (id != null) {
            if (id.length() > 50) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            if (!ID_PATTERN.matcher(id).matches()) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
        }
    }

    private ViewDescriptor findObstruction(View obstruction) {
        for (ViewDescriptor descriptor : friendlyObstructions) {
            if (descriptor.getView().get() == obstruction) {
                return descriptor;
            }
        }
        return null;
    }

    private static void requireView(View view) {
        if (view == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    private void resetAdRef(View view) {
        this.adViewRef = new ViewWrapper(view);
    }

    private void clearOtherSessions(View view) {
        Collection<AdSessionImpl> sessions = SessionRegistry4.getInstance().getSessions();

        if (sessions == null || sessions.isEmpty()) {
            return;
        }

        for (AdSessionImpl session : sessions) {
            if (session != this && session.getAdView() == view) {
                session.adViewRef.clear();
            }
        }
    }

    private void ensureNotLoaded() {
        if (this.loaded) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    private void ensureNotInitialized() {
        if (this.initialized) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    @Override
    public void start() {
        if (started) {
            return;
        }

        started = true;

        SessionRegistry4.getInstance().activate(this);

        float volume = ViewabilityManager.getInstance().getVolume();
        eventHandler.setVolume(volume);
        eventHandler.start(this, contextData);
    }

    @Override
    public void setAdView(View view) {
        if (finished) {
            return;
        }
        StringChecks.checkNotNull(view, StringDecoder.decode(""));

        // Return if same ad view was passed
        if (getAdView() == view) {
            return;
        }

        resetAdRef(view);
        this.getEvents().onAdViewChanged();
        clearOtherSessions(view);
    }

    @Override
    public void addFriendlyObstruction(
            View obstruction, SessionContext2 purpose, String reason) {
        if (finished) {
            return;
        }

        requireView(obstruction);

        validateId(reason);

        if (findObstruction(obstruction) == null) {
            friendlyObstructions.add(new ViewDescriptor(obstruction, purpose, reason));
        }
    }

    public void sendViews(List<ViewWrapper> wrappers) {
        if (hasCollector()) {
            List<View> viewList = new ArrayList<>();
            for (ViewWrapper wrapper : wrappers) {
                View view = wrapper.get();
                if (view != null) {
                    viewList.add(view);
                }
            }
            this.collector.collectViews(sessionId, viewList);
        }
    }

    void injectState(JSONObject state) {
        ensureNotInitialized();
        this.getEvents().sendState(state);
        this.initialized = true;
    }

    @Override
    public void finish() {
        if (finished) {
            return;
        }
        adViewRef.clear();
        clearObstructions();
        finished = true;
        this.getEvents().sendFinish();

        SessionRegistry4.getInstance().deactivate(this);

        getEvents().release();
        eventHandler = null;
        collector = null;
    }

    @Override
    public void removeFriendlyObstruction(View obstruction) {
        if (finished) {
            return;
        }

        requireView(obstruction);

        ViewDescriptor descriptor = findObstruction(obstruction);
        if (descriptor != null) {
            friendlyObstructions.remove(descriptor);
        }
    }

    @Override
    public void clearObstructions() {
        if (finished) {
            return;
        }

        friendlyObstructions.clear();
    }

    public List<ViewDescriptor> getFriendlyObstructions() {
        return friendlyObstructions;
    }

    public boolean hasCollector() {
        return collector != null;
    }

    void load() {
        ensureNotLoaded();
        getEvents().sendLoaded();
        loaded = true;
    }

    public SessionEvents getEvents() {
        return eventHandler;
    }

    public String getId() {
        return sessionId;
    }

    public View getAdView() {
        return adViewRef.get();
    }

    public boolean isRunning() {
        return started && !finished;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isFirstOwner() {
        return this.config.isFirstOwner();
    }

    public boolean isSecondOwner() {
        return this.config.isSecondOwner();
    }
}
