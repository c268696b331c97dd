package renvolix;

import org.json.JSONObject;

import com.garrilia.story.android.StringDecoder;

public final class SessionEvents {
    private final AdSession3 session;

    private SessionEvents(AdSession3 session) {
        this.session = session;
    }

    public static SessionEvents create(AdSession2 adSession) {
        AdSession3 session = (AdSession3) adSession;
        StringChecks.checkNotNull(adSession, StringDecoder.decode(""));
        Validator2.checkNotStarted(session);
        Validator2.checkNotFinished(session);
        Validator2.checkNotLoaded(session);
        Validator2.checkNotDataSent(session);
        SessionEvents events = new SessionEvents(session);
        session.getSessionAgent().setEvents(events);
        return events;
    }

    private void requirePositiveDuration(float value) {
        if (value <= 0.0f) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    private void requireValidVolume(float value) {
        if (value < 0.0f || value > 1.0f) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    public void sendStart() {
        Validator2.checkSessionValid(this.session);
        this.session.getSessionAgent().sendEvent(StringDecoder.decode(""));
    }

    public void sendStartWithVolume(float volume) {
        requireValidVolume(volume);
        Validator2.checkSessionValid(this.session);
        JSONObject props = new JSONObject();
        JsonUtils.put(props, StringDecoder.decode(""), Float.valueOf(volume));
        JsonUtils.put(props, StringDecoder.decode(""), Float.valueOf(VolumeTracker.getInstance().getVolume()));
        this.session.getSessionAgent().sendEvent(StringDecoder.decode(""), props);
    }

    public void sendStartWithDuration(float duration, float startMediaVolume) {
        requirePositiveDuration(duration);
        requireValidVolume(startMediaVolume);
        Validator2.checkSessionValid(this.session);
        JSONObject props = new JSONObject();
        JsonUtils.put(props, StringDecoder.decode(""), Float.valueOf(duration));
        JsonUtils.put(props, StringDecoder.decode(""), Float.valueOf(startMediaVolume));
        JsonUtils.put(props, StringDecoder.decode(""), Float.valueOf(VolumeTracker.getInstance().getVolume()));
        this.session.getSessionAgent().sendEvent(StringDecoder.decode(""), props);
    }

    public void sendPositionChange(PlaybackPosition position) {
        StringChecks.checkNotNull(position, StringDecoder.decode(""));
        Validator2.checkSessionValid(this.session);
        JSONObject props = new JSONObject();
        JsonUtils.put(props, StringDecoder.decode(""), position);
        this.session.getSessionAgent().sendEvent(StringDecoder.decode(""), props);
    }

    public void sendFirstQuartile() {
        Validator2.checkSessionValid(this.session);
        this.session.getSessionAgent().sendEvent(StringDecoder.decode(""));
    }

    public void sendMidpoint() {
        Validator2.checkSessionValid(this.session);
        this.session.getSessionAgent().sendEvent(StringDecoder.decode(""));
    }

    public void sendThirdQuartile() {
        Validator2.checkSessionValid(this.session);
        this.session.getSessionAgent().sendEvent(StringDecoder.decode(""));
    }

    public void sendComplete() {
        Validator2.checkSessionValid(this.session);
        this.session.getSessionAgent().sendEvent(StringDecoder.decode(""));
    }

    public void sendPause() {
        Validator2.checkSessionValid(this.session);
        this.session.getSessionAgent().sendEvent(StringDecoder.decode(""));
    }

    public void sendResume() {
        Validator2.checkSessionValid(this.session);
        this.session.getSessionAgent().sendEvent(StringDecoder.decode(""));
    }

    public void sendSkip() {
        Validator2.checkSessionValid(this.session);
        this.session.getSessionAgent().sendEvent(StringDecoder.decode(""));
    }

    public void sendBufferStart() {
        Validator2.checkSessionValid(this.session);
        this.session.getSessionAgent().sendEvent(StringDecoder.decode(""));
    }
}
