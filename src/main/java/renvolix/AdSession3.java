package renvolix;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONObject;

import com.garrilia.story.android.StringDecoder;

public class AdSession3 extends AdSession2 {
    private static final Pattern ID_PATTERN = Pattern.compile(StringDecoder.decode(""));
    private final SessionConfig options;
    private final SessionContext sessionContext;
    private final String sessionId;
    private final List<TrackedView> trackedViews = new ArrayList<>();
    private ViewReference viewRef;
    private SessionAgent sessionAgent;
    private boolean started = false;
    private boolean finished = false;
    private boolean loaded;
    private boolean dataSent;
    private ObstructionListener sink;

    AdSession3(SessionConfig sessionConfig, SessionContext sessionContext) {
        this.options = sessionConfig;
        this.sessionContext = sessionContext;
        this.sessionId = UUID.randomUUID().toString();
        setViewRef(null);
        if (sessionContext.getContextType() == SessionType.HTML || sessionContext.getContextType() == SessionType.JAVASCRIPT) {
            this.sessionAgent = new JsAgent(sessionContext.getWebView());
        } else {
            this.sessionAgent = new NativeAgent(sessionContext.getResourceMap(), sessionContext.getContentId());
        }
        this.sessionAgent.start();
        SessionRegistry3.getInstance().registerSession(this);
        this.sessionAgent.init(sessionConfig);
    }

    private void validateSessionId(String id) {
        if (id != null) {
            if (id.length() > 50) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            } else if (!ID_PATTERN.matcher(id).matches()) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
        }
    }

    private TrackedView findTrackedView(View view) {
        for (TrackedView tracked : trackedViews) {
            if (tracked.getViewRef().get() == view) {
                return tracked;
            }
        }
        return null;
    }

    private static void requireView(View view) {
        if (view == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    private void setViewRef(View view) {
        this.viewRef = new ViewReference(view);
    }

    private void clearDuplicateViews(View view) {
        Collection<AdSession3> sessions = SessionRegistry3.getInstance().getSessions();
        if (sessions != null && !sessions.isEmpty()) {
            for (AdSession3 session : sessions) {
                if (session != this && session.getView() == view) {
                    session.viewRef.clear();
                }
            }
        }
    }

    private void ensureNotLoaded() {
        if (this.loaded) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    private void ensureNotDataSent() {
        if (this.dataSent) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    @Override // renvolix.AdSession2
    public void start() {
        if (!this.started) {
            this.started = true;
            SessionRegistry3.getInstance().addActiveSession(this);
            float volume = VolumeTracker.getInstance().getVolume();
            this.sessionAgent.setVolume(volume);
            this.sessionAgent.attach(this, this.sessionContext);
        }
    }

    @Override // renvolix.AdSession2
    public void registerView(View view) {
        if (!this.finished) {
            StringChecks.checkNotNull(view, StringDecoder.decode(""));
            if (getView() != view) {
                setViewRef(view);
                getSessionAgent().viewChanged();
                clearDuplicateViews(view);
            }
        }
    }

    @Override // renvolix.AdSession2
    public void addObstruction(View view, ObstructionPurpose purpose, String reason) {
        if (!this.finished) {
            requireView(view);
            validateSessionId(reason);
            if (findTrackedView(view) == null) {
                this.trackedViews.add(new TrackedView(view, purpose, reason));
            }
        }
    }

    @Override // renvolix.AdSession2
    public void sendError(EventType type, String message) {
        if (this.finished) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        StringChecks.checkNotNull(type, StringDecoder.decode(""));
        StringChecks.checkNotNull(message, StringDecoder.decode(""));
        getSessionAgent().sendError(type, message);
    }

    public void publishViewabilities(List<ViewReference> views) {
        if (hasSink()) {
            List<View> liveViews = new ArrayList<>();
            for (ViewReference reference : views) {
                View view = reference.get();
                if (view != null) {
                    liveViews.add(view);
                }
            }
            this.sink.onObstructionsChanged(this.sessionId, liveViews);
        }
    }

    void sendSessionData(JSONObject data) {
        ensureNotDataSent();
        getSessionAgent().sendSessionData(data);
        this.dataSent = true;
    }

    @Override // renvolix.AdSession2
    public void finish() {
        if (!this.finished) {
            this.viewRef.clear();
            clearTrackedViews();
            this.finished = true;
            getSessionAgent().stop();
            SessionRegistry3.getInstance().removeSession(this);
            getSessionAgent().release();
            this.sessionAgent = null;
            this.sink = null;
        }
    }

    @Override // renvolix.AdSession2
    public void unregisterView(View view) {
        if (!this.finished) {
            requireView(view);
            TrackedView tracked = findTrackedView(view);
            if (tracked != null) {
                this.trackedViews.remove(tracked);
            }
        }
    }

    @Override // renvolix.AdSession2
    public String getSessionId() {
        return this.sessionId;
    }

    public void clearTrackedViews() {
        if (!this.finished) {
            this.trackedViews.clear();
        }
    }

    public List<TrackedView> getTrackedViews() {
        return this.trackedViews;
    }

    public boolean hasSink() {
        return this.sink != null;
    }

    void sendLoaded() {
        ensureNotLoaded();
        getSessionAgent().sendLoaded();
        this.loaded = true;
    }

    void sendDataSent() {
        ensureNotDataSent();
        getSessionAgent().sendDataSent();
        this.dataSent = true;
    }

    public SessionAgent getSessionAgent() {
        return this.sessionAgent;
    }

    public View getView() {
        return this.viewRef.get();
    }

    public boolean isActive() {
        return this.started && !this.finished;
    }

    public boolean isStarted() {
        return this.started;
    }

    public boolean isFinished() {
        return this.finished;
    }

    public boolean isTrackingAllowed() {
        return this.options.isOwnerNone();
    }

    public boolean isMeasurable() {
        return this.options.isMediaOwnerNone();
    }
}
