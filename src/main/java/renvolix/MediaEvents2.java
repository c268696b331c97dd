package renvolix;

import com.garrilia.story.android.StringDecoder;

import org.json.JSONObject;

public final class MediaEvents2 {

    private final AdSessionImpl session;

    private MediaEvents2(AdSessionImpl session) {
        this.session = session;
    }

    public static MediaEvents2 create(AdSession4 session) {
        AdSessionImpl impl = (AdSessionImpl) session;

        StringChecks.checkNotNull(session, StringDecoder.decode(""));
        StringChecks.checkMediaOwner(impl);
        StringChecks.checkNotStarted(impl);
        StringChecks.checkNotFinished(impl);
        StringChecks.checkNoMediaEvents(impl);

        MediaEvents2 sessionVideoStat = new MediaEvents2(impl);
        impl.getEvents().setMediaEvents(sessionVideoStat);
        return sessionVideoStat;
    }

    private void validateDuration(float duration) {
        if (duration <= 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    private void validateVolume(float volume) {
        if (volume < 0 || volume > 1) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    public void sendImpression() {
        StringChecks.checkActive(session);
        session.getEvents().sendEvent(StringDecoder.decode(""));
    }

    public void sendStart(float volume) {
        validateVolume(volume);

        StringChecks.checkActive(session);

        JSONObject jsonObject = new JSONObject();

        JsonHelper.put(jsonObject, StringDecoder.decode(""), volume);
        float accessibleVolume = ViewabilityManager.getInstance().getVolume();
        JsonHelper.put(jsonObject, StringDecoder.decode(""), accessibleVolume);

        session.getEvents().sendEventWithData(StringDecoder.decode(""), jsonObject);
    }

    public void sendStartWithDuration(float duration, float volume) {
        validateDuration(duration);
        validateVolume(volume);

        StringChecks.checkActive(session);

        JSONObject jsonObject = new JSONObject();

        JsonHelper.put(jsonObject, StringDecoder.decode(""), duration);
        JsonHelper.put(jsonObject, StringDecoder.decode(""), volume);
        float accessibleVolume = ViewabilityManager.getInstance().getVolume();
        JsonHelper.put(jsonObject, StringDecoder.decode(""), accessibleVolume);

        session.getEvents().sendEventWithData(StringDecoder.decode(""), jsonObject);
    }

    public void sendMediaEvent(MediaEventType mediaEventType) {
        StringChecks.checkNotNull(mediaEventType, StringDecoder.decode(""));

        StringChecks.checkActive(session);

        JSONObject jsonObject = new JSONObject();

        JsonHelper.put(jsonObject, StringDecoder.decode(""), mediaEventType);

        session.getEvents().sendEventWithData(StringDecoder.decode(""), jsonObject);
    }

    public void sendVideoEvent(InteractionType2 interactionType) {
        StringChecks.checkNotNull(interactionType, StringDecoder.decode(""));

        StringChecks.checkActive(session);

        JSONObject jsonObject = new JSONObject();

        JsonHelper.put(jsonObject, StringDecoder.decode(""), interactionType);

        session.getEvents().sendEventWithData(StringDecoder.decode(""), jsonObject);
    }

    public void sendComplete() {
        StringChecks.checkActive(session);
        session.getEvents().sendEvent(StringDecoder.decode(""));
    }

    public void sendPause() {
        StringChecks.checkActive(session);

        session.getEvents().sendEvent(StringDecoder.decode(""));
    }

    public void sendResume() {
        StringChecks.checkActive(session);
        session.getEvents().sendEvent(StringDecoder.decode(""));
    }

    public void sendBufferStart() {
        StringChecks.checkActive(session);
        session.getEvents().sendEvent(StringDecoder.decode(""));
    }

    public void sendBufferFinish() {
        StringChecks.checkActive(session);
        session.getEvents().sendEvent(StringDecoder.decode(""));
    }

    public void sendSkipped() {
        StringChecks.checkActive(session);
        session.getEvents().sendEvent(StringDecoder.decode(""));
    }

    public void sendVolumeChange() {
        StringChecks.checkActive(session);
        session.getEvents().sendEvent(StringDecoder.decode(""));
    }

    public void sendPlayerStateChange() {
        StringChecks.checkActive(session);
        session.getEvents().sendEvent(StringDecoder.decode(""));
    }
}
