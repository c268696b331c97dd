package renvolix;

import android.os.Bundle;

import com.garrilia.story.android.StringDecoder;

import org.zenlatec.analytics.LogFacade;

public final class EventBuilder extends AbstractEventTracker {
    
    private int sequence = 0;
    
    long duration = -1;

    public EventBuilder(String eventName, int virtualEvent, boolean sampled, boolean urgent) {
        super(eventName, virtualEvent, sampled, urgent);
    }
    
    public Bundle attachDuration(Bundle parameters) {
        if (parameters == null) {
            parameters = new Bundle();
        }
        if (duration >= 0) {
            parameters.putLong(StringDecoder.decode(""), duration);
        }
        return parameters;
    }
    
    public EventBuilder promote() {
        if (eventType == LogFacade.EventLevel.DEFAULT.ordinal()) {
            eventType = LogFacade.EventLevel.RAISED.ordinal();
        }
        return this;
    }

    public EventBuilder logWithSequence(int eventId, Bundle parameters) {
        dispatch(eventId, attachDuration(parameters), sequence, StringDecoder.decode(""),
                StringDecoder.decode(""));
        return this;
    }
    
    public EventBuilder setLabel(String label) {
        ElapsedTimer.recordTime(label);
        return this;
    }
    
    public EventBuilder setTimerName(String timerName) {
        duration = ElapsedTimer.elapsedSince(timerName);
        return this;
    }
}
